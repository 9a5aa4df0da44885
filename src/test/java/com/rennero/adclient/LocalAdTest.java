/*
 * Checks the local ad activity end to end: once an image and a url are chosen through its static
 * fields, it shows that image full screen, a click on the image opens the url, and the close view
 * beside it finishes the activity.
 */
package com.rennero.adclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennero.cavemanrun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalAdTest {

	@Test
	public void showsImageOpensUrlAndCloses() {
		// The static pair must be set before the activity is built, and entry 2 of each array
		// pairs with the gamead_trafficcow drawable checked below.
		LocalAd.image = LocalAd.images[2];
		LocalAd.url = LocalAd.urls[2];
		LocalAd ad = Robolectric.buildActivity(LocalAd.class).setup().get();

		ImageView full = (ImageView) ad.findViewById(R.id.fullscreen);
		assertEquals(R.drawable.gamead_trafficcow,
				shadowOf(full.getDrawable()).getCreatedFromResId());
		full.performClick();
		Intent store = shadowOf(ad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(LocalAd.urls[2], store.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());

		// The close view is taken to be the second child of the image's parent, so reordering that
		// layout breaks this lookup.
		View close = ((ViewGroup) full.getParent()).getChildAt(1);
		close.performClick();
		assertTrue(ad.isFinishing());
	}
}
