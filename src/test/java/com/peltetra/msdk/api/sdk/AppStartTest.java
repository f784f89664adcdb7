/*
 * Robolectric tests of app start-up against the local SdkServer. Creating the application posts
 * start reports and installs ZS_tongji_post_serverExcep as the default uncaught-exception handler.
 * The splash activity shows a colour before it opens GameActivity. The crash test swaps the
 * default handler and runs init again, so the reporter, when called directly, both posts the crash
 * and hands it on to that handler.
 */
package com.peltetra.msdk.api.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.aldebex.SdkServer;
import com.beltavo.rongyaoaz.GameActivity;
import com.peltetra.means.ZS_tongji_post_serverExcep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        SdkServer.start();
    }

    @Test
    public void appStartReportsAndInstallsTheCrashReporter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("package=com.beltavo.rongyaoaz", SdkServer.body("report/start"));
        // The other two start posts are read, but their bodies are not checked.
        SdkServer.body("cloud/start");
        SdkServer.body("vip/start");

        Thread.UncaughtExceptionHandler reporter = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(ZS_tongji_post_serverExcep.getInstance(), reporter);
        List<Throwable> handedOn = new ArrayList<>();
        // init runs again after this swap so that the reporter takes the lambda as the handler it
        // passes crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        ZS_tongji_post_serverExcep.getInstance().init(app);
        RuntimeException crash = new RuntimeException("boom");
        reporter.uncaughtException(Thread.currentThread(), crash);
        assertTrue(SdkServer.body("crash").contains("boom"));
        assertEquals(List.of(crash), handedOn);
    }

    @Test
    public void splashShowsItsColourThenOpensTheGame() {
        QkSplashActivity splash = Robolectric.buildActivity(QkSplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing starts until the main looper runs three seconds of delayed tasks; then the game
        // opens and the splash finishes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(GameActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
