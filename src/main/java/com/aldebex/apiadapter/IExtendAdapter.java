/*
 * Integer funcType selects the extra functions; isFunctionSupported checks one first, and the
 * calls return text, take varargs or answer through a BaseCallBack.
 */
package com.aldebex.apiadapter;

import android.app.Activity;

import com.aldebex.BaseCallBack;

public interface IExtendAdapter {

    public abstract String callFunction(Activity activity, int funcType);

    public abstract void callFunctionWithParams(Activity activity, int funcType, Object ... params);

    public abstract void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object ... params);

    public abstract boolean isFunctionSupported(int funcType);
}
