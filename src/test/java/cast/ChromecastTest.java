/*
 * Exercises casting from the tab host against the stub server. The session manager is backed by
 * ShadowSessionManager, so a device can be picked without hardware. Most tests start the tab host
 * and pick "Living Room TV" through sessions. They then play channel-1 through openViewable or a
 * start-page card, and read what the cast session's remote media client holds with castMedia. Some
 * tests first rewrite the stub server's data files, in the directory startServer returns, to drop
 * the chromecast feature or put a PIN on the channel. They do this before startTabHost loads the
 * data.
 */
package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.api.DataManagerHolder;
import app.di.ViewIds;
import app.parentalcontrol.PinCodeDialog;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.chromecast.ExpandedCastControlActivity;
import com.bradatra.android.mamo.common.parentalcontrol.PinCodeView;
import com.bradatra.android.mamo.ui.contentlist.longview.LongViewItemAdapter;
import com.bradatra.android.mamo.ui.player.PlayerActivity;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import start.TestHost;
import stubs.host.ShadowSessionManager;
import ui.startpage.StartPageTest;

/** Chromecast from the tab host: the cast button, casting a channel to a picked device, the PIN first, the expanded controller. */
@RunWith(RobolectricTestRunner.class)
public class ChromecastTest {
    /**
     * The stub server's data directory. Edits made here before startTabHost change what the app
     * loads.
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

    private static MenuItem castButton(BottomNavigationActivity tabs) {
        Toolbar toolbar = TestHost.find(tabs.getWindow().getDecorView(), Toolbar.class);
        // findItem returns null when the toolbar's menu has no such item, which is how the cast
        // button's absence is checked.
        return toolbar.getMenu().findItem(ViewIds.media_route_menu_item);
    }

    private static ViewableInterface channel() {
        // Fetches channel-1 the way the app does, from the shared data manager's metadata service,
        // blocking until its first value.
        return DataManagerHolder.INSTANCE.getDataManager().getMetaDataService().getViewable("channel-1").toBlocking().first();
    }

    private static ShadowSessionManager sessions(BottomNavigationActivity tabs) {
        // Shadow.extract returns the Robolectric shadow behind the real session manager; tests
        // call pickDevice on it.
        return Shadow.extract(CastContext.getSharedInstance(tabs).getSessionManager());
    }

    private static MediaInfo castMedia(BottomNavigationActivity tabs) {
        SessionManager sessionManager = CastContext.getSharedInstance(tabs).getSessionManager();
        return sessionManager.getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
    }

    @Test
    public void theCastButtonShowsWithTheChromecastFeature() throws Exception {
        MenuItem button = castButton(TestHost.startTabHost());
        assertNotNull(button);
        assertTrue(button.isVisible());
    }

    @Test
    public void withoutTheChromecastFeatureThereIsNoCastButton() throws Exception {
        Path config = data.resolve("partner-config.json");
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // The removed text includes the comma before the entry, so the JSON stays valid. If the
        // text doesn't match exactly, replace changes nothing and the feature stays on.
        Files.write(config, text.replace(",\n    \"chromecast\": { \"receiverId\": \"CC1AD845\" }", "").getBytes(StandardCharsets.UTF_8));
        BottomNavigationActivity tabs = TestHost.startTabHost();
        assertNull(castButton(tabs));
        // Without the feature, no cast manager is created either.
        assertNull(tabs.castManager);
    }

    @Test
    public void withASessionPlayingAChannelSendsItToTheDevice() throws Exception {
        BottomNavigationActivity tabs = TestHost.startTabHost();
        // Picking a device gives a current cast session, so playing a channel sends it to the
        // device instead of opening the player.
        sessions(tabs).pickDevice("Living Room TV");
        tabs.openViewable(tabs, channel(), null);
        TestHost.idle(1500);

        MediaInfo media = castMedia(tabs);
        assertNotNull(media);
        assertEquals("channel-1", media.getContentId());
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, media.getStreamType());
        // The subtitle names the picked device.
        assertEquals("Casting to Living Room TV", media.getMetadata().getString(MediaMetadata.KEY_SUBTITLE));
        assertEquals("channel-1", media.getCustomData().getString("viewableId"));
        // The entitlement token the stub server granted, good for the channel's preflight.
        String token = media.getCustomData().getString("entitlementId");
        // A non-null preflight answer shows that the cast carries a token the server accepts for
        // channel-1.
        assertNotNull(TestHost.call("GET", "api/playback/v1/preflight/channel-1?token=" + token + "&deviceId=d&deviceType=ANDROID", null));
        // No activity was started: playback went to the device, not to the local player.
        assertNull(TestHost.nextStartedActivity());
    }

    @Test
    public void aChannelCastFromTheStartPageIsTitledWithTheProgrammeOnNow() throws Exception {
        BottomNavigationActivity tabs = TestHost.startTabHost();
        sessions(tabs).pickDevice("Living Room TV");
        RecyclerView rows = tabs.findViewById(ViewIds.startPageRecyclerView);
        // The first start-page row and its own horizontal list of cards.
        RecyclerView tonight = rows.getChildAt(0).findViewById(ViewIds.startPageRowRv);
        ((LongViewItemAdapter.ItemViewHolder) tonight.findViewHolderForAdapterPosition(0)).getCardButtonPlay().performClick();
        TestHost.idle(1500);

        // The cast title is the programme on now in that row, as StartPageTest.nowOn works it out.
        assertEquals(StartPageTest.nowOn("tonight"), castMedia(tabs).getMetadata().getString(MediaMetadata.KEY_TITLE));
    }

    @Test
    public void withoutASessionTheLocalPlayerOpens() throws Exception {
        BottomNavigationActivity tabs = TestHost.startTabHost();
        sessions(tabs).pickDevice("Living Room TV");
        // The user stops casting.
        CastContext.getSharedInstance(tabs).getSessionManager().endCurrentSession(true);
        // With the session ended, the same call falls back to starting PlayerActivity.
        tabs.openViewable(tabs, channel(), null);
        Intent next = TestHost.nextStartedActivity();
        assertNotNull(next);
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPinProtectedChannelAsksForThePinBeforeCasting() throws Exception {
        Path playables = data.resolve("playables.json");
        String text = new String(Files.readAllBytes(playables), StandardCharsets.UTF_8);
        // Adds a pinCode of 1234 to channel-1's entry. This relies on the file containing exactly
        // "channel-1": { as text.
        Files.write(playables, text.replace("\"channel-1\": {", "\"channel-1\": {\"pinCode\": \"1234\",").getBytes(StandardCharsets.UTF_8));
        BottomNavigationActivity tabs = TestHost.startTabHost();
        sessions(tabs).pickDevice("Living Room TV");
        tabs.openViewable(tabs, channel(), null);
        TestHost.idle(1500);

        // The tab host keeps the dialog it shows in pinCodeDialog.
        PinCodeDialog pin = tabs.pinCodeDialog;
        assertNotNull(pin);
        assertTrue(pin.isShowing());
        // Nothing is cast while the PIN is being asked for.
        assertNull(castMedia(tabs));
        // Typing the fourth digit hands the code on, as PinCodeViewTest checks. The right code
        // closes the dialog and lets the cast go ahead.
        TestHost.find(pin.getDialog().getWindow().getDecorView(), PinCodeView.class).append("1234");
        TestHost.idle(1500);

        assertFalse(pin.isShowing());
        assertEquals("channel-1", castMedia(tabs).getContentId());
    }

    @Test
    public void theExpandedControllerShowsTheSessionsMedia() throws Exception {
        BottomNavigationActivity tabs = TestHost.startTabHost();
        sessions(tabs).pickDevice("Living Room TV");
        tabs.openViewable(tabs, channel(), null);
        TestHost.idle(1500);

        // Built without an intent, so what the controller shows can only come from the current
        // cast session.
        ExpandedCastControlActivity controller = Robolectric.buildActivity(ExpandedCastControlActivity.class).setup().get();
        assertFalse(controller.isFinishing());
        assertEquals("Casting to Living Room TV", controller.getSupportActionBar().getSubtitle().toString());
        assertEquals("channel-1", controller.getUIMediaController().getRemoteMediaClient().getMediaInfo().getContentId());
    }
}
