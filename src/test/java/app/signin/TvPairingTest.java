/*
 * Plays both sides of TV pairing against the stub server. Setup registers a TV through the
 * device-auth endpoints, keeping its codes in tv, and signs a user in. openPairing carries the
 * TV's user code as a pairing link through the splash and the tab host into the pairing screen.
 * poll asks for the TV's token the way the TV would. Confirm must make poll return the signed-in
 * user's session. Cancel must leave the code unknown and the poll empty.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import app.startup.DeepLinkType;

import com.bradatra.android.mamo.ui.authentication.qrcode.QRCodeActivity;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.api.service.signin.model.BradatraSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import start.TestHost;
import tv.pairing.PairingPresenterImpl;

/** A TV asks to be paired; the signed-in user's pairing link shows the TV, and Confirm or Cancel answers it. */
@RunWith(RobolectricTestRunner.class)
public class TvPairingTest {
    /**
     * The server's answer to the TV's code request. Its userCode goes into the pairing link, and
     * its deviceCode goes into each poll.
     */
    private JsonObject tv;
    private BradatraSession session;

    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
        // Points the pairing presenter's device-auth endpoint, read through this system property,
        // at the stub server. stopServer clears it so later tests don't see it.
        System.setProperty(PairingPresenterImpl.DEVICE_AUTH_URL, TestHost.url("device-auth"));
        tv = JsonParser.parseString(TestHost.call("POST", "device-auth/code", "{\"vendor\":\"Acme\",\"model\":\"Vision 55\"}")).getAsJsonObject();
        // Kept so the user id the TV receives can be compared with this user's.
        session = TestHost.signIn();
    }

    @After
    public void stopServer() {
        System.clearProperty(PairingPresenterImpl.DEVICE_AUTH_URL);
        TestHost.stopServer();
    }

    /** The splash opens the tab host, which is handed the pairing link and opens the pairing screen. */
    private QRCodeActivity openPairing() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash only starts the tab host; its recorded intent is then built by hand, so the
        // pairing link can be added to it.
        Intent tabs = TestHost.nextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), tabs.getComponent().getClassName());
        DeepLinkType link = DeepLinkType.QRCODE;
        // The TV's user code is the link's argument; the pairing screen uses it to find the
        // request.
        link.setArgument(tv.get("userCode").getAsString());
        ShadowChoreographer.setPaused(true);
        // The link travels to the tab host in the "intent_data_deep_link" extra of its own intent.
        Robolectric.buildActivity(BottomNavigationActivity.class, tabs.putExtra("intent_data_deep_link", link)).setup();
        Intent next = TestHost.nextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), next.getComponent().getClassName());
        QRCodeActivity pairing = Robolectric.buildActivity(QRCodeActivity.class, next).setup().get();
        // Gives the pairing screen a second to fetch and show the TV's details.
        TestHost.idle(1000);
        return pairing;
    }

    private String poll() throws Exception {
        // The same request a TV sends while it waits. The answer is null while the pairing is
        // unanswered or refused.
        return TestHost.call("POST", "device-auth/token", "{\"deviceCode\":\"" + tv.get("deviceCode").getAsString() + "\"}");
    }

    @Test
    public void pairingShowsTheTvAndConfirmGivesItsPollTheUsersSession() throws Exception {
        QRCodeActivity pairing = openPairing();
        assertNotNull(TestHost.findText(pairing.getWindow().getDecorView(), "Pair your Acme Vision 55 with your account"));
        // Before the user answers, the TV's poll gets nothing.
        assertNull(poll());
        assertTrue(TestHost.tap(pairing.getWindow().getDecorView(),
                LocalizationExtensionsKt.getLocalizedString(pairing, StringIds.qr_code_verify_activity_confirm)));
        TestHost.idle(1000);
        String answer = poll();
        assertNotNull(answer);
        JsonObject tvSession = JsonParser.parseString(answer).getAsJsonObject();
        // The TV receives the signed-in user's own session, matched by user id.
        assertEquals(session.getUserId(), tvSession.get("userId").getAsString());
    }

    @Test
    public void cancelRefusesThePairing() throws Exception {
        QRCodeActivity pairing = openPairing();
        assertTrue(TestHost.tap(pairing.getWindow().getDecorView(),
                LocalizationExtensionsKt.getLocalizedString(pairing, StringIds.qr_code_verify_activity_cancel)));
        TestHost.idle(1000);
        // After Cancel the server no longer knows the user code, and the TV's poll stays empty.
        assertNull(TestHost.call("GET", "device-auth/code/check?userCode=" + tv.get("userCode").getAsString(), null));
        assertNull(poll());
    }
}
