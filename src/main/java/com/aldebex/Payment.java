/*
 * Process-wide flag holder recording whether the channel login has completed.
 */
package com.aldebex;

public class Payment {

	private static Payment instance;
	public boolean loggedIn = false;

	public static Payment getInstance() {
		if (instance == null) {
			instance = new Payment();
		}
		return instance;
	}
}
