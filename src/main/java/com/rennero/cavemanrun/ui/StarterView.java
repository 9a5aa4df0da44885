package com.rennero.cavemanrun.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class StarterView extends RelativeLayout {

	private static final String TAG = "KM";
	private Context mContex;

	/**
	 * Invoked when view will be created from code.
	 * 
	 * @param context
	 */
	public StarterView(Context context) {
		super(context);
		mContex = context;
		initialize();
	}

	/**
	 * Invoked when view will be created from xml.
	 * 
	 * @param context
	 * @param attrs
	 */
	public StarterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContex = context;
		initialize();
	}

	/**
	 * Initialize view
	 */
	private void initialize() {
		// Layouts skip onDraw by default; enable it.
		setWillNotDraw(false);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touch-down events select a menu action, based on the
		// touched screen area.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return true;
		} else {
			// The context must be a BeginScreen; any other context throws ClassCastException here.
			Display display = ((BeginScreen) mContex).getWindowManager()
					.getDefaultDisplay();
			int height = display.getHeight();
			int width = display.getWidth();
			float y = event.getY();
			float x = event.getX();

			// Bands are fractions of the display height on an 800-pixel reference, and the
			// multiplication runs before the integer division. For height 1280 the start band is
			// 576 < y < 776, and y >= 776 is the lower band.
			if (height * 360 / 800 < y && height * 485 / 800 > y) {
				((BeginScreen) mContex).onStartGame();
			} else if (height * 485 / 800 <= y) {
				// The lower band splits at half the display width: left calls onBike, right calls
				// onChase.
				if (x < width / 2) {
					((BeginScreen) mContex).onBike();
				} else {
					((BeginScreen) mContex).onChase();
				}
			}
			// Touches at or above the top of the start band trigger nothing.
			return false;
		}
	}

	public Context getContex() {
		return mContex;
	}

	protected Bitmap getImage(int id) {
		return BitmapFactory.decodeResource(mContex.getResources(), id);
	}
}
