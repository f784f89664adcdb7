/*
 * Robolectric tests that open the pay dialog against the local SdkServer and check the reports it
 * sends and the result codes it passes back. Every dialog is built by pay() with the shared
 * payInfo map and a callback that appends each code to results. The stub IpaynowPlugin answers
 * unpaid unless answerPaidOnce() was called just before.
 */
package com.calleVik.view;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.TypedValue;

import com.aldebex.SdkServer;
import com.aldebex.net.Connect;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.peltetra.msdk.http.RequestParams;
import com.rongyao.common.MultiConfigHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RyWXMinPayDialogTest {

    /**
     * A reply that carries orderID A1, so the pay report is expected to end with orderId=A1.
     */
    private static final String ORDER = "{\"orderID\":\"A1\",\"data\":{\"res\":{\"data\":\"no=A1\"}}}";
    private final Context context = RuntimeEnvironment.getApplication();
    private final HashMap<String, String> payInfo = new HashMap<>();
    private final List<Integer> results = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        SdkServer.start();
    }

    private RyWXMinPayDialog pay(String order) {
        return new RyWXMinPayDialog(context, payInfo, order, (code, bundle) -> results.add(code));
    }

    @Test
    public void paidAndUnpaidResults() throws Exception {
        payInfo.put("amount", "6");
        TypedValue dim = new TypedValue(); // ry_min_pay sets it false
        assertTrue(pay(ORDER).getContext().getTheme().resolveAttribute(android.R.attr.backgroundDimEnabled, dim, true));
        // For a boolean attribute, data 0 means false.
        assertEquals(0, dim.data);
        String report = SdkServer.body("report/pay");
        assertTrue(report, report.startsWith("amount=6&payType=") && report.endsWith("&orderId=A1"));
        assertFalse(SdkServer.skipped.contains("/statistics"));

        // Trace: the first dialog got "02" and gave 2, and this one gets "00" and gives 1, so
        // results reads [2, 1].
        IpaynowPlugin.getInstance().answerPaidOnce();
        pay(ORDER);
        assertTrue(SdkServer.body("statistics").matches("rectime=\\d+&status=payfinish"));
        SdkServer.body("report/pay");
        assertEquals(List.of(2, 1), results);

        // The third dialog runs with isReport at 0. The post to "after" is read afterwards, so the
        // skipped check covers anything that dialog sent.
        MultiConfigHelper.getMultiFile(context).setProperty("isReport", "0");
        pay(ORDER);
        MultiConfigHelper.getMultiFile(context).setProperty("isReport", "1");
        Connect.getInstance().post("after", new RequestParams());
        SdkServer.body("after");
        assertFalse(SdkServer.skipped.contains("/report/pay"));
    }

    @Test
    public void badOrderResponseClosesWithAToast() {
        // The reply has no data field, so no pay starts: the dialog shows a toast and the callback
        // never runs.
        pay("{\"orderID\":\"A1\"}");
        assertEquals("支付出错，请重试!", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }
}
