/*
 * Contract for passing Android Activity lifecycle, result, permission, focus and configuration
 * callbacks to a channel implementation. It also asks that implementation for Activity services:
 * Resources, a ClassLoader and starting activities.
 */
package com.aldebex.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * SDK与渠道SDK Activity行为适配接口
 */
public interface IActivityAdapter {

    /**
     * Takes only a Context, unlike the lifecycle methods below, which take the Activity.
     */
    public abstract void onApplicationInit(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    /**
     * Same request code, result code and Intent as Activity.onActivityResult, plus the Activity
     * that received them.
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

    public abstract void onRestart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onConfigurationChanged(Configuration newConfig);

    /**
     * As in Android's callback, permissions and grantResults line up by index.
     */
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onWindowFocusChanged(boolean hasFocus);

    public abstract Resources getResources();

    public abstract ClassLoader getClassLoader();

    public abstract void startActivityForResult(Intent intent, int requestCode);

    public abstract void startActivity(Intent intent);

}
