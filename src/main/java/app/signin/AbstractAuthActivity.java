/*
 * A base activity that draws the auth form into a data-bound layout and forwards every lifecycle
 * and user event to a SignInPresenter, which the subclass creates through initPresenter. The
 * presenter calls back through AuthView to show either provider and method buttons or one page of
 * input fields; both rebuild thirdLayout from scratch and reset the inputs list. Field changes
 * gather the page's values for the presenter, and onSignInSuccess saves the session and leaves the
 * screen.
 */
package app.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.api.ErrorMapper;
import app.databinding.MultiTextBinding;
import app.di.LayoutIds;
import app.extensions.AndroidExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.login.EmailInputDialog;
import app.login.TermsDialog;
import app.misc.StringIds;
import app.time.ServerTimeSync;
import app.ui.BaseActivity;
import app.ui.util.AppContextKt;
import auth.AuthInput;
import auth.AuthProvider;
import com.bradatra.android.mamo.api.model.InputField;
import com.bradatra.android.mamo.api.model.InputGroup;
import com.bradatra.android.mamo.api.model.Login;
import com.bradatra.android.mamo.api.model.SignInMethod;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.ui.authentication.views.AuthCheckboxInputView;
import com.bradatra.android.mamo.ui.authentication.views.AuthForgotPasswordLabelView;
import com.bradatra.android.mamo.ui.authentication.views.AuthNumberInputView;
import com.bradatra.android.mamo.ui.authentication.views.AuthPickerInputView;
import com.bradatra.android.mamo.ui.authentication.views.AuthTextInputView;
import com.bradatra.api.service.signin.model.BradatraSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import presenter.LoginParams;

/**
 * Base of the login and register screens. It shows the title and subtitle, the social providers or
 * the sign-in methods to choose from, then the form of the chosen method one page at a time, and
 * sends each page's input to the presenter. A successful sign-in stores the session and opens the
 * tabs, or returns to the screen that asked for it.
 */
public abstract class AbstractAuthActivity extends BaseActivity implements AuthView {
    /** An e-mail to start with, e.g. from a social sign-in that found no account. */
    public static final String EXTRA_EMAIL = "intent.extra.email";

    /**
     * Set in onCreate; the title, subtitle, content and bottom-row containers all live in it.
     */
    private MultiTextBinding binding;
    /**
     * Null until initViews has run initPresenter; every forwarding method below assumes it is set.
     */
    private SignInPresenter presenter;
    /**
     * The input views of the page now shown, in field order; cleared whenever the content is
     * rebuilt, so validation and getCurrentEmail never read an earlier page's fields.
     */
    private final List<AuthInput> inputs = new ArrayList<>();

    public abstract void setupButtonListeners();

    /** Resolves the screen's settings and calls initPresenter. */
    public abstract void initViews();

    public final MultiTextBinding getBinding() {
        return binding;
    }

    public final SignInPresenter getPresenter() {
        return presenter;
    }

    /**
     * Always builds an AuthFormPresenter, whichever screen calls it.
     */
    public final void initPresenter(LoginParams params) {
        presenter = new AuthFormPresenter(params);
    }

