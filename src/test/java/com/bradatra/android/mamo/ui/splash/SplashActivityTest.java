/*
 * Drives the launcher activity against a stub backend that is started fresh for each test, and
 * checks where startup leads. A test may first edit the copy of the stub's data folder that
 * startServer returns. It then builds the splash and waits, through TestHost.nextStartedActivity,
 * for the next activity it starts, or for none. The order is always the same: server up in the
 * before step, data edits, splash built, looper run until an intent appears, server down in the
 * after step.
 */
package com.bradatra.android.mamo.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.welcome.WelcomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import start.TestHost;

/** The launcher loads the partner config and the localization from the backend, then opens Welcome. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Folder of this test's own copy of the stub data. Edits here change what the server answers
     * only for the current test.
     */
    private Path data;

    @Before
    public void startServer() throws Exception {
        data = TestHost.startServer();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    @Test
    public void theLauncherReachesWelcome() throws Exception {
        // With no stored session the splash is expected to go to Welcome. setup runs create, start
        // and resume before the looper is pumped.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withAStoredSessionTheLauncherOpensTheTabHost() throws Exception {
        // The session must be saved before the splash is built, because the splash picks its
        // target while it starts.
        TestHost.signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        // The EPG's intro overlay pulses until dismissed: frames come only as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true);
        // The tab host is built from the very intent the splash started, so it gets the same
        // extras the splash put on it.
        BottomNavigationActivity tabs = Robolectric.buildActivity(BottomNavigationActivity.class, next).setup().get();
        // One second of looper time lets the tabs be built from the loaded config before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One tab for each of the stub partner config's tabs.
        assertEquals(5, ((TabLayout) tabs.findViewById(com.bradatra.android.mamo.R.id.tabLayout)).getTabCount());
        // The first tab shows the start page's rows once the server has answered.
        androidx.recyclerview.widget.RecyclerView rows = tabs.findViewById(com.bradatra.android.mamo.R.id.startPageRecyclerView);
        // Polls at most 100 times, about five seconds of wall time and five of looper time,
        // because the rows come from a server call on another thread. The sleep gives that thread
        // real time, and the idle delivers what it posted.
        for (int i = 0; i < 100 && rows.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A further half second lets the adapter's first items bind before the count and
        // visibility are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(rows.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    @Test
    public void aForceUpdateShowsTheDialogAndGoesNoFurther() throws Exception {
        Path config = data.resolve("partner-config.json");
        String text = new String(Files.readAllBytes(config), "UTF-8");
        // The first line that opens with a brace gets a forceUpdate member as its first key. The
        // inserted text ends with a comma, so it expects more members to follow in that object; if
        // no line starts with a brace, the file is written back unchanged.
        Files.write(config, text.replaceFirst("\n\\{", "\n{\"forceUpdate\": {\"android\": \"market://details?id=app\"},").getBytes("UTF-8"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // No started activity within the ten-second wait shows that the force update halts the
        // start.
        assertNull(TestHost.nextStartedActivity());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aFailedConfigWithNoneStoredGoesOnWithoutOne() throws Exception {
        // The code's own path: startup goes on with an empty config rather than stopping.
        Files.delete(data.resolve("partner-config.json"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedLocalizationShowsTheErrorAndRetryMovesOn() throws Exception {
        Path localization = data.resolve("localization.json");
        Path saved = data.resolve("localization.saved");
        // The file is moved aside rather than deleted, so it can be put back before the retry.
        Files.move(localization, saved);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(TestHost.nextStartedActivity());
        com.bradatra.android.mamo.ui.views.RequestView requestView = TestHost.find(splash.getWindow().getDecorView(), com.bradatra.android.mamo.ui.views.RequestView.class);
        assertNotNull(requestView);
        // Put back before the tap, so the retried request finds the localization again.
        Files.move(saved, localization);
        // Retry is the error's toolbar, the included retry row.
        java.lang.reflect.Field field = requestView.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        Object binding = field.get(requestView);
        ((androidx.databinding.ViewDataBinding) binding.getClass().getField("toolbarBinding").get(binding)).getRoot().performClick();
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
