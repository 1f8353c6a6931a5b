/*
 * Checks that the tab host's telemetry reaches the stub server. The test opens the tab host,
 * selects the second tab, and reads back the events the server recorded as "action component"
 * strings. The start page's view, the menu click and the EPG page view must all arrive, and the
 * click exactly once, so a listener attached twice would fail the test.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.TestHost;

/** The partner config's telemetry provider sends the tab host's screen views and tab clicks to the backend. */
@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    @Test
    public void screenViewsAndTabClicksReachTheServer() throws Exception {
        BottomNavigationActivity tabs = TestHost.startTabHost();
        // Lets the start page's view be reported before the tab changes.
        TestHost.idle(500);
        ((TabLayout) tabs.findViewById(com.bradatra.android.mamo.R.id.tabLayout)).getTabAt(1).select();
        TestHost.idle(1000);
        // The events the stub server recorded from the app, as a JSON array of objects with action
        // and component fields.
        String reports = TestHost.call("GET", "api/tracker/v1/telemetry-events", null);
        com.google.gson.JsonArray sent = com.google.gson.JsonParser.parseString(reports).getAsJsonArray();
        java.util.List<String> actions = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement report : sent) {
            actions.add(report.getAsJsonObject().get("action").getAsString() + " " + report.getAsJsonObject().get("component").getAsString());
        }
        // The full action list is the failure message, so a failure shows what was sent instead.
        assertTrue(actions.toString(), actions.contains("page_view start"));
        assertTrue(actions.toString(), actions.contains("click Menu"));
        assertTrue(actions.toString(), actions.contains("page_view EPG"));
        // Each event is reported once.
        assertEquals(actions.toString(), 1, java.util.Collections.frequency(actions, "click Menu"));
    }
}
