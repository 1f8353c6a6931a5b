/*
 * Runs account deletion as a sequence of steps inside one card layout. A description comes first.
 * Tapping the card opens a password step, and tapping again posts the entered password and the
 * stored e-mail or open ID to the first configured login method's endpoint. A successful response
 * makes the presenter delete the account by the stored user ID. Every step change goes through
 * animateOutInputs, which swaps the views in sectionLayout. Presenter results arrive through the
 * AccountDeletionView callbacks; each shows a message step whose card tap restarts the app, closes
 * the screen or returns to the password step.
 */
package com.bradatra.android.mamo.ui.authentication.delete;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.account.deletion.AccountDeleter;
import app.account.deletion.AccountDeletionPresenter;
import app.account.deletion.AccountDeletionView;
import app.api.DataManagerHolder;
import app.databinding.AuthAboveInputBinding;
import app.databinding.ContentCardBinding;
import app.databinding.PasswordInputBindingBase;
import app.di.LayoutIds;
import app.di.TabNavigation;
import app.extensions.ViewExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import app.session.AppRestarter;
import app.ui.binding.ApiService;
import app.ui.binding.ConfigProvider;
import app.ui.binding.RequestAuthHelper;

import com.bradatra.android.mamo.api.internal.MamoGsonFactory;
import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.ForgotPassword;
import com.bradatra.android.mamo.api.model.Login;
import com.bradatra.android.mamo.api.model.SignInMethod;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.ui.forgotpassword.ForgotPasswordActivity;
import com.bradatra.api.service.signin.model.BradatraSession;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.text.StringsKt;

