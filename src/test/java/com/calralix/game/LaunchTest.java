/*
 * Launches the app through PuppyHost with the engine listened to, then checks that the splash
 * activity shows its splash_main view and that the engine was told its init finished.
 */
package com.calralix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calralix.game.tgqy.muzhiyouwan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsSplashAndTellsEngineInitDone() {
		Engine.listen();
		PuppyHost.launch();

		assertEquals(R.id.splash_main, PuppyHost.splash.findViewById(R.id.splash_main).getId());
		assertFalse(Engine.told("notifyInitDone").isEmpty());
	}
}
