/*
 * Lazy singleton holding one Activity: LoginHook.onLogin sets it and other code reads it back
 * through getActivity.
 */
package com.aldebex;

import android.app.Activity;

public class Sdk {

	private static Sdk instance;
	private Activity activity;

	public static Sdk getInstance() {
		if (instance == null) {
			instance = new Sdk();
		}
		return instance;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
