/*
 * Starts the tab host against the Play in-app update fake and checks which update flow the app
 * opens. The update priority decides the flow: priority 1 gets the flexible flow's confirmation
 * dialog, and priority 5 gets the immediate flow. With no update set, neither opens. Each test
 * starts and stops the shared TestHost server around it. Each test reads its FakeAppUpdateManager
 * from the shadow factory, which keeps one manager per application.
 */
package ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.TestHost;
import stubs.host.ShadowAppUpdateManagerFactory;

/** The tab host asks the Play Store for an update and prompts for one only when there is one. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    @Test
    public void anAvailableUpdateIsOfferedAndARestartOnceItHasDownloaded() throws Exception {
        // The fake must be set up before the tab host starts, because the app asks for update info
        // while it starts.
        FakeAppUpdateManager store = ShadowAppUpdateManagerFactory.store();
        // The argument is the available version code, so the fake reports an update to version 2.
        store.setUpdateAvailable(2);
        store.setUpdatePriority(1);
        BottomNavigationActivity tabs = TestHost.startTabHost();
        assertTrue(store.isConfirmationDialogVisible());

        // These calls drive the fake through the flexible flow in order: the user accepts, then
        // the download starts, then it completes.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // Idling lets the posted install-state callbacks run, so the restart prompt can appear in
        // the view tree.
        TestHost.idle(500);
        assertNotNull(TestHost.findText(tabs.getWindow().getDecorView(), "RESTART"));
    }

    @Test
    public void aTopPriorityUpdateIsImmediate() throws Exception {
        FakeAppUpdateManager store = ShadowAppUpdateManagerFactory.store();
        store.setUpdateAvailable(2);
        store.setUpdatePriority(5);
        TestHost.startTabHost();
        assertTrue(store.isImmediateFlowVisible());
    }

    @Test
    public void withoutAnUpdateNothingIsOffered() throws Exception {
        // No setUpdateAvailable call is made, so the fake reports no update and neither flow
        // should open.
        FakeAppUpdateManager store = ShadowAppUpdateManagerFactory.store();
        TestHost.startTabHost();
        assertFalse(store.isConfirmationDialogVisible());
        assertFalse(store.isImmediateFlowVisible());
    }
}
