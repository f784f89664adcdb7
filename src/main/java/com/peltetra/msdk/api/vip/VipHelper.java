/*
 * Singleton whose onApplicationCreate posts the app's package name to vip/start, queued on
 * Connect's worker; AppConfig must be initialised first since Connect reads server_url at once.
 */
package com.peltetra.msdk.api.vip;

import android.app.Application;

import com.aldebex.net.Connect;
import com.peltetra.msdk.http.RequestParams;

public class VipHelper {

    private static VipHelper instance;

    public static VipHelper getInstance() {
        if (instance == null) {
            instance = new VipHelper();
        }
        return instance;
    }

    public void onApplicationCreate(Application application) {
        RequestParams params = new RequestParams();
        params.put("package", application.getPackageName());
        Connect.getInstance().post("vip/start", params);
    }
}
