// Stand-in for the store channel SDK's sign-in callback (the real SDK is not to be had here).
package zty.sdk.listener;

public interface GameSDKLoginListener {
	void onLoginSucess(String name, int id, String token);

	void onLoginCancelled();
}
