package com.oaid;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the device's OAID service: gives an id it makes once.
 */
public class OaidService {

    private static final String oaid = UUID.randomUUID().toString();

    public static String getOaid(Context context) {
        return oaid;
    }
}
