/*
 * Robolectric tests of MainMenuActivity: story buttons, the rules menu item, and the interstitial,
 * which runs on the stub InterstitialAd.
 */
package com.fendato.quize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
	private MainMenuActivity menu;

	@Before
	public void startMenu() {
		// With activity checks on, an intent that the manifest does not resolve makes
		// startActivity throw instead of being recorded.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	@Test
	public void eachStoryButtonStartsGameActivityWithItsAction() {
		// buttons and actions are paired by index.
		int[] buttons = {R.id.blanche_neige, R.id.belle_bete, R.id.belle_au_bois_dormant, R.id.cendrillon, R.id.raiponse};
		String[] actions = {"GAME", "BELLE_BETE", "BELLE_BOIS", "CENDRILLON", "RAIPONSE"};
		for (int k = 0; k < buttons.length; ++k) {
			menu.findViewById(buttons[k]).performClick();

			// getNextStartedActivity removes the intent from the queue, so each pass reads only
			// its own button's intent.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals("com.fendato.quize." + actions[k], started.getAction());
			assertEquals("human", started.getStringExtra("vs"));
			assertEquals("new", started.getStringExtra("type"));
			// This confirms that the manifest routes each action to GameActivity.
			assertEquals(GameActivity.class.getName(),
					menu.getPackageManager().resolveActivity(started, 0).activityInfo.name);
		}
	}

	@Test
	public void rulesItemOpensRulesDialog() {
		shadowOf(menu).clickMenuItem(R.id.rules_menu);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.rules_title), shadowOf(dialog).getTitle());
	}

	@Test
	public void interstitialLoadsOnlineShowsAfterAStoryAndReloadsOnClose() {
		// The menu loads the interstitial on creation while the default shadow network is
		// connected.
		assertTrue(menu.adMobInterstitial.isLoaded());
		// The stub's show() unloads the ad and calls onAdClosed at once, so this checks that the
		// close handler loaded it again.
		menu.findViewById(R.id.cendrillon).performClick();
		// shown, closed at once, and loaded again
		assertTrue(menu.adMobInterstitial.isLoaded());

		ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as offline to the menu.
		shadowOf(cm).setActiveNetworkInfo(null);
		menu.findViewById(R.id.raiponse).performClick();
		// shown and closed, but with no network nothing loads it again
		assertFalse(menu.adMobInterstitial.isLoaded());

		// A menu created offline never loads the ad.
		MainMenuActivity offline = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		assertFalse(offline.adMobInterstitial.isLoaded());
	}
}