    /** The auth screens are reached without a session. */
    @Override
    public boolean shouldInitialize() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_authentication);
        binding.titleText.setText(getLoginTitle());
        binding.subtitleText.setText(getDefaultDescription());
        // initViews must run before anything touches the presenter, since it is what creates it.
        initViews();
        setupButtonListeners();
        // State is restored only on recreation; the e-mail extra is stored after it under the
        // email key, which getCurrentEmail falls back to.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        }
        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        if (email != null) {
            Map<String, Object> store = new HashMap<>();
            store.put("email", email);
            presenter.storeInput(store);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter lives as long as the activity and is released here.
        presenter.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter, whatever its requestCode.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The presenter returns true when it handled back itself; only otherwise does the activity
        // close.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    // Hooks of the login screen; the defaults serve the register screen.

    public String getLoginTitle() {
        return "";
    }

    public String getDefaultDescription() {
        return "";
    }

    /**
     * The defaults below all show the register-failure title, with the message chosen per case.
     */
    public void showLoginFailed() {
        showRegisterError(StringIds.login_failed_to_login_message);
    }

    public void showLoginError(int messageResId) {
        showRegisterError(messageResId);
    }

    public void onLoginError(Throwable throwable) {
        // The message comes from ErrorMapper for the throwable, under the register-failure title.
        AndroidExtensionsKt.showErrorDialog(this, LocalizationExtensionsKt.getLocalizedString(this, StringIds.auth_failed_to_register),
                ErrorMapper.INSTANCE.getErrorMessage(this, throwable));
    }

    // Hooks of the register screen.

    public String getRegisterTitle() {
        return "";
    }

    public void showRegisterError(int messageResId) {
        AndroidExtensionsKt.showErrorDialog(this, LocalizationExtensionsKt.getLocalizedString(this, StringIds.auth_failed_to_register),
                LocalizationExtensionsKt.getLocalizedString(this, messageResId));
    }

    public void showEmailAlreadyInUseMessage() {
        showRegisterError(StringIds.auth_email_in_use_error);
    }

    // AuthView

    @Override
    public void showSignInProviders(List providers, SignInMethod[] signInMethods, boolean initial) {
        inputs.clear();
        LinearLayout container = binding.thirdLayout;
        container.removeAllViews();
        // Titles go back to the screen defaults, replacing the title of any page shown before.
        binding.titleText.setText(getLoginTitle());
        binding.subtitleText.setText(getDefaultDescription());
        for (Object item : providers) {
            // Each element is cast to AuthProvider; the raw List gives no other guarantee.
            AuthProvider provider = (AuthProvider) item;
            AuthButton button = new AuthButton(this);
            button.setText(LocalizationExtensionsKt.getLocalizedString(this, provider.getTitle()));
            button.setOnClickListener(view -> presenter.onAuthenticate(this, provider));
            container.addView(button);
        }
        // Every configured method gets its button, so the form of any of them can be opened.
        for (SignInMethod signInMethod : signInMethods) {
            AuthButton button = new AuthButton(this);
            // A Login shows its own title; any other method, such as a register one, gets the
            // register title.
            button.setText(signInMethod instanceof Login ? ((Login) signInMethod).getTitle() : getRegisterTitle());
            button.setOnClickListener(view -> presenter.startSignIn(signInMethod));
            container.addView(button);
        }
    }

    @Override
    public void restoreStore(Map store) {
        presenter.storeInput(store);
    }

    @Override
    public void showInputGroup(InputGroup inputGroup, String buttonLabel, boolean isLastGroup, boolean forward) {
        inputs.clear();
        LinearLayout container = binding.thirdLayout;
        container.removeAllViews();
        binding.titleText.setText(inputGroup.getTitle());
        binding.subtitleText.setText(inputGroup.getBody());
        List<InputField> fields = inputGroup.getInputFields();
        // Only the last field gets the last-field flag: with two fields, index 1 is the one where
        // i == size - 1.
        for (int i = 0; i < fields.size(); i++) {
            InputField field = fields.get(i);
            AuthInput input = createInput(field);
            // Each field starts from the value and error the presenter keeps under its key, so a
            // rebuilt page shows them again.
            input.bind(field, i == fields.size() - 1, presenter.getFieldError(field.getKey()),
                    presenter.getInputValue(field.getKey()), () -> {
                        onInputsChanged();
                        return Unit.INSTANCE;
                    });
            inputs.add(input);
            container.addView((View) input);
        }
        SignInMethod signInMethod = presenter.getSignInMethod();
        // The forgot-password label appears only for a Login method whose config has a
        // forgot-password entry.
        if (signInMethod instanceof Login && ((Login) signInMethod).getForgotPassword() != null) {
            AuthForgotPasswordLabelView forgotPassword = new AuthForgotPasswordLabelView(this);
            // The label is bound with the e-mail known when the page is built.
            forgotPassword.bind(getCurrentEmail(), ((Login) signInMethod).getForgotPassword().getTriggerLabel());
            // The address typed so far, when the label is tapped.
            forgotPassword.setOnClickListener(view -> AuthForgotPasswordLabelView.openForgotPassword(forgotPassword, getCurrentEmail(), view));
            container.addView(forgotPassword);
        }
        AuthButton submit = new AuthButton(this);
        // Without a label from the presenter, the button reads login or register by the method's
        // kind.
        if (buttonLabel != null) {
            submit.setText(buttonLabel);
        } else {
            submit.setText(LocalizationExtensionsKt.getLocalizedString(this,
                    signInMethod instanceof Login ? StringIds.login_button : StringIds.register_button));
        }
        submit.setOnClickListener(new ClickHandler(this));
        container.addView(submit);
    }

    /**
     * A page is sent when every field passes its validation: its values go to the presenter, which
     * moves on to the next page or, on the last one, sends the request.
     */
    void onInputsChanged() {
        boolean valid = true;
        Map<String, Object> store = new HashMap<>();
        for (AuthInput input : inputs) {
            // &= does not short-circuit, so validate runs on every input even after one has
            // failed.
            valid &= input.validate();
            Object value = input.getValue();
            // Null values are left out of the map rather than stored as null: two inputs, one
            // returning null, give a one-entry map.
            if (value != null) {
                store.put(input.getKey(), value);
            }
        }
        // Nothing goes to the presenter while any field fails, though the map was built.
        if (valid) {
            presenter.restoreAndStart(store, this);
        }
    }

    /** Puts the bottom row (the switch to the other auth screen) in place again. */
    void inflateChooseProviderBottom() {
        // Emptied first so the subclass hook starts from an empty bottom row.
        binding.switchContainer.removeAllViews();
        setupButtonListeners();
    }

    private AuthInput createInput(InputField field) {
        // Upper-cased with Locale.ROOT so the device language cannot change the match; a null or
        // unknown type gets a text input. Example: number becomes NUMBER and yields a number
        // input.
        String inputType = field.getInputType() != null ? field.getInputType().toUpperCase(Locale.ROOT) : "";
        switch (inputType) {
            case "PICKER":
                return new AuthPickerInputView(this);
            case "CHECKBOX":
                return new AuthCheckboxInputView(this);
            case "NUMBER":
                return new AuthNumberInputView(this);
            default:
                return new AuthTextInputView(this);
        }
    }

    @Override
    public void onSignInSuccess(BradatraSession session, SignInMethod signInMethod) {
        // The session is saved and its token handed to ServerTimeSync before any next screen is
        // opened.
        SharedPreferencesHelper.saveSession(this, session);
        ServerTimeSync.setDeviceToken(session.getToken());
        // Started for a result, the screen returns RESULT_OK to its caller; otherwise it opens the
        // navigation screen. Both paths finish this one.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            AppContextKt.startNavigationActivity(this);
        }
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        // Presenter errors go through the login-error hook, which subclasses may override.
        onLoginError(throwable);
    }

    @Override
    public void showMessage(int messageResId) {
        showLoginError(messageResId);
    }

    @Override
    public void resendVerificationEmail(String email, int icon) {
        // Accepting the terms signs up with the provider's credentials.
        new TermsDialog(this).showTerms(email, icon, () -> {
            presenter.onRetry();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showPasswordResetDialog() {
        // The address typed in the dialog goes to the presenter.
        new EmailInputDialog(this, email -> {
            presenter.onEmailEntered(email);
            return Unit.INSTANCE;
        }).show();
    }

    @Override
    public String getCurrentEmail() {
        // Order: a non-null identity field on the current page, then the presenter's stored
        // identity, then its stored email, else an empty string. Example: a page with no identity
        // field and a stored email returns that email.
        for (AuthInput input : inputs) {
            if ("identity".equals(input.getKey()) && input.getValue() != null) {
                return input.getValue().toString();
            }
        }
        Object identity = presenter.getInputValue("identity");
        if (identity == null) {
            identity = presenter.getInputValue("email");
        }
        return identity != null ? identity.toString() : "";
    }
}
