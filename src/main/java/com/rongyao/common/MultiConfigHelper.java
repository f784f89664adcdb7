/*
 * Caches one Properties object for the whole process, loaded on first call under the class lock;
 * later calls ignore their context.
 */
package com.rongyao.common;

import android.content.Context;

import com.aldebex.constants.SdkConstants;
import com.peltetra.utils.LogUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * multi_config.properties from the assets, read once.
 */
public class MultiConfigHelper {

    private static Properties multiFile;

    public static synchronized Properties getMultiFile(Context context) {
        // A missing or unreadable file leaves an empty Properties cached, so it is never retried
        // and every lookup returns null.
        if (multiFile == null) {
            multiFile = new Properties();
            try (Reader reader = new InputStreamReader(context.getAssets().open("multi_config.properties"), SdkConstants.textCharset)) {
                multiFile.load(reader);
            } catch (Exception e) {
                LogUtil.e("multi_config.properties not read: " + e);
            }
        }
        // The shared object itself is returned, so edits like UserTest's close_server change every
        // later lookup.
        return multiFile;
    }
}
