package com.calralix.game;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Stands for the device's sound pool, which Robolectric leaves native for file descriptors: each
 * load is named soundN (N counted from 1), completes on the main looper, and pausing is kept.
 */
@Implements(SoundPool.class)
public class ShadowSoundDevice extends ShadowSoundPool {
	public int loads;
	public boolean paused;

	@Implementation
	protected int _load(FileDescriptor fd, long offset, long length, int priority) {
		// The first load is named sound1; the tests read playbacks by these names.
		final String name = "sound" + ++loads;
		int soundId = load(name, priority);
		// Completing later, not at once, means a play asked for before the looper runs finds the
		// sound still loading.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				notifyPathLoaded(name, true);
			}
		});
		return soundId;
	}

	@Implementation
	protected void autoPause() {
		paused = true;
	}

	@Implementation
	protected void autoResume() {
		paused = false;
	}
}
