/*
 * Runs the app's startup path under Robolectric: builds the splash, advances the main looper past
 * its delay so the next activity is started, then builds that activity from the recorded intent.
 * It then prints the login result and every request the mock server received until two seconds
 * pass with none.
 */
package com.beltavo.rongyaoaz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.aldebex.SdkServer;
import com.aldebex.User;
import com.aldebex.entity.UserInfo;
import com.peltetra.msdk.api.sdk.QkSplashActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start, not a test (mvn -q test -Dtest=LaunchApp): runs the app and prints what it did. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @BeforeClass
    public static void startServer() throws Exception {
        SdkServer.start();
    }

    @Test
    public void launch() throws Exception {
        QkSplashActivity splash = Robolectric.buildActivity(QkSplashActivity.class).setup().get();
        // Idling three seconds of main-looper time lets delayed splash callbacks run, which start
        // the next activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        String name = next.getComponent().getClassName();
        System.out.println("opened: " + name);
        // The class named in the intent is loaded and built with that same intent, so the startup
        // the splash asked for runs.
        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();

        UserInfo user = User.getInstance().getUserInfo();
        System.out.println("logged in: " + (user != null ? "uid " + user.getUid() : "no"));
        RecordedRequest request;
        // Earlier requests are all still queued because nothing else here consumes them, so this
        // prints the whole run.
        while ((request = SdkServer.server.takeRequest(2, TimeUnit.SECONDS)) != null) {
            System.out.println("server got " + request.getPath() + " " + request.getBody().readUtf8());
        }
    }
}
