/*
 * A single no-argument callback; implementers react once the splash is done.
 */
package com.calralix.game.activity;

// 闪屏结束的回调
public interface SplashDoneListener {
	void onSplashDone();
}
