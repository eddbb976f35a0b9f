// Stand-in for the store channel's sign-in, billing and exit SDK, which is not to be had here.
// It signs the player in at once as a made-up guest, answers every payment unpaid unless a test
// has set it to pay, and exits at once.
package zty.sdk.game;

import android.app.Activity;

import java.util.UUID;

import zty.sdk.listener.ExitListener;
import zty.sdk.listener.GameSDKLoginListener;
import zty.sdk.listener.GameSDKPaymentListener;

public class GameSDK {
	private static int guestCount = 0;
	private static boolean cancelNextLogin = false;
	private static boolean paying = false;
	/** The last role report of afdf2Self: server id, server name, role name, level. */
	public static Object[] lastRole;
	/** The last payment asked for, with startPay's arguments from the server id on. */
	public static Object[] lastPay;

	/** For tests: the next sign-in is cancelled. */
	public static void cancelNextLogin() {
		cancelNextLogin = true;
	}

	/** For tests: whether payments are paid; unpaid until a test says otherwise. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public static void initSDK(Activity activity, GameSDKLoginListener listener) {
		if (cancelNextLogin) {
			cancelNextLogin = false;
			listener.onLoginCancelled();
			return;
		}
		guestCount++;
		listener.onLoginSucess("guest" + guestCount, guestCount, UUID.randomUUID().toString());
	}

	public static void startPay(Activity activity, String serverId, int level, String serverName, String roleName,
			String orderId, int amount, int moneyType, String productDesc, GameSDKPaymentListener listener) {
		lastPay = new Object[] { serverId, level, serverName, roleName, orderId, amount, moneyType, productDesc };
		if (paying)
			listener.onPayFinished(0);
		else
			listener.onPayCancelled();
	}

	public static void afdfOut(Activity activity, ExitListener listener, Object callbackData) {
		listener.onExit(callbackData);
	}

	public static void afdf2Self(String serverId, String serverName, String roleName, int level) {
		lastRole = new Object[] { serverId, serverName, roleName, level };
	}

	public static void onResume() {
	}

	public static void onPause() {
	}
}
