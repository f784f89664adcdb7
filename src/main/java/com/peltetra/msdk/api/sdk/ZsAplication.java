/*
 * Application entry that runs the base class setup, then logs the channel type from the
 * multi-config file. It loads the msaoaidsec native library only when load_oaid_cert equals the
 * enabled flag; the property defaults to "0". It then initializes the exception statistics,
 * report, cloud game event and VIP helpers in that order. Each gets the application context,
 * except VipHelper, which receives the application itself.
 */
package com.peltetra.msdk.api.sdk;

import com.aldebex.GameApplication;
import com.aldebex.constants.SdkConstants;
import com.rongyao.cloud.CloudGameEvent;
import com.rongyao.common.MultiConfigHelper;
import com.rongyao.report.ZsReport;
import com.peltetra.means.ZS_tongji_post_serverExcep;
import com.peltetra.msdk.api.vip.VipHelper;
import com.peltetra.utils.LogUtil;

public class ZsAplication extends GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(MultiConfigHelper.getMultiFile(this).getProperty("channel_type", "研发母包") + " ZsAplication...");

        //OAID SDK cert 开关
        String loadOaidCert = MultiConfigHelper.getMultiFile(this).getProperty("load_oaid_cert", "0");
        if(loadOaidCert.equals(SdkConstants.enabledFlag)) {
            System.loadLibrary("msaoaidsec");
        }

        ZS_tongji_post_serverExcep.getInstance().init(getApplicationContext());
        ZsReport.getInstance().onApplication(getApplicationContext());
        CloudGameEvent.getInstance().onApplication(getApplicationContext());
        VipHelper.getInstance().onApplicationCreate(this);
    }
}
