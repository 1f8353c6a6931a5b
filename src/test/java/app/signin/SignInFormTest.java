/*
 * Drives the e-mail sign-in, registration and password-reset screens under Robolectric against the
 * stub server, and checks the field errors, dialogs, toasts and stored session that the server's
 * answers produce. openFromWelcome builds each activity from the intent the previous one started,
 * so tests follow the app's own navigation from splash to Welcome to a form. fields and submit
 * fill a form's AuthTextInputView fields in layout order and then tap the last child of its page.
 * A final test opens the settings tab and checks that confirming sign-out clears the session and
 * sends the app back to its splash.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.ui.authentication.login.LoginActivity;
import com.bradatra.android.mamo.ui.authentication.register.RegisterActivity;
import com.bradatra.android.mamo.ui.authentication.views.AuthTextInputView;
import com.bradatra.android.mamo.ui.forgotpassword.ForgotPasswordActivity;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.settings.view.SettingsUserInfoView;
import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.android.mamo.ui.welcome.WelcomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.TestHost;

/** The e-mail forms from the start: the server's answers reach the form, and a forgotten password is reset; Settings signs out. */
@RunWith(RobolectricTestRunner.class)
public class SignInFormTest {
    @Before
    public void startServer() throws Exception {
        // No sign-in is done here, and openFromWelcome expects the splash to go to Welcome.
        TestHost.startServer();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    /** Splash, then Welcome, then the screen its button with that label opens. */
    static <T extends Activity> T openFromWelcome(Class<T> screen, String label) throws Exception {
        // The splash is only set up; the intent it starts is picked up next and built by hand.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent welcome = TestHost.nextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        Activity welcomeScreen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // assertTrue fails when tap reports that no view with that label was tapped.
        assertTrue(TestHost.tap(welcomeScreen.getWindow().getDecorView(), label));
        Intent next = TestHost.nextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        TestHost.idle(200);
        return opened;
    }

    /**
     * Walks the tree depth-first and adds each AuthTextInputView in child order, so the list
     * follows the layout order that submit relies on. An AuthTextInputView that is also a
     * ViewGroup is searched inside as well.
     */
    private static List<AuthTextInputView> fields(View view, List<AuthTextInputView> found) {
        if (view instanceof AuthTextInputView) found.add((AuthTextInputView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    static List<AuthTextInputView> fields(AbstractAuthActivity screen) {
        // Only the form page, thirdLayout, is searched.
        return fields(screen.getBinding().thirdLayout, new ArrayList<>());
    }

    /** Types into the page's fields, in order, and taps its button. */
    static void submit(AbstractAuthActivity screen, String... values) throws Exception {
        // With fewer values than fields, the remaining fields are left as they are; with more
        // values than fields, get throws IndexOutOfBoundsException.
        List<AuthTextInputView> fields = fields(screen);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).getBinding().textField.setText(values[i]);
        }
        ViewGroup page = screen.getBinding().thirdLayout;
        // The page's last child is the button that submits the form.
        page.getChildAt(page.getChildCount() - 1).performClick();
        // 1.5 s leaves time for the request to reach the stub server and for its answer to come
        // back.
        TestHost.idle(1500);
    }

    private static LoginActivity loginForm() throws Exception {
        LoginActivity login = openFromWelcome(LoginActivity.class, "Log in");
        // The chooser offers the social providers and the e-mail method.
        assertTrue(TestHost.tap(login.getBinding().thirdLayout, "Log in"));
        TestHost.idle(200);
        return login;
    }

    /**
     * Reads the standard message view of the latest dialog, and fails if no dialog was shown.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageOnTheForm() throws Exception {
        LoginActivity login = loginForm();
        submit(login, "viewer@example.com", "not-the-password");
        // A refused sign-in must store no session.
        assertNull(SharedPreferencesHelper.getSession(login));
        List<AuthTextInputView> fields = fields(login);
        // The typed e-mail stays in its field.
        assertEquals("viewer@example.com", fields.get(0).getBinding().textField.getText().toString());
        // The server's message appears as the error of the password field.
        assertEquals("wrong e-mail address or password", String.valueOf(fields.get(1).getBinding().textInputLayout.getError()));
    }

    @Test
    public void anEmptyFieldIsRefusedOnTheFormAndNothingIsSent() throws Exception {
        LoginActivity login = loginForm();
        submit(login, "viewer@example.com", "");
        assertNull(SharedPreferencesHelper.getSession(login));
        // No dialog at all shows the empty field was caught on the form itself.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LocalizationExtensionsKt.getLocalizedString(login, StringIds.auth_this_field_is_required),
                String.valueOf(fields(login).get(1).getBinding().textInputLayout.getError()));
    }

    @Test
    public void aDuplicateEmailShowsTheEmailInUseMessage() throws Exception {
        RegisterActivity register = openFromWelcome(RegisterActivity.class, "Sign up");
        assertTrue(TestHost.tap(register.getBinding().thirdLayout, "Create an account"));
        TestHost.idle(200);
        // Registration takes two pages, e-mail and password first, then the name. The capital V
        // still collides with the existing account.
        submit(register, "Viewer@example.com", "another-password");
        submit(register, "Another Viewer");
        assertNull(SharedPreferencesHelper.getSession(register));
        assertEquals(LocalizationExtensionsKt.getLocalizedString(register, StringIds.auth_email_in_use_error), dialogMessage());
    }

    @Test
    public void forgotPasswordSendsTheTypedAddressAndShowsSuccess() throws Exception {
        LoginActivity login = loginForm();
        // The address is typed before the link is tapped, so the reset screen receives it.
        fields(login).get(0).getBinding().textField.setText("viewer@example.com");
        assertTrue(TestHost.tap(login.getBinding().thirdLayout, "Forgot your password?"));
        Intent next = TestHost.nextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        TestHost.idle(200);
        TestHost.tap(reset.getWindow().getDecorView(), "Send");
        TestHost.idle(1500);
        assertEquals(LocalizationExtensionsKt.getLocalizedString(reset, common.R.string.forgot_password_success), ShadowToast.getTextOfLatestToast());
        // On success, the reset screen finishes itself.
        assertTrue(reset.isFinishing());
    }

    @Test
    public void forgotPasswordOfAnUnknownAddressShowsTheError() throws Exception {
        LoginActivity login = loginForm();
        fields(login).get(0).getBinding().textField.setText("nobody@example.com");
        assertTrue(TestHost.tap(login.getBinding().thirdLayout, "Forgot your password?"));
        Intent next = TestHost.nextStartedActivity();
        // The login screen hands the typed address to the reset screen in the intent.email extra.
        assertEquals("nobody@example.com", next.getStringExtra("intent.extra.email"));
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        TestHost.idle(200);
        TestHost.tap(reset.getWindow().getDecorView(), "Send");
        TestHost.idle(1500);
        // No toast means the success path did not run.
        assertNull(ShadowToast.getTextOfLatestToast());
        TextView error = TestHost.findText(reset.getWindow().getDecorView(),
                LocalizationExtensionsKt.getLocalizedString(reset, common.R.string.forgot_password_error));
        assertNotNull(error);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void forgotPasswordLeftAndReopenedWhileSendingStillShowsSuccess() throws Exception {
        LoginActivity login = loginForm();
        fields(login).get(0).getBinding().textField.setText("viewer@example.com");
        assertTrue(TestHost.tap(login.getBinding().thirdLayout, "Forgot your password?"));
        ActivityController<ForgotPasswordActivity> reset = Robolectric.buildActivity(ForgotPasswordActivity.class, TestHost.nextStartedActivity()).setup();
        TestHost.idle(200);
        TestHost.tap(reset.get().getWindow().getDecorView(), "Send");
        // The user switches to another app before the answer comes, then back.
        reset.pause().stop().restart().resume();
        TestHost.idle(1500);
        // The answer that arrives after the round of stop and resume still reaches the same
        // activity and shows its toast.
        assertEquals(LocalizationExtensionsKt.getLocalizedString(reset.get(), common.R.string.forgot_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.get().isFinishing());
    }

    @Test
    public void welcomeOpenedForAnotherScreenStillOpensLogIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Welcome is given another destination in its extra, and its Log in button must still open
        // the login screen.
        Intent welcome = TestHost.nextStartedActivity().putExtra("intent_data_destination_activity", "BottomNavigationActivity");
        Activity welcomeScreen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        assertTrue(TestHost.tap(welcomeScreen.getWindow().getDecorView(), "Log in"));
        assertEquals(LoginActivity.class.getName(), TestHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsShowsTheSignOutLabelAndItsYesSignsOut() throws Exception {
        BottomNavigationActivity tabs = TestHost.startTabHost();
        ((TabLayout) tabs.findViewById(com.bradatra.android.mamo.R.id.tabLayout)).getTabAt(4).select();
        TestHost.idle(500);
        SettingsUserInfoView general = TestHost.find(tabs.getWindow().getDecorView(), SettingsUserInfoView.class);
        String label = LocalizationExtensionsKt.getLocalizedString(tabs, StringIds.signout_title);
        assertFalse(label.isEmpty());
        assertEquals(label, general.binding.second.getText().toString());
        // A positive width shows the label is laid out, not merely set.
        assertTrue(general.binding.second.getWidth() > 0);
        assertTrue(TestHost.tap(general, label));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(200);
        // The session must be gone after the sign-out is confirmed.
        assertNull(SharedPreferencesHelper.getSession(tabs));
        // The app starts again from its launcher.
        assertEquals(SplashActivity.class.getName(), TestHost.nextStartedActivity().getComponent().getClassName());
    }
}
