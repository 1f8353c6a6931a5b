package com.bradatra.android.mamo.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.bradatra.android.mamo.ui.authentication.qrcode.QRCodeActivity;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import start.TestHost;

/** A link handed to the splash reaches the tab host, which opens the link's screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashDeepLinkTest {
    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
        TestHost.signIn();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    /** The splash opened on the link, then the tab host it opens; gives what the tab host opens next. */
    private static Intent open(String link) throws Exception {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(BottomNavigationActivity.class, next).setup();
        return TestHost.nextStartedActivity();
    }

    @Test
    public void theQrCodePairingLinkOpensPairingWithItsCode() throws Exception {
        Intent opened = open("https://example.test/qrcode?code=AB12");
        assertNotNull(opened);
        assertEquals(QRCodeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("AB12", opened.getStringExtra("key.user.id"));
    }

    @Test
    public void aCollectionLinkOpensTheCollectionFromTheStartPage() throws Exception {
        Intent opened = open("https://example.test/collection/live-now");
        assertNotNull(opened);
        assertEquals(ViewableListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("live-now", opened.getStringExtra("extra.collection.id"));
    }
}
