/*
 * Robolectric tests of the static PuppyActivity entry points the engine calls, each run against a
 * freshly launched app. A test makes the call and idles the main looper so posted work runs. It
 * then checks the engine's printed lines through Engine.told, the child activity started for
 * result, or what the Robolectric shadows and the analytics stub recorded. The sound checks rely
 * on ShadowSoundDevice naming loads sound1, sound2 in order.
 */
package com.calralix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calralix.game.activity.GonggaoActivity;
import com.calralix.game.activity.KeyboardActivity;
import com.calralix.game.activity.PuppyActivity;
import com.calralix.game.push.PushNotifyMgr;
import com.calralix.game.tgqy.muzhiyouwan.R;
import com.calralix.game.util.WebWidget;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The engine's calls for keyboard, announcement, web view, sound, push, analytics, network and device. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {
	private ActivityController<PuppyActivity> app;
	private PuppyActivity puppy;

	/**
	 * Listening starts after launch, so the tests do not count launch-time lines.
	 */
	@Before
	public void launch() {
		app = PuppyHost.launch();
		puppy = app.get();
		Engine.listen();
	}

	/**
	 * Runs what is queued on the main looper now, without advancing the clock.
	 */
	private void idle() {
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Checks that the app started the given activity for result, then builds it from that same
	 * intent so it gets the extras the app set; throws if nothing was started.
	 */
	private <T extends Activity> T startedChild(Class<T> type) {
		idle();
		Intent intent = shadowOf(puppy).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * With a limit of 8, the typed "hello world" becomes "hello wo". That text reaches the engine
	 * once, is kept by the activity and is returned as the result, and finishing notifies the hide
	 * once.
	 */
	@Test
	public void keyboardHandsTheTextToEngineAndActivity() {
		PuppyActivity.toggleKeyboard(puppy, "hi", true, 8);
		KeyboardActivity keyboard = startedChild(KeyboardActivity.class);
		EditText edit = keyboard.findViewById(R.id.InputEditText);
		assertEquals("hi", edit.getText().toString());

		edit.setText("hello world");
		keyboard.findViewById(R.id.InputConfirmBtn).performClick();
		idle();

		assertEquals(List.of("notifyKeyboardTxt(hello wo)"), Engine.told("notifyKeyboardTxt"));
		assertEquals(1, Engine.told("notifyKeyboardWillHide").size());
		assertEquals("hello wo", puppy.getKeyboardText());
		assertTrue(keyboard.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(keyboard).getResultCode());
		assertEquals("hello wo", shadowOf(keyboard).getResultIntent().getStringExtra("newContent"));
	}

	/**
	 * A false show flag starts no activity.
	 */
	@Test
	public void keyboardOffDoesNothing() {
		PuppyActivity.toggleKeyboard(puppy, "hi", false, 8);
		idle();
		assertNull(shadowOf(puppy).getNextStartedActivity());
	}

	/**
	 * Opening with "abc" at a limit of 3 shows no toast; setting six characters is cut back to
	 * three and shows the limit toast.
	 */
	@Test
	public void keyboardToastsOnlyAtTheSecondChangeAtItsLimit() {
		PuppyActivity.toggleKeyboard(puppy, "abc", true, 3);
		KeyboardActivity keyboard = startedChild(KeyboardActivity.class);
		idle();
		assertEquals(0, ShadowToast.shownToastCount());

		EditText edit = keyboard.findViewById(R.id.InputEditText);
		edit.setText("abcdef");
		idle();
		assertEquals("abc", edit.getText().toString());
		assertEquals("最大只能输入3个字符", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The started announcement activity loads the given URL, and its confirm button finishes it.
	 */
	@Test
	public void announcementLoadsItsUrlAndCloses() {
		PuppyActivity.loadGonggaoUrl("http://news.test/today");
		GonggaoActivity gonggao = startedChild(GonggaoActivity.class);

		WebView web = gonggao.findViewById(R.id.gonggao_web);
		assertEquals("http://news.test/today", shadowOf(web).getLastLoadedUrl());
		gonggao.findViewById(R.id.confirm_btn).performClick();
		assertTrue(gonggao.isFinishing());
	}

	/**
	 * The widget is found as the first child of the content view's last child. setFrame(10, 20,
	 * 110, 220) gives margins of 10 and 20 and a size of 100 by 200, so its arguments are left,
	 * top, right, bottom. show(false) leaves the loaded page invisible.
	 */
	@Test
	public void webWidgetLoadsPlacesShowsAndMoves() {
		WebWidget.init();
		WebWidget.setUrl("http://page.test/a");
		WebWidget.setFrame(10, 20, 110, 220);
		WebWidget.show(false);
		idle();

		ViewGroup content = puppy.findViewById(android.R.id.content);
		WebView web = (WebView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://page.test/a", shadow.getLastLoadedUrl());
		RelativeLayout.LayoutParams frame = (RelativeLayout.LayoutParams) web.getLayoutParams();
		assertEquals(List.of(10, 20, 100, 200), List.of(frame.leftMargin, frame.topMargin, frame.width, frame.height));
		assertEquals(View.INVISIBLE, web.getVisibility());

		WebWidget.show(true);
		// The two history entries give the shadow somewhere to go back and forward to; each move
		// is expected once.
		shadow.pushEntryToHistory("http://page.test/a");
		shadow.pushEntryToHistory("http://page.test/b");
		WebWidget.goBackward();
		WebWidget.goForward();
		idle();
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(1, shadow.getGoBackInvocations());
		assertEquals(1, shadow.getGoForwardInvocations());
	}

	/**
	 * A 64-byte temp file opened read-only, with the descriptor spanning all 64 bytes; its content
	 * is never played, only handed to the shadows.
	 */
	private AssetFileDescriptor asset(String name) throws IOException {
		File file = File.createTempFile(name, ".ogg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[64]);
		}
		return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, 64);
	}

	/**
	 * Three plays of boom make one load and two sound1 playbacks; the second play, made while the
	 * load is still pending, returns false. bell is a second load, sound2. Pausing and resuming
	 * the activity auto-pauses and resumes the pool.
	 */
	@Test
	public void soundLoadsOncePlaysFromCacheAndPausesWithActivity() throws IOException {
		AssetFileDescriptor boom = asset("boom");
		assertTrue(PuppyActivity.playSound(puppy, boom, "boom.ogg", 1f, 1f, 0));
		assertFalse("still loading", PuppyActivity.playSound(puppy, boom, "boom.ogg", 1f, 1f, 0));
		idle();
		assertTrue(PuppyActivity.playSound(puppy, boom, "boom.ogg", 1f, 1f, 0));
		assertTrue(PuppyActivity.playSound(puppy, asset("bell"), "bell.ogg", 1f, 1f, 0));
		idle();

		SoundPool pool = ReflectionHelpers.getField(puppy.soundMgr, "soundPool");
		ShadowSoundDevice device = Shadow.extract(pool);
		assertEquals(2, device.loads);
		assertEquals(2, device.getPathPlaybacks("sound1").size());
		assertEquals(1, device.getPathPlaybacks("sound2").size());

		app.pause();
		assertTrue(device.paused);
		app.resume();
		assertFalse(device.paused);
	}

	@Test
	public void soundPlaysAtTheVolumesAndLoopsAsked() throws IOException, InterruptedException {
		AssetFileDescriptor boom = asset("boom");
		PuppyActivity.playSound(puppy, boom, "boom.ogg", 0.5f, 0.25f, 2);
		idle();
		Thread.sleep(40); // a replay within 30 ms is played softer
		PuppyActivity.playSound(puppy, boom, "boom.ogg", 0.8f, 0.6f, 0);

		ShadowSoundDevice device = Shadow.extract(ReflectionHelpers.getField(puppy.soundMgr, "soundPool"));
		List<String> played = new ArrayList<>();
		for (ShadowSoundPool.Playback playback : device.getPathPlaybacks("sound1"))
			played.add(playback.leftVolume + " " + playback.rightVolume + " loop " + playback.loop);
		assertEquals(List.of("0.5 0.25 loop 2", "0.8 0.6 loop 0"), played);
	}

	@Test
	public void musicPlaysLoopingAndStops() throws IOException {
		AssetFileDescriptor song = asset("song");
		// Registers a 5000 ms duration and no preparation delay for this descriptor and range,
		// which the shadow player looks up when given that source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getFileDescriptor(), 0, 64),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		assertTrue(PuppyActivity.playMusic(puppy, song, 1f, 1f, true));
		idle();

		MediaPlayer player = ReflectionHelpers.getField(puppy.soundMgr, "mplayer");
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		assertTrue(PuppyActivity.stopMusic(puppy));
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
	}

	/**
	 * Runs on the PushManager stub, which keeps a client id and an on/off flag. Turning push off
	 * and on flips the flag, silence from hour 22 for 8 hours is accepted, and stopping the
	 * service turns push off.
	 */
	@Test
	public void pushReachesThePushService() {
		assertNotNull(PuppyActivity.getClientId());
		PuppyActivity.turnOffPush();
		assertFalse(PushNotifyMgr.isPushTurnedOn(puppy));
		PuppyActivity.turnOnPush();
		assertTrue(PushNotifyMgr.isPushTurnedOn(puppy));
		assertTrue(PushNotifyMgr.setSilenctTime(puppy, 22, 8));
		PushNotifyMgr.stopService(puppy);
		assertFalse(PushNotifyMgr.isPushTurnedOn(puppy));
	}

	@Test
	public void analyticsEventsReachAnalytics() {
		// events is static and outlives each test, so it is cleared first. Each call lands as one
		// line; a failed copy carries the cause "default", and prices show as doubles.
		TalkingDataGA.events.clear();
		PuppyActivity.onConsumeJade("sword", 2, 30);
		PuppyActivity.onGainJade("quest", 50);
		PuppyActivity.onBeginCopy("cave");
		PuppyActivity.onFinishCopy("cave", true);
		PuppyActivity.onFinishCopy("tower", false);
		PuppyActivity.onBeginGuide("g1");
		PuppyActivity.onFinishGuide("g1");
		assertEquals(List.of("onPurchase sword 2 30.0", "onReward 50.0 quest", "onBegin cave", "onCompleted cave",
				"onFailed tower default", "onBegin g1", "onCompleted g1"), TalkingDataGA.events);
	}

	@Test
	public void wifiStateAndItsChangesReachEngine() {
		ConnectivityManager connectivity = (ConnectivityManager) puppy.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(PuppyActivity.isWifiConnect());

		// A screen-on broadcast tells the engine nothing; each connectivity broadcast tells the
		// current wifi state.
		puppy.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertTrue(Engine.told("notifyWifiStateChanged").isEmpty());

		puppy.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(List.of("notifyWifiStateChanged(true)"), Engine.told("notifyWifiStateChanged"));

		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null); // no wifi on this device
		puppy.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		// Index 1, because the earlier true line is still in the output.
		assertEquals("notifyWifiStateChanged(false)", Engine.told("notifyWifiStateChanged").get(1));
	}

	@Test
	public void deviceFacts() {
		assertEquals(puppy.getResources().getDisplayMetrics().widthPixels, PuppyActivity.getScreenWidth());
		assertEquals(puppy.getResources().getDisplayMetrics().heightPixels, PuppyActivity.getScreenHeight());
		assertEquals("tgqy", puppy.getApplicationName());
		// With no signatures installed the hash is -1; once one is set, the hash equals that
		// signature's hashCode. A landscape change tells the engine once.
		assertEquals(-1, puppy.getSignatureHashCode());

		Signature signature = new Signature("3082abcd");
		PackageInfo info = shadowOf(puppy.getPackageManager()).getInternalMutablePackageInfo(puppy.getPackageName());
		info.signatures = new Signature[] { signature };
		assertEquals(signature.hashCode(), puppy.getSignatureHashCode());

		Configuration landscape = new Configuration(puppy.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		app.configurationChange(landscape);
		assertEquals(1, Engine.told("notifyConfigurationChanged").size());
	}
}
