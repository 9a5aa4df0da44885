/*
 * Shows one promoted app full screen: onCreate draws the static image, onAdClick opens the static
 * url, and onClose finishes. Callers set both statics before starting it.
 */
package com.rennero.adclient;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.rennero.cavemanrun.R;

public class LocalAd extends Activity {

	protected static final String TAG = "KM";

	/**
	 * These arrays are parallel, so one index picks the matching picture, store link and package.
	 * Keep their order and lengths equal.
	 */
	public static int[] images = { R.drawable.gamead_santarun,
			R.drawable.gamead_policechase, R.drawable.gamead_trafficcow,
			R.drawable.gamead_basketball };

	public static String[] urls = {
			"market://details?id=com.rennero.santarun",
			"market://details?id=com.rennero.policerun",
			"market://details?id=com.rennero.trafficcow",
			"market://details?id=com.rennero.flickbasketball" };

	public static String[] apps = { "com.rennero.santarun",
			"com.rennero.policerun", "com.rennero.trafficcow",
			"com.rennero.flickbasketball" };

	/**
	 * This field is static, so a value a caller sets before launch is what onCreate and onAdClick
	 * read.
	 */
	public static String url = urls[0];

	public static int image = images[0];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.localad);

		ImageView fullPage = (ImageView) findViewById(R.id.fullscreen);
		fullPage.setImageResource(image);
	}

	public void onClose(View v) {
		finish();
	}

	public void onAdClick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// This launches whichever app handles the URI, and the ad screen stays underneath until
		// onClose.
		startActivity(i);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