import rx.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.JsonObject;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public final class DeleteAccountActivity extends AppCompatActivity implements
    AccountDeletionView {

  public static final Companion Companion = new Companion(null);
  /**
   * Built on first use by getApiService under a synchronized lazy, so the Koin lookup runs once.
   * This activity is the ComponentCallbacks whose scope is searched, with no qualifier and no
   * parameters.
   */
  public final Lazy apiServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
      new ApiServiceInitializer(this, null, null));
  public ContentCardBinding binding;
  /**
   * Set only by onDeleteSucceeded. Once it is true, the toolbar item handled in
   * onOptionsItemSelected restarts the app instead of going back.
   */
  public boolean isDeleted;
  /**
   * Mirrors the last showLoading call. While it is true, onOptionsItemSelected ignores the toolbar
   * item it handles.
   */
  public boolean isLoading;
  public AccountDeleter presenter;
  /**
   * Display width in pixels, read in onCreate and passed to the slide helpers in animateOutInputs.
   */
  public int screenWidth;

  public final ApiService getApiService() {
    return (ApiService) this.apiServiceLazy.getValue();
  }

  /**
   * Sends the credentials to the login method's URL using its HTTP method. On success it asks the
   * presenter to delete the account; any error from the request shows the authentication error
   * step. params must be a List of Pair objects whose first and second values are Strings, or the
   * casts below throw.
   */
  public final void performDeleteRequest(final SignInMethod signInMethod, List params) {

    // Each pair becomes a string property, so the identity and accessKey pairs give a JSON object
    // with those two keys. A repeated key keeps its last value.
    JsonObject jsonParams = new JsonObject();
    for (Pair p2 : (List<Pair>) params) {
      jsonParams.addProperty((String) p2.getFirst(), (String) p2.getSecond());
    }
    String jsonString = MamoGsonFactory.getDefaultGson().toJson(jsonParams);

    // The request runs on the io scheduler and its results arrive on the main thread, so the
    // handlers below may touch views. The client key depends on whether the integration setting is
    // on in preferences.
    Observable sessionObservable =
        DataManagerHolder.INSTANCE.getDataManager().getPioneerService()
            .pioneerRequest(signInMethod.getUrl(),
                signInMethod.getHttpMethod(),
                jsonString,
                "okhttp/4.12.0",
                SharedPreferencesHelper.INSTANCE.isUseIntegration(this) ?
                    TabNavigation.INSTANCE.getTestClientKey() :
                    TabNavigation.INSTANCE.getClientKey(),
                BradatraSession.class,
                null,
                RequestAuthHelper.INSTANCE.getDeviceType(getApiService().getModel(), this),
                getApiService().getLanguage())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    final class SessionHandler extends Lambda implements Function1 {

      public SessionHandler() {
        super(1);
      }

      /**
       * The session emitted by the request is not read. The user ID comes from the session stored
       * in preferences, and if that session or its user ID is missing, nothing further happens and
       * the screen stays as it is.
       */
      public final void handleSession(BradatraSession bradatraSession) {
        BradatraSession savedSession = SharedPreferencesHelper.INSTANCE.getSession(
            DeleteAccountActivity.this);
        if (savedSession != null) {
          String userId = savedSession.getUserId();
          if (userId != null) {
            presenter.deleteUserAccount(userId);
          }
        }
      }

      @Override
      public Object invoke(Object bradatraSession) {
        handleSession((BradatraSession) bradatraSession);
        return Unit.INSTANCE;
      }
    }

    final Function1 sessionHandler = new SessionHandler();
    // Errors go to showAuthError, whose message step sends the user back to the password step.
    sessionObservable.subscribe(
        session -> sessionHandler.invoke(session),
        throwable -> {
          showAuthError();
        }
    );
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The presenter is created before the layout and receives this activity as its view.
    setPresenter(new AccountDeletionPresenter(this));

    // Kept in the field because every later step reads and replaces views through it.
    ContentCardBinding binding = (ContentCardBinding) DataBindingUtil
        .setContentView(this, LayoutIds.activity_delete_account);
    this.binding = binding;

    // The toolbar has to be installed before getSupportActionBar can return an action bar.
    setSupportActionBar(binding.contentSection.toolbar);

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }
    // Read before any step can animate, because animateOutInputs passes screenWidth to both slide
    // helpers.
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;

    ImageView logoImage = this.binding.contentSection.logoImage;

    // A reseller logo stored in preferences takes priority; otherwise the brand header logo from
    // the configuration is loaded.
    String logoSet = SharedPreferencesHelper.getResellerLogo(logoImage.getContext());
    if (logoSet != null) {
      ViewExtensionsKt.loadImage(logoImage, logoSet);
    } else {
      ViewExtensionsKt.loadImage(logoImage,
          ConfigProvider.getConfig(logoImage.getContext()).getBrand().getHeaderLogo().getPng());
    }

    this.binding.subtitleText
        .setText(LocalizationExtensionsKt.getLocalizedString(this,
            StringIds.settings_activity_iap_delete_my_account));

    this.binding.titleText
        .setText(LocalizationExtensionsKt.getLocalizedString(this,
            StringIds.auth_delete_account_confirm_deletion));

    // Attaching the description to sectionLayout makes that layout non-empty, so the first card
    // tap animates it out instead of replacing it instantly.
    AuthAboveInputBinding infoView = AuthAboveInputBinding
        .inflate(
            LayoutInflater.from(this),
            this.binding.sectionLayout,
            true
        );

    infoView.titleText.setText(
        LocalizationExtensionsKt.getLocalizedString(this, StringIds.auth_delete_account_description));
    infoView.subtitleText.setVisibility(View.GONE);

    // The first tap moves to the password step with ltr true. Each later step installs its own
    // card listener in place of this one.
    this.binding.cardView.setOnClickListener(view -> {
      showPasswordStep(true);
    });
  }

  public void setPresenter(AccountDeleter presenter) {
    Intrinsics.checkNotNullParameter(presenter, "presenter");
    this.presenter = presenter;
  }

  /**
   * Failure passes finishOnClose true and restartApp false, so tapping OK closes this screen.
   */
  @Override
  public void onDeleteFailed() {
    showResultDialog(StringIds.error_failed_delete_account_internal, true, false);
  }


  /**
   * isDeleted is set before the message step, so the toolbar item also restarts the app. Tapping
   * OK restarts it too, because restartApp is true.
   */
  @Override
  public void onDeleteSucceeded() {
    this.isDeleted = true;
    showResultDialog(StringIds.auth_delete_account_successfully, true, true);
  }

  /**
   * While loading, the input section and card are hidden and the footer shows a loading title and
   * a wait message. Passing false restores the section and card and hides the footer.
   */
  @Override
  public void showLoading(boolean loading) {
    if (loading) {
      this.isLoading = true;
      ContentCardBinding content = this.binding;
      content.sectionLayout.setVisibility(View.GONE);
      content.cardView.setVisibility(View.GONE);

      content.footerView.titleView.setText(
          LocalizationExtensionsKt.getLocalizedString(this,
              StringIds.auth_delete_account_loading_title));

      content.footerView.subtitleView.setText(
          LocalizationExtensionsKt.getLocalizedString(this,
              StringIds.please_wait));

      content.footerView.getRoot().setVisibility(View.VISIBLE);
    } else {
      this.isLoading = false;
      ContentCardBinding content = this.binding;
      content.sectionLayout.setVisibility(View.VISIBLE);
      content.cardView.setVisibility(View.VISIBLE);
      content.footerView.getRoot().setVisibility(View.GONE);
    }
  }

  /**
   * Replaces the contents of sectionLayout with whatever action adds. If the layout has children,
   * it slides out first; the completion callback then removes every child, runs action, and slides
   * the layout back in in the same direction, with NoOpAction as the final callback. If it has no
   * children, action runs at once without animation.
   */
  private final void animateOutInputs(final Function0 action, final boolean ltr) {
    LinearLayout linearInput = this.binding.sectionLayout;
    if (!((Collection) ViewExtensionsKt.getChildViews(linearInput)).isEmpty()) {
      final class ClearInputs extends Lambda implements Function0 {

        public ClearInputs() {
          super(0);
        }

        public final void runAndAnimate() {

          ContentCardBinding binding = DeleteAccountActivity.this.binding;
          // Children must be removed before action runs, because each action inflates its views
          // into sectionLayout with attach set to true and would otherwise stack them on the old
          // ones.
          binding.sectionLayout.removeAllViews();
          action.invoke();

          LinearLayout linearInput2 = DeleteAccountActivity.this.binding.sectionLayout;
          ViewExtensionsKt.slideIn(
              linearInput2, 200L, 75L, DeleteAccountActivity.this.screenWidth, ltr,
              NoOpAction.Instance);
        }

        @Override
        public Object invoke() {
          runAndAnimate();
          return Unit.INSTANCE;
        }
      }

      ViewExtensionsKt.slideOut(
          linearInput, 200L, 75L, this.screenWidth, ltr, new ClearInputs());
    } else {
      action.invoke();
    }
  }

  public final void showAuthError() {
    showResultDialog(StringIds.error_failed_Authentication, false, false);
  }

  /**
   * Shows a message step with an OK card. restartApp is checked first, so (true, true) restarts
   * the app, (true, false) finishes the activity, and (false, false) returns to the password step
   * with ltr false. The message step itself always slides with ltr true.
   */
  public final void showResultDialog(final int messageRes, final boolean finishOnClose,
                                     final boolean restartApp) {

    final class ResultDialog extends Lambda implements Function0 {

      public ResultDialog() {
        super(0);
      }

      public final void addResultContent() {
        LayoutInflater inflater = LayoutInflater.from(DeleteAccountActivity.this);

        AuthAboveInputBinding messageView = AuthAboveInputBinding
            .inflate(inflater, DeleteAccountActivity.this.binding.sectionLayout,
                true);
        messageView.titleText
            .setText(
                LocalizationExtensionsKt.getLocalizedString(DeleteAccountActivity.this,
                    messageRes));
        messageView.subtitleText.setVisibility(View.GONE);

        DeleteAccountActivity.this.binding.titleText
            .setText(
                LocalizationExtensionsKt.getLocalizedString(DeleteAccountActivity.this,
                    StringIds.auth_delete_account_ok));

        // Replaces the previous card listener, so a tap no longer submits a password; it reopens
        // the password step only when both flags are false.
        DeleteAccountActivity.this.binding.cardView.setOnClickListener(
            it -> {
              if (restartApp) {
                AppRestarter.restart(DeleteAccountActivity.this);
              } else if (finishOnClose) {
                DeleteAccountActivity.this.finish();
              } else {
                showPasswordStep(false);
              }
            });
      }

      @Override
      public Object invoke() {
        addResultContent();
        return Unit.INSTANCE;
      }
    }

    animateOutInputs(new ResultDialog(), true);
  }

  /**
   * Builds the password step: a labelled password field, an optional forgot-password button, and a
   * card whose tap submits the deletion request. ltr is passed straight through to the slide
   * helpers.
   */
  public final void showPasswordStep(boolean ltr) {
    final class PasswordStep extends Lambda implements Function0 {

      public PasswordStep() {
        super(0);
      }

      public final void addPasswordStep() {
        LayoutInflater inflater = LayoutInflater.from(DeleteAccountActivity.this);

        PasswordInputBindingBase passwordInput = PasswordInputBindingBase
            .inflate(inflater, DeleteAccountActivity.this.binding.sectionLayout,
                true);
        passwordInput.labelView
            .setText(LocalizationExtensionsKt.getLocalizedString(DeleteAccountActivity.this,
                StringIds.auth_delete_account_password_title));

        // Locally overridden features take precedence over the remote configuration.
        Features features = ConfigProvider.getFeatures(DeleteAccountActivity.this);
        Login[] loginMethods;
        // The configuration fallback is used both when no local features exist and when they
        // define no login methods. Only the first login method is consulted.
        if (features == null || (loginMethods = features.getLoginMethods()) == null) {
          loginMethods = ConfigProvider.getConfig(DeleteAccountActivity.this).getFeatures()
              .getLoginMethods();
        }
        if (loginMethods != null) {
          Login it = (Login) ArraysKt.firstOrNull(loginMethods);

          if (it != null) {
            ForgotPassword forgotPassword = it.getForgotPassword();
            // The button is relabelled and set to open ForgotPasswordActivity only when that login
            // method has a forgot-password entry; otherwise it keeps its inflated text and
            // behaviour.
            if (forgotPassword != null) {
              passwordInput.showButton.setText(forgotPassword.getTriggerLabel());
              passwordInput.showButton.setOnClickListener(view -> {
                DeleteAccountActivity.this.startActivity(
                    new Intent(DeleteAccountActivity.this, ForgotPasswordActivity.class));
              });
            }
          }
        }

        DeleteAccountActivity.this.binding.titleText
            .setText(
                LocalizationExtensionsKt.getLocalizedString(DeleteAccountActivity.this,
                    StringIds.auth_delete_account_next));

        DeleteAccountActivity.this.binding.cardView.setOnClickListener(view -> {
          Editable text = passwordInput.passwordEdit.getText();
          if (text != null) {
            CharSequence trim = StringsKt.trim(text);
            // Blank input does nothing. The check uses the trimmed text, but accessKey sends the
            // untrimmed text, so "  abc " passes with length 3 and is sent exactly as typed.
            if (trim != null && trim.length() > 0) {
              // Login methods are looked up again at tap time rather than reused from when the
              // step was built.
              Features featuresPost = ConfigProvider.getFeatures(
                  DeleteAccountActivity.this);
              Login[] loginMethodsPost;
              if (featuresPost == null
                  || (loginMethodsPost = featuresPost.getLoginMethods()) == null) {
                loginMethodsPost = ConfigProvider.getConfig(DeleteAccountActivity.this)
                    .getFeatures().getLoginMethods();
              }
              if (loginMethodsPost != null) {
                Login it2 = (Login) ArraysKt.firstOrNull(loginMethodsPost);
                if (it2 != null) {
                  // The e-mail identifies the account; the account name is used when no e-mail is stored.
                  SharedPreferencesHelper helper = SharedPreferencesHelper.INSTANCE;
                  BradatraSession session = helper.getSession(DeleteAccountActivity.this);
                  String identity;
                  if (session == null || (identity = session.getEmail()) == null) {
                    BradatraSession fallbackSession = helper.getSession(DeleteAccountActivity.this);
                    String name = null;
                    if (fallbackSession != null) {
                      name = fallbackSession.getOpenId();
                    }
                    // When neither an e-mail nor an open ID is stored, identity becomes the empty
                    // string and the request is still sent.
                    if (name == null) {
                      identity = "";
                    } else {
                      identity = name;
                    }
                  }
                  Pair[] pairs = new Pair[2];
                  pairs[0] = new Pair("identity", identity);
                  pairs[1] = new Pair("accessKey",
                      String.valueOf(passwordInput.passwordEdit.getText()));
                  DeleteAccountActivity.this.performDeleteRequest(
                      it2,
                      CollectionsKt.listOf(pairs));
                }
              }
            }
          }
        });
      }

      @Override
      public Object invoke() {
        addPasswordStep();
        return Unit.INSTANCE;
      }
    }

    animateOutInputs(new PasswordStep(), ltr);
  }

  /**
   * Only the item whose ID is compared below is handled here; every other item goes to the
   * superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item.getItemId() != 16908332) {
      return super.onOptionsItemSelected(item);
    } else if (this.isDeleted) {
      AppRestarter.restart(this);
      return true;
    } else if (this.isLoading) {
      return false;
    } else {
      onBackPressed();
      return true;
    }
  }

  /**
   * Holds no members; the marker constructor only delegates to the no-argument one.
   */
  public static final class Companion {

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public Companion() {
    }
  }
}
