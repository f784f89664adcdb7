/*
 * init swaps this singleton in as the process default handler; a repeated init finds itself
 * installed and keeps the saved previous handler. On a crash it waits up to three seconds for
 * Connect to finish the crash post, then delegates.
 */
package com.peltetra.means;

import android.content.Context;
import android.util.Log;

import com.aldebex.net.Connect;
import com.peltetra.msdk.http.RequestParams;
import com.peltetra.utils.LogUtil;

import java.util.concurrent.TimeUnit;

/**
 * Posts an uncaught exception to the server, then hands it to the previous handler.
 */
public class ZS_tongji_post_serverExcep implements Thread.UncaughtExceptionHandler {

    private static ZS_tongji_post_serverExcep instance;
    private Thread.UncaughtExceptionHandler previous;

    public static ZS_tongji_post_serverExcep getInstance() {
        if (instance == null) {
            instance = new ZS_tongji_post_serverExcep();
        }
        return instance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would save this object as previous, and a crash would
        // then call itself forever.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        RequestParams params = new RequestParams();
        params.put("thread", thread.getName());
        params.put("error", Log.getStackTraceString(e));
        // The wait can sit behind earlier posts on Connect's single worker; a timeout or failure
        // lands in the catch so the previous handler still runs.
        try {
            // the process may end in the previous handler, so the post goes out first
            Connect.getInstance().post("crash", params).get(3, TimeUnit.SECONDS);
        } catch (Exception ex) {
            LogUtil.e("crash post failed: " + ex);
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
