/*
 * Checks the web screen from a fresh start with no session. The splash leads to the welcome
 * screen, whose "Terms" footer link must start WebActivity. That screen's WebView must load the
 * terms page from the stub server.
 */
package com.bradatra.android.mamo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.android.mamo.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.TestHost;

/** Welcome's footer link opens the web screen before anyone has signed in. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    @Test
    public void welcomesFooterLinkOpensThePageWithNoSession() throws Exception {
        // With no session stored, the splash starts the welcome screen. Its recorded intent is
        // built on the next line.
        Robolectric.buildActivity(SplashActivity.class).setup();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, TestHost.nextStartedActivity()).setup().get();
        // The link is found by its visible text "Terms", so changing that label breaks the lookup.
        TestHost.findText(welcome.getWindow().getDecorView(), "Terms").performClick();
        Intent next = TestHost.nextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        WebView page = TestHost.find(web.getWindow().getDecorView(), WebView.class);
        // Robolectric's WebView shadow records the last URL asked for; no page is actually
        // rendered.
        assertEquals(TestHost.url("api/pages/terms"), shadowOf(page).getLastLoadedUrl());
    }
}
