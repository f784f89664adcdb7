package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

/**
 * Stand-in for the Ipaynow pay plugin: receives the pay result.
 */
public interface ReceivePayResult {

    void onIpaynowTransResult(ResponseParams res);
}
