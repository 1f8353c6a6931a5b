/*
 * Drives social sign-in end to end against the stub server. Each test first primes a provider
 * shadow with an identity and an address. It then taps that provider on the login screen's chooser
 * through signInWith, and checks the stored session and the started screens with assertSignedInAs.
 * An identity the server knows signs straight in. An unknown one shows a terms dialog, which
 * acceptTerms confirms. A Facebook answer without an address first shows a dialog that asks for
 * one. The server is started before and stopped after every test, so nothing carries over between
 * tests.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.ui.authentication.login.LoginActivity;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.views.AuthEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.TestHost;
import stubs.host.ShadowGoogleSignIn;
import stubs.host.ShadowLoginManager;

/** Google and Facebook sign-in from the start: a known identity signs in, an unknown one signs up after the terms. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    /** Taps the provider's button on the login screen's chooser and lets the sign-in run. */
    private static LoginActivity signInWith(int providerName) throws Exception {
        // Reaches the login screen the way a user does, through the welcome screen's "Log in"
        // entry, using the helper shared with SignInFormTest.
        LoginActivity login = SignInFormTest.openFromWelcome(LoginActivity.class, "Log in");
        // The button is found by its localized label, so the tap fails if the provider's name is
        // not shown in the chooser's layout.
        assertTrue(TestHost.tap(login.getBinding().thirdLayout, LocalizationExtensionsKt.getLocalizedString(login, providerName)));
        // Leaves 1500 ms for the provider shadow's answer and the server round trip before the
        // caller checks the outcome.
        TestHost.idle(1500);
        return login;
    }

    /** The session stored is that e-mail address's, and the tab host opened. */
    private static void assertSignedInAs(String email) {
        // If no session was stored, getEmail is called on null and the test fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(email, SharedPreferencesHelper.getSession(RuntimeEnvironment.getApplication()).getEmail());
        List<String> started = new ArrayList<>();
        // Drains every activity start recorded on the application, oldest first, so the tab host
        // is found even when other screens were started before it. An intent with no component is
        // listed by its action.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        // The list of started screens is the failure message, so a failure shows what opened
        // instead of the tab host.
        assertTrue(started.toString(), started.contains(BottomNavigationActivity.class.getName()));
    }

    /** The terms dialog shows the address; accepting signs up. */
    private static void acceptTerms(String email) throws Exception {
        // This is the terms dialog only because acceptTerms runs straight after the step that
        // shows it.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull(terms);
        assertNotNull(TestHost.findText(terms.getWindow().getDecorView(), email));
        // The Button that TestHost.find returns from the dialog's views is clicked as the accept
        // button.
        TestHost.find(terms.getWindow().getDecorView(), Button.class).performClick();
        TestHost.idle(1500);
    }

    @Test
    public void googleSignInOfAKnownIdentitySignsIn() throws Exception {
        ShadowGoogleSignIn.signInAs("google-second", "second@example.com");
        signInWith(StringIds.auth_google_provider_name);
        assertSignedInAs("second@example.com");
    }

    @Test
    public void googleSignInOfAnUnknownIdentityGoesThroughTheTermsToSignUp() throws Exception {
        ShadowGoogleSignIn.signInAs("google-new", "new@example.com");
        LoginActivity login = signInWith(StringIds.auth_google_provider_name);
        // An unknown identity has no session yet; it signs in only once the terms are accepted.
        assertNull(SharedPreferencesHelper.getSession(login));
        acceptTerms("new@example.com");
        assertSignedInAs("new@example.com");
        // A non-null login answer for google-new shows that the sign-up registered the identity on
        // the server.
        assertNotNull(TestHost.call("POST", "api/signin/v1/google/login", "{\"identity\":\"google-new\",\"accessKey\":\"t\"}"));
    }

    @Test
    public void facebookSignInOfAKnownIdentitySignsIn() throws Exception {
        ShadowLoginManager.signInAs("facebook-viewer", "viewer@example.com");
        signInWith(StringIds.auth_facebook_provider_name);
        assertSignedInAs("viewer@example.com");
    }

    @Test
    public void facebookWithoutAnEmailAsksForOneRefusesAnEmptyOneThenSignsUp() throws Exception {
        // A null address makes the app ask for one before it shows the terms.
        ShadowLoginManager.signInAs("facebook-new", null);
        LoginActivity login = signInWith(StringIds.auth_facebook_provider_name);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AuthEditText email = TestHost.find(dialog.getWindow().getDecorView(), AuthEditText.class);
        // Confirming while the field is still empty must leave the dialog open and store no
        // session.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.idle(200);
        assertTrue(dialog.isShowing());
        assertNull(SharedPreferencesHelper.getSession(login));
        email.setText("fb-new@example.com");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.idle(1500);
        // Once a non-empty address is confirmed, the dialog closes and the terms dialog becomes
        // the latest dialog that acceptTerms reads.
        assertFalse(dialog.isShowing());
        acceptTerms("fb-new@example.com");
        assertSignedInAs("fb-new@example.com");
    }
}
