/*
 * Channel SDK contract for init, exit and update checks, version strings, and whether an exit
 * dialog is shown.
 */
package com.aldebex.apiadapter;

import android.app.Activity;

/**
 * SDK与渠道SDK基本适配接口
 */
public interface ISdkAdapter {

    public abstract void init(Activity activity);

    public abstract void exit(Activity activity);

    public abstract void checkUpdate(Activity activity);

    public abstract String getSdkSubVersion();

    public abstract String getChannelSdkVersion();

    public abstract boolean isShowExitDialog();
}
