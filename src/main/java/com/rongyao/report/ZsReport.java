/*
 * Singleton that posts the package name to report/start at application start; the call returns
 * before the request is sent, and failures show only in Connect's log.
 */
package com.rongyao.report;

import android.content.Context;

import com.aldebex.net.Connect;
import com.peltetra.msdk.http.RequestParams;

public class ZsReport {

    private static ZsReport instance;

    public static ZsReport getInstance() {
        if (instance == null) {
            instance = new ZsReport();
        }
        return instance;
    }

    public void onApplication(Context context) {
        RequestParams params = new RequestParams();
        params.put("package", context.getPackageName());
        Connect.getInstance().post("report/start", params);
    }
}
