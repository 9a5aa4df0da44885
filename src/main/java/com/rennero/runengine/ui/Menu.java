/*
 * Level-select screen backed by the native game library. onCreate asks the native side for the
 * highest completed level and swaps in the unlocked button images. It then requests an
 * interstitial at most once per 70 seconds, tracked in the ADS preferences; otherwise it promotes
 * an uninstalled suggested app through LocalAd. Each onLevelN handler passes its level to the
 * native side and starts CavemanRun only if that level is unlocked.
 */
package com.rennero.runengine.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.rennero.adclient.LocalAd;
import com.rennero.cavemanrun.R;
import com.rennero.runengine.CavemanRun;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Menu extends Cocos2dxActivity {

	/**
	 * Level N+1 is playable once levels >= N, so 0 leaves only level 1 open.
	 */
	public static int levels = 0;

	/**
	 * When false, the next onCreate skips all ads and resets this to true, so the skip covers one
	 * menu creation only.
	 */
	public static boolean showAd = true;

	static {
		// The static initializer guarantees the library is loaded before setCurrentLevel or
		// getMaxLevel is called.
		System.loadLibrary("game");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starter);

		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);

		// check max level
		levels = getMaxLevel();
		Log.v("KM", "levels :" + levels);
		// Each threshold swaps in one unlocked image: levels = 3 updates buttons 2, 3 and 4, while
		// 5 to 9 keep their layout image.
		if (levels > 0) {
			ImageView iv = (ImageView) findViewById(R.id.levelbtn2);
			iv.setImageResource(R.drawable.level2);
		}

		if (levels > 1) {
			ImageView iv = (ImageView) findViewById(R.id.levelbtn3);
			iv.setImageResource(R.drawable.level3);
		}

		if (levels > 2) {
			ImageView iv = (ImageView) findViewById(R.id.levelbtn4);
			iv.setImageResource(R.drawable.level4);
		}

		if (levels > 3) {
			ImageView iv = (ImageView) findViewById(R.id.levelbtn5);
			iv.setImageResource(R.drawable.level5);
		}

		if (levels > 4) {
			ImageView iv = (ImageView) findViewById(R.id.levelbtn6);
			iv.setImageResource(R.drawable.level6);
		}

		if (levels > 5) {
			ImageView iv = (ImageView) findViewById(R.id.levelbtn7);
			iv.setImageResource(R.drawable.level7);
		}

		if (levels > 6) {
			ImageView iv = (ImageView) findViewById(R.id.levelbtn8);
			iv.setImageResource(R.drawable.level8);
		}

		if (levels > 7) {
			ImageView iv = (ImageView) findViewById(R.id.levelbtn9);
			iv.setImageResource(R.drawable.level9);
		}

		// show interstitial ad on start
		if (showAd) {
			final SharedPreferences prefs = getSharedPreferences("ADS",
					Activity.MODE_PRIVATE);

			// The default is 0 when no ad was recorded, so the elapsed time exceeds 70000 and an
			// interstitial is requested.
			long lastAd = prefs.getLong("lastad", 0);

			// show google ads
			if ((System.currentTimeMillis() - lastAd) > 70000) {
				final InterstitialAd interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

				AdRequest adr = new AdRequest.Builder().build();
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// The ad is shown from the load callback, so it appears only after it
						// arrives; a failed load shows nothing.
						interstitial.show();
					}
				});
				interstitial.loadAd(adr);
				// The time is stored when the request is made, so a failed load still starts the
				// 70 s wait.
				SharedPreferences.Editor e = prefs.edit();
				e.putLong("lastad", System.currentTimeMillis());
				e.commit();
			} else {
				// promote a random suggested app if it isn't installed
				Random r = new Random();
				int pos = r.nextInt(LocalAd.images.length);
				String app = LocalAd.apps[pos];
				try {
					// If the app is installed, this call succeeds and nothing is shown; only the
					// exception path launches the promotion.
					this.getPackageManager().getPackageInfo(app, 0);
				} catch (PackageManager.NameNotFoundException e) {
					// Image and url come from the same pos, and they must be set before
					// startActivity because LocalAd reads them in onCreate.
					LocalAd.image = LocalAd.images[pos];
					LocalAd.url = LocalAd.urls[pos];
					Intent iad = new Intent(this, LocalAd.class);
					startActivity(iad);
				}
			}
		} else {
			showAd = true;
		}
	}

	private static native void setCurrentLevel(int l);

	private static native int getMaxLevel();

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void onLevel1(View v) {
		setCurrentLevel(1);
		Intent i = new Intent(this, CavemanRun.class);
		startActivity(i);
	}

	public void onLevel2(View v) {
		// This uses the same threshold as the image swap in onCreate, so tapping a locked button
		// does nothing.
		if (levels >= 1) {
			setCurrentLevel(2);
			Intent i = new Intent(this, CavemanRun.class);
			startActivity(i);
		}
	}

	public void onLevel3(View v) {
		if (levels >= 2) {
			setCurrentLevel(3);
			Intent i = new Intent(this, CavemanRun.class);
			startActivity(i);
		}
	}

	public void onLevel4(View v) {
		if (levels >= 3) {
			setCurrentLevel(4);
			Intent i = new Intent(this, CavemanRun.class);
			startActivity(i);
		}
	}

	public void onLevel5(View v) {
		if (levels >= 4) {
			setCurrentLevel(5);
			Intent i = new Intent(this, CavemanRun.class);
			startActivity(i);
		}
	}

	public void onLevel6(View v) {
		if (levels >= 5) {
			setCurrentLevel(6);
			Intent i = new Intent(this, CavemanRun.class);
			startActivity(i);
		}
	}

	public void onLevel7(View v) {
		if (levels >= 6) {
			setCurrentLevel(7);
			Intent i = new Intent(this, CavemanRun.class);
			startActivity(i);
		}
	}

	public void onLevel8(View v) {
		if (levels >= 7) {
			setCurrentLevel(8);
			Intent i = new Intent(this, CavemanRun.class);
			startActivity(i);
		}
	}

	public void onLevel9(View v) {
		if (levels >= 8) {
			setCurrentLevel(9);
			Intent i = new Intent(this, CavemanRun.class);
			startActivity(i);
		}
	}

}
