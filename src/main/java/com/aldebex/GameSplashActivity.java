/*
 * Splash screen base: fills the window with a plain view in the subclass's colour and, after a
 * delay on the main thread, hands control to the subclass through onSplashStop.
 */
package com.aldebex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows a full-screen view in getBackgroundColor(), then calls onSplashStop().
 */
public abstract class GameSplashActivity extends Activity {

	/**
	 * Delay in milliseconds before onSplashStop runs.
	 */
	private static final long SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_TIME);
	}

	public abstract void onSplashStop();

	public abstract int getBackgroundColor();
}
