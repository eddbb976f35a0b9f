/*
 * Robolectric tests of engine calls that pass through the channel SDK, plus back-key, close and
 * restart handling. Each test launches the app anew and listens to the engine after that.
 * GameSDK's paying flag is reset after each test so a paid state cannot leak into the next.
 * GameSDK.lastPay and lastRole show what the channel was handed.
 */
package com.calralix.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.calralix.game.activity.PuppyActivity;
import com.calralix.game.sdk.SDKImpl;
import com.calralix.game.sdk.SDKImplBase;
import com.calralix.game.sdk.SDKProxy;
import com.calralix.game.sdk.SDKUser;
import com.calralix.game.sdk.login.LoginListener;
import com.calralix.game.sdk.login.impl.LoginImpl;
import com.calralix.game.util.Util;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import zty.sdk.game.GameSDK;

/** The engine's calls that go through the channel SDK: login, logout, pay, role info, exit. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest {
	private ActivityController<PuppyActivity> app;
	private PuppyActivity puppy;

	@Before
	public void launch() {
		app = PuppyHost.launch();
		puppy = app.get();
		Engine.listen();
	}

	@After
	public void unpaid() {
		GameSDK.setPaying(false);
	}

	/**
	 * Idles the looper so posted engine calls run, then fails unless exactly one line for the call
	 * was told.
	 */
	private static String told(String call) {
		ShadowLooper.idleMainLooper();
		List<String> lines = Engine.told(call);
		assertEquals(call + " told once", 1, lines.size());
		return lines.get(0);
	}

	@Test
	public void loginTellsEngineTheGuestAndToasts() {
		// A guest login: the line holds the channel id, a guestN name, a UUID-shaped token, the
		// same N again (the \1 back-reference) and Util's device info.
		PuppyActivity.showLoginWindow("");

		String line = told("notifyLogin");
		String phone = Util.getPhoneInfo();
		assertTrue(line, line.matches("notifyLogin\\(true, muzhiyouwan_tgqy, , guest(\\d+), [0-9a-f-]{36}, , \\1, "
				+ java.util.regex.Pattern.quote(phone) + "\\)"));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(PuppyActivity.isSDKLogin());
	}

	@Test
	public void cancelledLoginTellsEngineFailureAndToasts() {
		// The cancelled login leaves every field but the device info empty.
		GameSDK.cancelNextLogin();
		PuppyActivity.showLoginWindow("");

		assertEquals("notifyLogin(false, , , , , , , " + Util.getPhoneInfo() + ")", told("notifyLogin"));
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void splashCommandAsksEngineForLoginWindowOnlyWithThatCommand() {
		// Only the intent the splash sends back on launch asks for the login window; a plain new
		// intent to the running activity does not.
		PuppyHost.launch().get();
		told("notifyShowLoginWindow");

		Engine.listen();
		app.newIntent(new Intent(puppy, PuppyActivity.class));
		ShadowLooper.idleMainLooper();
		assertTrue(Engine.told("notifyShowLoginWindow").isEmpty());
	}

	@Test
	public void reloginRequestsReachEngine() {
		// LoginImpl.requestRelogin and SDKImpl.switchUser each end in one notifyNeedRelogin. The
		// auto-relogin line starts with the channel id, not the user's first field "c", then gives
		// the other five fields and the device info.
		LoginImpl login = new LoginImpl();
		login.init(new SDKImpl());
		login.requestRelogin();
		told("notifyNeedRelogin");

		Engine.listen();
		new SDKImpl().switchUser();
		told("notifyNeedRelogin");

		login.requestAutoRelogin(new SDKUser("c", "u7", "ann", "tk", "pc", "cu9"));
		assertEquals("notifyNeedAutoRelogin(muzhiyouwan_tgqy, u7, ann, tk, pc, cu9, " + Util.getPhoneInfo() + ")",
				told("notifyNeedAutoRelogin"));
	}

	@Test
	public void logoutReachesTheListener() {
		final boolean[] loggedOut = { false };
		SDKProxy.getInstance().setLoginListener(puppy, new LoginListener() {
			@Override
			public void onLogout(Object param) {
				loggedOut[0] = true;
			}
		});
		// onLogout is checked with no idle, so it must arrive before logout returns.
		PuppyActivity.logout();
		assertTrue(loggedOut[0]);
	}

	@Test
	public void unpaidOrderTellsEngineFailureAndToasts() {
		// Role uid 1001 on server 3 feeds the order. lastPay starts with the server id as text,
		// then the level, server name and role name. The order id is the uid, then digits, then
		// "#3_1001_" and the product. The 600 amount becomes 6, and the next field, 10, matches 60
		// gems over 6.
		PuppyActivity.submitRoleInfo("1001", "hero", 12, 3, "s3");
		assertTrue(PuppyActivity.canMakePurchase());
		PuppyActivity.showPayWindow("gem60", 600, 60, "");

		assertEquals("notifyPayOrderFinish(false, , gem60)", told("notifyPayOrderFinish"));
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		Object[] pay = GameSDK.lastPay;
		assertArrayEquals(new Object[] { "3", 12, "s3", "hero" }, java.util.Arrays.copyOf(pay, 4));
		assertTrue((String) pay[4], ((String) pay[4]).matches("1001\\d+#3_1001_gem60"));
		assertArrayEquals(new Object[] { 6, 10, "元宝" }, java.util.Arrays.copyOfRange(pay, 5, 8));
	}

	@Test
	public void paidOrderTellsEngineTheOrderId() {
		// With paying on, the engine gets success and the same order id the channel was sent.
		GameSDK.setPaying(true);
		PuppyActivity.showPayWindow("gem60", 600, 60, "");

		String line = told("notifyPayOrderFinish");
		assertEquals("notifyPayOrderFinish(true, " + GameSDK.lastPay[4] + ", gem60)", line);
	}

	@Test
	public void cardsAreNamedWithMoneyTypeZero() {
		// Cards keep the amount over 100 (3000 gives 30, 1000 gives 10), with 0 in the next field
		// and the card's own name.
		PuppyActivity.showPayWindow("yueka", 3000, 1, "");
		ShadowLooper.idleMainLooper();
		assertArrayEquals(new Object[] { 30, 0, "月卡" }, java.util.Arrays.copyOfRange(GameSDK.lastPay, 5, 8));

		PuppyActivity.showPayWindow("zhouka", 1000, 1, "");
		ShadowLooper.idleMainLooper();
		assertArrayEquals(new Object[] { 10, 0, "周卡" }, java.util.Arrays.copyOfRange(GameSDK.lastPay, 5, 8));
	}

	@Test
	public void roleInfoReachesChannelAnalyticsAndPay() {
		TalkingDataGA.events.clear();
		// The role reaches the channel and the analytics account. A level-up resends it at level
		// 13, and a created role replaces the one that pay orders use.
		PuppyActivity.submitRoleInfo("1001", "hero", 12, 3, "s3");
		assertArrayEquals(new Object[] { "3", "s3", "hero", 12 }, GameSDK.lastRole);
		assertTrue(TalkingDataGA.events.containsAll(List.of("setAccount 1001", "setAccountType REGISTERED",
				"setLevel 12", "setGameServer s3", "setAccountName hero")));

		PuppyActivity.onRoleLevelUp(12, 13);
		assertArrayEquals(new Object[] { "3", "s3", "hero", 13 }, GameSDK.lastRole);
		assertTrue(TalkingDataGA.events.contains("setLevel 13"));

		PuppyActivity.onCreateRole("2002", "newbie", 1, 4, "s4");
		PuppyActivity.showPayWindow("gem60", 600, 60, "");
		ShadowLooper.idleMainLooper();
		assertArrayEquals(new Object[] { "4", 1, "s4", "newbie" }, java.util.Arrays.copyOf(GameSDK.lastPay, 4));
	}

	@Test
	public void channelSettingsReachTheChannel() {
		PuppyActivity.setChannelInfo("tok", "cu9");
		PuppyActivity.setSDKUrlRoot("http://pay.test/");
		PuppyActivity.setProductId("gem60", 7);
		PuppyActivity.showUserCenter();

		SDKImplBase channel = ReflectionHelpers.getField(SDKProxy.getInstance(), "sdkImpl");
		assertEquals("muzhiyouwan_tgqy", PuppyActivity.getChannelId());
		assertEquals("tok", channel.getAccessToken());
		assertEquals("cu9", channel.getChannelUid());
		// The pay URL is the root with the channel id appended; an unknown product gives -1.
		assertEquals("http://pay.test/muzhiyouwan_tgqy", channel.getPayUrl());
		assertEquals(7, channel.getProductIdByPid("gem60"));
		assertEquals(-1, channel.getProductIdByPid("unknown"));
	}

	private boolean back() {
		// Sends a back key-down straight to the activity's handler.
		return puppy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		// The first press only hints; a second press within two seconds finishes with result code
		// 0.
		back();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(puppy.isFinishing());

		back();
		assertTrue(puppy.isFinishing());
		assertEquals(0, shadowOf(puppy).getResultCode());
	}

	@Test
	public void backAfterMoreThanTwoSecondsOnlyHintsAgain() throws InterruptedException {
		back();
		Thread.sleep(2100); // the activity reads the wall clock
		// 2100 ms is past the two-second window, so this press only hints again.
		back();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(puppy.isFinishing());
	}

	@Test
	public void closeGameExits() {
		PuppyActivity.closeGame();
		assertTrue(puppy.isFinishing());
	}

	@Test
	public void restartSetsAlarmForLaunchThenExits() {
		long now = System.currentTimeMillis();
		// The alarm must fire about 10 seconds after the call, bounded by the clock before the
		// call and after the idle, and must relaunch PuppyActivity.
		PuppyActivity.restartGame();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

		AlarmManager alarms = (AlarmManager) puppy.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		long trigger = alarm.getTriggerAtMs();
		assertTrue(trigger >= now + 10000 && trigger <= System.currentTimeMillis() + 10000);
		Intent relaunch = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(PuppyActivity.class.getName(), relaunch.getComponent().getClassName());
		assertTrue(puppy.isFinishing());
	}
}
