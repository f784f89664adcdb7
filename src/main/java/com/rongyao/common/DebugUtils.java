/*
 * Adds status to the caller's params, changing that map, then posts it to statistics.
 */
package com.rongyao.common;

import com.aldebex.net.Connect;
import com.peltetra.msdk.http.RequestParams;

public class DebugUtils {

    public static void putStatisticsStatus(String status, RequestParams params) {
        params.put("status", status);
        Connect.getInstance().post("statistics", params);
    }
}
