// Stand-in for the store channel SDK's payment callback (the real SDK is not to be had here).
package zty.sdk.listener;

public interface GameSDKPaymentListener {
	void onPayFinished(int payState);

	void onPayCancelled();
}
