/*
 * Game activity whose only work of its own, after the base class's setup, is to hand the engine
 * base class the application's package name.
 */
package com.rennero.runengine;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Game screen: the game itself runs in the native engine.
 */
public class CavemanRun extends Cocos2dxActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPackageName(getApplication().getPackageName());
	}
}
