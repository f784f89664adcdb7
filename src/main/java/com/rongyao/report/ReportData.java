/*
 * Posts a payment report to report/pay: the caller's pay map first, then payType and orderId,
 * which replace values of same-named keys from the map.
 */
package com.rongyao.report;

import android.content.Context;

import com.aldebex.net.Connect;
import com.peltetra.msdk.http.RequestParams;

import java.util.HashMap;

public class ReportData {

    public void sendReportPay(Context context, HashMap<String, String> payInfo, String payType, String orderId) {
        RequestParams params = new RequestParams();
        params.putAll(payInfo);
        params.put("payType", payType);
        params.put("orderId", orderId);
        Connect.getInstance().post("report/pay", params);
    }
}
