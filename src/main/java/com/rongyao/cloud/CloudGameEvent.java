/*
 * Singleton that reports app start by posting the package name to cloud/start; the call returns at
 * once and the send happens later on Connect's worker.
 */
package com.rongyao.cloud;

import android.content.Context;

import com.aldebex.net.Connect;
import com.peltetra.msdk.http.RequestParams;

public class CloudGameEvent {

    private static CloudGameEvent instance;

    public static CloudGameEvent getInstance() {
        if (instance == null) {
            instance = new CloudGameEvent();
        }
        return instance;
    }

    public void onApplication(Context context) {
        RequestParams params = new RequestParams();
        params.put("package", context.getPackageName());
        Connect.getInstance().post("cloud/start", params);
    }
}
