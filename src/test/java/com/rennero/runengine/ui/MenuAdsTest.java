/*
 * Checks how the menu chooses between a full-screen interstitial, a local ad for another game, and
 * no ad at all. The choice rests on the last ad time kept under lastad in the ADS preferences and
 * on the static showAd switch. An interstitial is detected only through the log the ad stub writes
 * under the Ads tag, and a local ad only through the activity the menu starts.
 */
package com.rennero.runengine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.rennero.adclient.LocalAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuAdsTest {

	/**
	 * This is the same preferences file the menu reads and writes; each test starts with no
	 * lastad, which reads here as 0.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("ADS", Activity.MODE_PRIVATE);

	private static Intent startMenu() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		return shadowOf(menu).getNextStartedActivity();
	}

	private static boolean interstitialShown() {
		return ShadowLog.getLogsForTag("Ads").size() > 0;
	}

	@Test
	public void firstStartShowsInterstitialAndStoresTime() {
		long before = System.currentTimeMillis();
		assertNull(startMenu());
		assertTrue(interstitialShown());
		// A stored time at or after the start of the test shows that showing the interstitial
		// wrote a fresh time.
		assertTrue(prefs.getLong("lastad", 0) >= before);
	}

	@Test
	public void recentAdPromotesAnAppThatIsNotInstalled() {
		prefs.edit().putLong("lastad", System.currentTimeMillis()).commit();
		// Clearing both statics lets the checks below show that the menu itself picked a url and
		// the image at the same index.
		LocalAd.url = null;
		LocalAd.image = 0;
		Intent ad = startMenu();
		assertEquals(LocalAd.class.getName(), ad.getComponent().getClassName());
		// indexOf gives -1 for a url outside the list, which makes the image lookup throw instead
		// of matching.
		int pos = Arrays.asList(LocalAd.urls).indexOf(LocalAd.url);
		assertEquals(LocalAd.images[pos], LocalAd.image);
		assertFalse(interstitialShown());

		// Once every promoted app is installed, nothing is left to promote, and with the recent
		// lastad still stored the menu starts nothing.
		for (String app : LocalAd.apps) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		assertNull(startMenu());
	}

	@Test
	public void skippedAdIsUsedUp() {
		// A cleared switch makes the menu skip this start's ad entirely, leave lastad unwritten,
		// and set the switch back to true.
		Menu.showAd = false;
		assertNull(startMenu());
		assertFalse(interstitialShown());
		assertEquals(0, prefs.getLong("lastad", 0));
		assertTrue(Menu.showAd);
	}
}
