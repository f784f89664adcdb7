/*
 * Login hook singleton: onLogin records the activity in Sdk so later code can reach it.
 */
package com.aldebex.common;

import android.app.Activity;

import com.aldebex.Sdk;

public class LoginHook {

	private static LoginHook instance;

	public static LoginHook getInstance() {
		if (instance == null) {
			instance = new LoginHook();
		}
		return instance;
	}

	public void onLogin(Activity activity) {
		Sdk.getInstance().setActivity(activity);
	}
}
