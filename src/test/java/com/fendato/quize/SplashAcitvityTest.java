/*
 * Robolectric tests of SplashAcitvity's timer. They poll until the menu intent has been started
 * and the splash is finishing, then check the timing. One test waits for the three-second count,
 * and the other pauses, then opens the menu with a key.
 */
package com.fendato.quize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAcitvityTest {

	@Before
	public void resolveStartsThroughTheManifest() {
		// Started intents must resolve through the manifest, or startActivity throws.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	/** The timer thread starts the menu and then finishes the splash: waits for both. */
	private static Intent awaitStart(Activity activity) throws InterruptedException {
		Intent started = null;
		// Up to 100 rounds of 50 ms, about 5 seconds, until the intent is seen and the splash is
		// finishing.
		for (int i = 0; i < 100 && (started == null || !activity.isFinishing()); ++i) {
			Thread.sleep(50);
			// This runs the tasks posted to the main looper, so work handed to it by other threads
			// takes effect.
			shadowOf(Looper.getMainLooper()).idle();
			if (started == null) {
				// The intent is taken once, since reading it removes it from the queue.
				started = shadowOf(activity).getNextStartedActivity();
			}
		}
		return started;
	}

	@Test
	public void opensMainMenuAfterThreeSeconds() throws InterruptedException {
		long start = System.currentTimeMillis();
		SplashAcitvity splash = Robolectric.buildActivity(SplashAcitvity.class).setup().get();

		Intent started = awaitStart(splash);

		assertEquals("com.fendato.quize.MAINMENU", started.getAction());
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void pauseStopsTheCountAndAKeyOpensMenuAtOnce() throws InterruptedException {
		ActivityController<SplashAcitvity> controller = Robolectric.buildActivity(SplashAcitvity.class).setup().pause();
		SplashAcitvity splash = controller.get();
		// Sleeping past three seconds and finding no started intent shows that the pause stopped
		// the count.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());

		long start = System.currentTimeMillis();
		splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		Intent started = awaitStart(splash);

		assertEquals("com.fendato.quize.MAINMENU", started.getAction());
		// The key must open the menu well before any count could end.
		assertTrue(System.currentTimeMillis() - start < 1000);
		assertTrue(splash.isFinishing());
	}
}
