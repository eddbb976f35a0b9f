// Stand-in for the store channel SDK's exit callback (the real SDK is not to be had here).
package zty.sdk.listener;

public interface ExitListener {
	void onExit(Object callbackData);
}
