package com.ipaynow.plugin.api;

import android.content.Context;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

/**
 * Stand-in for the Ipaynow pay plugin (billing): pay answers "02" (unpaid) at once, or "00" once
 * after a test calls answerPaidOnce().
 */
public class IpaynowPlugin {

    private static IpaynowPlugin instance;
    private ReceivePayResult receiver;
    private boolean paidOnce;

    public static IpaynowPlugin getInstance() {
        if (instance == null) {
            instance = new IpaynowPlugin();
        }
        return instance;
    }

    public IpaynowPlugin init(Context context) {
        return this;
    }

    public void unCkeckEnvironment() {
    }

    public IpaynowLoading getDefaultLoading() {
        return new IpaynowLoading();
    }

    public IpaynowPlugin setMiniProgramEnv(int env) {
        return this;
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /**
     * The real plugin runs a payment before it answers; this stub calls the receiver at once,
     * inside pay, with a fixed code.
     */
    public void pay(String orderInfo) {
        ResponseParams res = new ResponseParams();
        res.respCode = paidOnce ? "00" : "02";
        paidOnce = false;
        receiver.onIpaynowTransResult(res);
    }

    public void answerPaidOnce() {
        paidOnce = true;
    }
}
