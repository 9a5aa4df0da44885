/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity. The engine is not rebuilt here: this is
 * a plain Activity with the one member that the app calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

	/**
	 * Tells the engine the application's package, from which it finds its resources.
	 * 
	 * @param packageName
	 */
	protected void setPackageName(String packageName) {
		// Only logs here, whereas the engine's method passes paths to native code.
		Log.v("cocos2d-x", "package: " + packageName);
	}
}
