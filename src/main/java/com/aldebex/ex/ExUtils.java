/*
 * Writes a throwable's full stack trace to the error log under the SDK tag.
 */
package com.aldebex.ex;

import android.util.Log;

import com.aldebex.constants.SdkConstants;

public class ExUtils {

	private static final String TAG = SdkConstants.logTag + ".ExUtils";

	public static void printThrowableInfo(Throwable e) {
		Log.e(TAG, Log.getStackTraceString(e));
	}
}
