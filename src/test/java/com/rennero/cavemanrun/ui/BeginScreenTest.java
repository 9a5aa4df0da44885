/*
 * Drives the title screen through synthetic touches on its first content view and follows the
 * started intents into the menu and the game. Touches are placed as fractions of the display, so
 * the checks hold on any screen size. Each helper returns the next intent the activity started, or
 * null when nothing started.
 */
package com.rennero.cavemanrun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennero.cavemanrun.R;
import com.rennero.runengine.CavemanRun;
import com.rennero.runengine.ui.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher. The only class that sets a level: libgame's progress lives as
 * long as the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BeginScreenTest {

	private BeginScreen screen;

	@Before
	public void launch() {
		// The activity receives the same intent the launcher would send, read from the package
		// manager for the app's package.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rennero.cavemanrun");
		screen = Robolectric.buildActivity(BeginScreen.class, launcher).setup().get();
	}

	private Intent touch(int action, float xPart, float yPart) {
		Display display = screen.getWindowManager().getDefaultDisplay();
		View starter = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// Down time, event time and meta state are all 0; a fraction of 0.25 on a 480-pixel-wide
		// display puts x at 120.
		starter.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				display.getWidth() * xPart, display.getHeight() * yPart, 0));
		// Earlier intents are not cleared first, so this relies on each previous call having
		// already taken its own started activity.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static Intent tap(Activity activity, int id) {
		// Clearing first stops an intent left over from building the activity or from an earlier
		// tap from being taken as this tap's result.
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static int shown(Activity activity, int id) {
		// Returns the resource id the image's drawable was created from, which tells the locked
		// picture apart from a level picture.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void touchedBandsOpenMenuOrStorePages() {
		assertEquals(Menu.class.getName(),
				touch(MotionEvent.ACTION_DOWN, 0.5f, 0.5f).getComponent().getClassName());

		Intent bike = touch(MotionEvent.ACTION_DOWN, 0.25f, 0.8f);
		assertEquals("market://details?id=com.rennero.bikerun", bike.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, bike.getFlags());
		assertEquals("market://details?id=com.rennero.policerun",
				touch(MotionEvent.ACTION_DOWN, 0.75f, 0.8f).getDataString());

		// The upper middle band starts nothing, and a release in the middle is ignored, so only a
		// press reacts there.
		assertNull(touch(MotionEvent.ACTION_DOWN, 0.5f, 0.3f));
		assertNull(touch(MotionEvent.ACTION_UP, 0.5f, 0.5f));
	}

	@Test
	public void levelOneFromStartUnlocksLevelTwo() {
		Intent toMenu = touch(MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
		Menu menu = Robolectric.buildActivity(Menu.class, toMenu).setup().get();
		// On a fresh run level 2 is locked, and tapping a locked button starts nothing.
		assertEquals(R.drawable.locked, shown(menu, R.id.levelbtn2));
		assertNull(tap(menu, R.id.levelbtn2));
		Intent game = tap(menu, R.id.levelbtn1);
		assertEquals(CavemanRun.class.getName(), game.getComponent().getClassName());
		// After the game activity is built with the level 1 intent, the next menu shows level 2
		// open.
		Robolectric.buildActivity(CavemanRun.class, game).setup();

		// A new menu, built without an intent, reads the progress again; after one level, level 3
		// is still locked.
		menu = Robolectric.buildActivity(Menu.class).setup().get();
		assertEquals(R.drawable.level2, shown(menu, R.id.levelbtn2));
		assertEquals(CavemanRun.class.getName(),
				tap(menu, R.id.levelbtn2).getComponent().getClassName());
		assertEquals(R.drawable.locked, shown(menu, R.id.levelbtn3));
	}
}
