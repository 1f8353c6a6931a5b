/*
 * Checks that web links on the share host open the right screen. Each link goes through the
 * package manager's intent resolution to the splash, then on to the tab host. The tab host's next
 * started activity is then checked for its class and one extra. A session is stored in the before
 * step, which is what makes the splash open the tab host. The helper open runs that whole chain,
 * so each test only passes a link and reads the intent it gets back.
 */
package com.bradatra.android.mamo.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.bradatra.android.mamo.ui.authentication.qrcode.QRCodeActivity;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import start.TestHost;

/** A tapped link on the app's share host reaches the splash, then the tab host, which opens the link's screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashDeepLinkTest {
    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
        // Signing in here sends the splash to the tab host rather than to Welcome.
        TestHost.signIn();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    /**
     * The link sent as a VIEW intent with no component, which the package manager resolves to the
     * splash; the splash opened on it, then the tab host it opens; gives what the tab host opens next.
     */
    private static Intent open(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY returns only filters that also carry the default category, as an
        // implicit launch from a browser needs.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, PackageManager.MATCH_DEFAULT_ONLY);
        // Exactly one match is required, so a second filter that also matches the link makes every
        // test here fail.
        assertEquals(1, found.size());
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        // Frames are paused before the tab host comes up, so its pulsing intro overlay does not
        // keep the looper from going idle.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(BottomNavigationActivity.class, next).setup();
        // Takes the tab host's next started intent off the queue and returns it, or null after
        // about ten seconds of looper time.
        return TestHost.nextStartedActivity();
    }

    @Test
    public void aTvsQrCodePairingLinkOpensPairingWithItsCode() throws Exception {
        Intent opened = open("https://watch.mamo.example/qrcode?userCode=AB12");
        assertNotNull(opened);
        assertEquals(QRCodeActivity.class.getName(), opened.getComponent().getClassName());
        // The value of the link's userCode query parameter is expected under the key.user.id
        // extra.
        assertEquals("AB12", opened.getStringExtra("key.user.id"));
    }

    @Test
    public void aCollectionLinkOpensTheCollectionFromTheStartPage() throws Exception {
        Intent opened = open("https://watch.mamo.example/collection/live-now");
        assertNotNull(opened);
        assertEquals(ViewableListActivity.class.getName(), opened.getComponent().getClassName());
        // The last path segment is expected as the collection id, and in the next test as the
        // viewable id.
        assertEquals("live-now", opened.getStringExtra("extra.collection.id"));
    }

    @Test
    public void aWatchLinkOpensTheDetailsPageOfItsViewable() throws Exception {
        Intent opened = open("https://watch.mamo.example/watch/movie-1");
        assertNotNull(opened);
        assertEquals(ViewableViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("movie-1", opened.getStringExtra("extra.viewable.id"));
    }
}
