package com.calralix.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calralix.game.activity.PuppyActivity;
import com.calralix.game.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays Android's part in launching the app on Robolectric, the host on this machine.
 * Run it with `mvn -q test -Dtest=PuppyHost`; the engine stand-in's lines show.
 */
@RunWith(RobolectricTestRunner.class)
public class PuppyHost {

	/** The splash that the last launch showed. */
	public static SplashActivity splash;

	/** Launches the app from its launcher intent, through the splash, as a new process would. */
	public static ActivityController<PuppyActivity> launch() {
		Application app = RuntimeEnvironment.getApplication();
		// The installer's part: where the engine library lies. A new process has no activity yet.
		app.getApplicationInfo().nativeLibraryDir = System.getProperty("puppy.nativeLibraryDir");
		// Clearing it keeps an activity from an earlier test in this JVM from receiving the
		// engine's calls.
		PuppyActivity.instance = null;

		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<PuppyActivity> puppy = Robolectric.buildActivity(PuppyActivity.class, launcher).setup();
		// One second of the main looper lets the game start the splash.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		// The game starts the splash for a result; a launch that skipped this would throw here.
		Intent splashIntent = shadowOf(puppy.get()).getNextStartedActivityForResult().intent;
		splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
		// Three seconds lets the splash's timed end pass and start the game's activity.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		// The game is already running, so the splash's intent reaches it through onNewIntent
		// instead of a second instance.
		puppy.newIntent(shadowOf(splash).getNextStartedActivity());
		// Cleared so a test that reads the splash's started activities sees only its own.
		shadowOf(splash).clearNextStartedActivities();
		ShadowLooper.idleMainLooper();
		return puppy;
	}

	/**
	 * Runs a launch alone, to watch the engine's lines.
	 */
	@Test
	public void start() {
		launch();
	}
}
