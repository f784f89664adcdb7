/*
 * Shows a themed dialog that pays an order through the Ipaynow plugin's mini-program route and
 * passes the outcome to the platform listener. The constructor prepares the plugin and its loading
 * view, then immediately calls toWXMinpay. That method extracts the order id and the payment
 * string, and starts the payment with this dialog as the result receiver. The plugin then calls
 * onIpaynowTransResult, which closes the dialog, reports 1 or 2 to the listener, records a finish
 * statistic on success and may send a pay report. orderId carries the order between the two steps.
 */
package com.calleVik.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.aldebex.constants.SdkConstants;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.rongyao.common.DebugUtils;
import com.rongyao.common.MultiConfigHelper;
import com.rongyao.report.ReportData;
import com.peltetra.means.OutilTool;
import com.peltetra.msdk.api.listener.TgPlatFormListener;
import com.peltetra.msdk.http.RequestParams;
import com.peltetra.utils.LogUtil;
import com.peltetra.utils.ToastUtils;
import com.calleVik.view.com.RyComDialog;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class RyWXMinPayDialog extends RyComDialog implements ReceivePayResult {
   private Context mContext;
    private IpaynowLoading mLoadingDialog;
    private IpaynowPlugin mIpaynowplugin;
    private TgPlatFormListener tgPlatFormListener;
    private HashMap<String, String> reqParams = new HashMap<>();
    /**
     * Set from the order result in toWXMinpay and reused as the report order id. It stays empty if
     * parsing fails before it is assigned.
     */
    private String orderId = "";

    private HashMap<String, String> payInfo;

    public RyWXMinPayDialog(Context context, HashMap<String, String> payInfo, String mOrderResult, TgPlatFormListener tgPlatFormListener) {
        super(context);

        this.payInfo = payInfo;
        this.tgPlatFormListener = tgPlatFormListener;
        this.mContext = context;
        this.mIpaynowplugin = IpaynowPlugin.getInstance().init(mContext);
        // 取消校验商户客户端环境
        this.mIpaynowplugin.unCkeckEnvironment();

        mLoadingDialog = mIpaynowplugin.getDefaultLoading();
        // The style id is looked up by name in the host package's resources rather than through
        // generated resource constants.
        getContext().setTheme(OutilTool.getIdByName("ry_min_pay", "style", context.getPackageName(), context));
        // Payment starts during construction, so the order result must be ready before this object
        // is built.
        toWXMinpay(mOrderResult);
    }

    private void toWXMinpay(String mOrderResult) {
        try {

            orderId = new JSONObject(mOrderResult).optString("orderID");
            // mOrderResult must be JSON holding a string at data.res.data. If any level is
            // missing, JSONException is thrown and the catch closes the dialog and shows an error
            // toast.
            String mOrderInfo = new JSONObject(mOrderResult).getJSONObject("data").getJSONObject("res").getString("data");
            LogUtil.d("目标" + mOrderInfo);
            String mhtReserved = reqParams.get("mhtReserved");
            // When a mhtReserved value is present and occurs in the order string, that substring
            // is replaced with its URL-encoded form before paying.
            if (!TextUtils.isEmpty(mhtReserved) && mOrderInfo.contains(mhtReserved)) {
                mOrderInfo = mOrderInfo.replace(mhtReserved, URLEncoder.encode(mhtReserved));
            }
            // Environment 0 is passed to the mini-program route, and this dialog receives the
            // result through onIpaynowTransResult.
            mIpaynowplugin.setMiniProgramEnv(0).setCustomLoading(mLoadingDialog).setCallResultReceiver(this).pay(mOrderInfo);
        } catch (Exception e) {
            dismiss();
            e.printStackTrace();
            LogUtil.d("发生异常" + e.getMessage() + e.getLocalizedMessage());
            ToastUtils.showToast(mContext, "支付出错，请重试!");

        }
    }

    @Override
    public void onIpaynowTransResult(ResponseParams res) {
        // The dialog is closed first, so it closes whatever the result code is.
        dismiss();
        String respCode = res.respCode;
        String errorCode = res.errorCode;
        String respMsg = res.respMsg;
        StringBuilder stringBuilder = new StringBuilder();
        // The text built here only goes to the log. Codes other than the four known ones fall to
        // the default branch, which logs the raw code and message.
        switch (respCode) {
            case "00":
                stringBuilder.append("交易状态:成功");
                break;
            case "02":
                stringBuilder.append("交易状态:取消");
                break;
            case "01":
                stringBuilder.append("交易状态:失败").append("\n").append("错误码:").append(errorCode).append("原因:").append(respMsg);
                break;
            case "03":
                stringBuilder.append("交易状态:未知").append("\n").append("原因:").append(respMsg);
                break;
            default:
                stringBuilder.append("respCode=").append(respCode).append("\n").append("respMsg=").append(respMsg);
                break;
        }
        LogUtil.d(stringBuilder.toString());

        // 1: success, 2: failure
        this.tgPlatFormListener.payCallback(respCode.equals("00") ? 1 : 2, new Bundle());

        if (respCode.equals("00")) {
            RequestParams params = new RequestParams();
            params.put("rectime", System.currentTimeMillis());
            DebugUtils.putStatisticsStatus("payfinish", params);

        }



        // The isReport property defaults to "0" when absent, so reporting runs only when the
        // config sets it to the enabled flag. When it does run, it covers both successful and
        // failed payments.
        if (SdkConstants.enabledFlag.equals(MultiConfigHelper.getMultiFile(mContext).getProperty("isReport","0"))) {
            new ReportData().sendReportPay(mContext, payInfo, "微信小程序-现在", orderId);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
