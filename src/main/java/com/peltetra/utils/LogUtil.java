/*
 * Debug and error logging under one fixed tag built from SdkConstants.logTag.
 */
package com.peltetra.utils;

import android.util.Log;

import com.aldebex.constants.SdkConstants;

public class LogUtil {

    private static final String TAG = SdkConstants.logTag + ".LogUtil";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
