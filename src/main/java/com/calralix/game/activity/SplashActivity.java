/*
 * Shows one or two timed splash screens chosen by SDKProxy, a platform splash followed by the game
 * splash, and then returns control to PuppyActivity. Native code gets an init-done notice partway
 * through the first splash. When the splash is turned off, a short timer sends that notice and
 * then starts the main flow. At the end, startMainActivity brings PuppyActivity forward with the
 * login command, starts SDK init and closes the splash.
 */
package com.calralix.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.calralix.game.sdk.SDKProxy;
import com.calralix.game.util.Constants;
import com.calralix.jni.JNILoginNotify;
import com.tendcloud.tenddata.TalkingDataGA;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean isSplash = SDKProxy.getInstance().isUseSplash();

		if (isSplash) {
			final int duration = SDKProxy.getInstance().getSplashDuration();

			// With a platform splash, that splash runs first and sends the init notice; the game
			// splash that follows passes false, so the splash timers send the notice only once.
			if (SDKProxy.getInstance().isUsePlatformSplash()) {
				int pfmLayoutId = SDKProxy.getInstance().getPlatformSplashLayoutId();
				int pfmViewId = SDKProxy.getInstance().getPlatformSplashViewId();

				startSplash(pfmLayoutId, pfmViewId, duration, true, new SplashDoneListener() {
					@Override
					public void onSplashDone() {
						int layoutId = SDKProxy.getInstance().getSplashLayoutId();
						int viewId = SDKProxy.getInstance().getSplashViewId();

						startSplash(layoutId, viewId, duration, false, new SplashDoneListener() {
							@Override
							public void onSplashDone() {
								startMainActivity();
							}});
					}});
			} else {
				int layoutId = SDKProxy.getInstance().getSplashLayoutId();
				int viewId = SDKProxy.getInstance().getSplashViewId();

				startSplash(layoutId, viewId, duration, true, new SplashDoneListener() {
					@Override
					public void onSplashDone() {
						startMainActivity();
					}});		
			}
		} else {
			// The init notice is posted at 50 ms, ahead of the main activity at 100 ms, so native
			// code sees it first.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					JNILoginNotify.notifyInitDone();
				}
			}, 50);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					startMainActivity();
				}
			}, 100);	
		}
	}

	/**
	 * For example, a duration of 3000 ms sends the init notice at 600 ms, fades in over 750 ms and
	 * calls the listener at 3000 ms.
	 */
	private void startSplash(int layoutId, int viewId, final int duration, boolean shouldNotifyInitDone, final SplashDoneListener lsn) {
		setContentView(layoutId);

		// 在闪屏进行到五分之一时通知初始化完成
		if (shouldNotifyInitDone)
		{
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					JNILoginNotify.notifyInitDone();
				}
			}, duration / 5);
		}

		// A missing view, or one that is not a LinearLayout, only skips the fade; the done timer
		// below still runs.
		try {
			LinearLayout ll = (LinearLayout) findViewById(viewId);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(duration / 4);
			ll.startAnimation(alphaAnimation);
		} catch (Exception e) {
			e.printStackTrace();
		}

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				lsn.onSplashDone();
			}
		}, duration);
	}

	private void startMainActivity() {
		Intent intent = new Intent(this, PuppyActivity.class);
		// PuppyActivity opened this splash and still exists, so REORDER_TO_FRONT brings it forward
		// and delivers the command through its onNewIntent.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra(Constants.command, Constants.COMMAND_SHOW_SDK_LOGIN_WINDOW);
		startActivity(intent);
		// SDK init is started through the static instance, which PuppyActivity set in its own
		// onCreate before launching this splash.
		PuppyActivity.instance.initMainActivity();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// RESULT_CLOSE_ALL is what the main activity sets on exit, so the splash closes with it.
		case Constants.RESULT_CLOSE_ALL:
			setResult(Constants.RESULT_CLOSE_ALL);
			finish();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			TalkingDataGA.onResume(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			TalkingDataGA.onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
