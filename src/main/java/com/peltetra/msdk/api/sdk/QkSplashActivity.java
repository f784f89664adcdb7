/*
 * Splash screen that, when the splash ends, launches the game activity whose full class name is
 * stored under the application meta-data key ry.game.activity. It then finishes itself, so
 * pressing back does not return to it. If the package info cannot be found, only a stack trace is
 * printed and the splash stays open. The background is white.
 */
package com.peltetra.msdk.api.sdk;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.aldebex.GameSplashActivity;
import com.peltetra.utils.LogUtil;

public class QkSplashActivity extends GameSplashActivity {

    @Override
    public void onSplashStop() {
        LogUtil.e("QkSplashActivity onSplashStop");
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String cpGameActivity = appInfo.metaData.getString("ry.game.activity");

            LogUtil.e("QkSplashActivity onSplashStop cpGameActivity:" + cpGameActivity);
            //通过全类名跳转界面，不需要import游戏界面
            Intent intent = new Intent();
            intent.setClassName(this, cpGameActivity);
            startActivity(intent);
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

}
