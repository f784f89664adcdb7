/*
 * Process start hook: gives AppConfig its context so later config lookups work.
 */
package com.aldebex;

import android.app.Application;

import com.aldebex.utility.AppConfig;

public class GameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.getInstance().init(this);
	}
}
