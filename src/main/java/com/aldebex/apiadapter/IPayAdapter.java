/*
 * Channel payment contract: pay takes a SKU and price with the order and role, charge takes the
 * order and role, and getPayParams returns text.
 */
package com.aldebex.apiadapter;

import android.app.Activity;

import com.aldebex.entity.GameRoleInfo;
import com.aldebex.entity.OrderInfo;

public interface IPayAdapter {

    public abstract void pay(Activity activity, String sku, String price, OrderInfo info, GameRoleInfo data);

    public abstract void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo data);

    public abstract String getPayParams();
}
