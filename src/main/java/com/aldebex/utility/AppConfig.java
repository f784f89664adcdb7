/*
 * Lazy singleton over a private SharedPreferences file plus the asset properties; until init runs,
 * getConfigValue throws NullPointerException on the null preferences. Here only initOaidwithSDK
 * stores values.
 */
package com.aldebex.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.aldebex.constants.SdkConstants;
import com.oaid.OaidService;
import com.rongyao.common.MultiConfigHelper;

/**
 * Config values: a stored value wins over the one in multi_config.properties.
 */
public class AppConfig {

	private static AppConfig instance;
	private Context context;
	private SharedPreferences preferences;

	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences(SdkConstants.keyPrefix, Context.MODE_PRIVATE);
	}

	public String getConfigValue(String key) {
		String value = preferences.getString(key, null);
		// With oaid stored, the stored text is returned; close_server is never stored here, so its
		// asset value is used, and a key in neither gives null.
		return value != null ? value : MultiConfigHelper.getMultiFile(context).getProperty(key);
	}

	/** Fetches the OAID and stores it under "oaid"; throws when the service gives none. */
	public void initOaidwithSDK(Activity activity) {
		String oaid = OaidService.getOaid(activity);
		if (TextUtils.isEmpty(oaid)) {
			throw new IllegalStateException("no oaid");
		}
		// apply writes to disk later, but getConfigValue sees the new value immediately.
		preferences.edit().putString("oaid", oaid).apply();
	}

	public boolean getIsCloseServer() {
		// Calling equals on the constant makes a missing value read as open instead of throwing.
		return SdkConstants.enabledFlag.equals(getConfigValue("close_server"));
	}

	public String getCloseServerMsg() {
		return getConfigValue("close_server_msg");
	}
}
