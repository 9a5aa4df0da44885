/*
 * Title screen that shows the begin layout and, through three public callbacks, either starts the
 * level menu or sends a view intent for another game's store page; the tests reach these callbacks
 * by touching the middle and the two lower corners.
 */
package com.rennero.cavemanrun.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rennero.cavemanrun.R;
import com.rennero.runengine.ui.Menu;

/**
 * Title screen: StarterView calls back here for the area that was touched.
 */
public class BeginScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.begin);
	}

	public void onStartGame() {
		startActivity(new Intent(this, Menu.class));
	}

	public void onBike() {
		openStore("market://details?id=com.rennero.bikerun");
	}

	public void onChase() {
		openStore("market://details?id=com.rennero.policerun");
	}

	private void openStore(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		// This is the only flag set, and BeginScreenTest expects exactly this value.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}
}
