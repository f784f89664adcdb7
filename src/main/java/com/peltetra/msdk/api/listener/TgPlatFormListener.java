/*
 * Receives a payment result code with extra data in a Bundle.
 */
package com.peltetra.msdk.api.listener;

import android.os.Bundle;

public interface TgPlatFormListener {

    /** code 1: paid, 2: not paid */
    void payCallback(int code, Bundle bundle);
}
