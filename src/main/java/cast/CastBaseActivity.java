/*
 * Base activity that adds Google Cast support to a screen. onCreate builds a CastManager and a
 * presenter only when CastSupport.isSupported passes and a Chromecast feature is configured. The
 * manager's listeners update a shared cast-connected preference, rebuild the options menu, post
 * each state on RxEventBus and call the onCast* hooks. Playback requests can go through a PIN
 * dialog whose entered code is sent to the presenter, with a reset-PIN dialog behind it. An
 * introductory overlay points at the media route button, and actions given to setPendingAction
 * wait until that overlay leaves the window. Without cast support castManager and presenter stay
 * null, and the methods that call into either one check for null first.
 */
package cast;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bradatra.android.mamo.MamoApplication;
import com.bradatra.android.mamo.api.model.Ads;
import com.bradatra.android.mamo.api.model.Analytics;
import com.bradatra.android.mamo.api.model.Banner;
import com.bradatra.android.mamo.api.model.Chromecast;
import com.bradatra.android.mamo.api.model.CollectionTitle;
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.android.mamo.api.model.Faq;
import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.Font;
import com.bradatra.android.mamo.api.model.HideThumbnailChannelLogo;
import com.bradatra.android.mamo.api.model.IAPRestoreButton;
import com.bradatra.android.mamo.api.model.Login;
import com.bradatra.android.mamo.api.model.Mms;
import com.bradatra.android.mamo.api.model.Mux;
import com.bradatra.android.mamo.api.model.Navigation;
import com.bradatra.android.mamo.api.model.Newsletter;
import com.bradatra.android.mamo.api.model.OfflineDownload;
import com.bradatra.android.mamo.api.model.OpenService;
import com.bradatra.android.mamo.api.model.ParentalControl;
import com.bradatra.android.mamo.api.model.PaymentFeature;
import com.bradatra.android.mamo.api.model.Pip;
import com.bradatra.android.mamo.api.model.Platform;
import com.bradatra.android.mamo.api.model.Platforms;
import com.bradatra.android.mamo.api.model.PrivacyPolicy;
import com.bradatra.android.mamo.api.model.Register;
import com.bradatra.android.mamo.api.model.RelatedThumbnails;
import com.bradatra.android.mamo.api.model.SearchResultDisplay;
import com.bradatra.android.mamo.api.model.SearchResultFilter;
import com.bradatra.android.mamo.api.model.SeeAllCollectionDisplay;
import com.bradatra.android.mamo.api.model.Settings;
import com.bradatra.android.mamo.api.model.Share;
import com.bradatra.android.mamo.api.model.SocialLogin;
import com.bradatra.android.mamo.api.model.SubscriptionFeature;
import com.bradatra.android.mamo.api.model.TVODSeeAllButton;
import com.bradatra.android.mamo.api.model.Terms;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.ViewableViewFeature;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.Welcome;
import com.bradatra.android.mamo.common.chromecast.model.BlockedStreamMediaInfo;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.api.service.signin.model.BradatraSession;

import castdata.CastMetadata;
import castdata.CastTrackLanguages;
import castdata.PlaybackProgress;

import app.details.DetailsMapper;
import app.details.PlaybackMetadata;
import castresources.AppMenus;
import app.di.AppStrings;
import app.di.ViewIds;
import app.extensions.AndroidExtensionsKt;
import app.extensions2.LogExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import app.ui.ThemedActivity;
import app.ui.binding.ConfigProvider;
import app.ui.util.AppContextKt;

import app.api.DataManagerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import support.CastSupport;

import pc.RxEventBus;

import player2.PlayerProperties;

import playback.ViewableType;

import nielsen.NielsenSdkManager;
import nielsen.NielsenMetadataThread;

import app.parentalcontrol.PinCodeDialog;

/**
 * Subclasses may override the empty hooks onCastingError, onCastConnected and onCastConnecting.
 * The cast state listener and CastingErrorReference call these hooks. Subclasses may also override
 * isChromecastEnabled, which decides whether onCreateOptionsMenu adds the cast button.
 */
public abstract class CastBaseActivity extends ThemedActivity implements CastView {

    /**
     * Created in onCreate only when CastSupport.isSupported passes and a Chromecast feature is
     * found. Otherwise it stays null: pause and resume skip it, castInfo returns null and
     * getCastState reports DISCONNECTED.
     */
    public CastManager castManager;
    /**
     * A PinEntitlementPresenter assigned in the same block as castManager, so the two are null in
     * the same cases. While it is null, seekTo, PIN verification, PIN reset and loadMedia do
     * nothing.
     */
    public CastPresenter presenter;
    /**
     * Last dialog built by showPinPrompt. It is kept so that a new prompt is not opened on top of
     * one that is still showing.
     */
    public PinCodeDialog pinCodeDialog;

    /**
     * Media route item that CastButtonFactory set up in onCreateOptionsMenu, and null until then.
     * restartIntroOverlay anchors the overlay to it and schedules nothing while it is null or
     * hidden.
     */
    public MenuItem mediaRouteMenuItem;
    /**
     * Set from the moment the overlay is built until its dismissal listener or its view's detach
     * listener clears it. While it is non-null, setPendingAction defers actions instead of running
     * them.
     */
    public com.google.android.gms.cast.framework.IntroductoryOverlay introOverlay;

    /**
     * Action deferred by setPendingAction while the intro overlay is present.
     * IntroOverlayAttachListener reads it through getPendingAction and runs it when the overlay
     * view detaches.
     */
    public Function0<Unit> pendingAction;
    /**
     * Stored and returned only through setPendingCallback and getPendingCallback; nothing else in
     * this class reads it.
     */
    public CastTrackLanguages pendingCallback;

    /**
     * Builds the introductory overlay over the given menu item and shows it, storing it in
     * introOverlay. It is static and takes the activity as this$0. restartIntroOverlay calls it
     * from a delayed runnable.
     */
    public static final void showIntroOverlay(CastBaseActivity this$0, MenuItem it) {
        // The title is the localized cast_introduction_label text. setSingleTime asks the Cast
        // framework to show the overlay only once. The dismissal listener nulls the field, so
        // later setPendingAction calls run at once.
        this$0.introOverlay = new com.google.android.gms.cast.framework.IntroductoryOverlay.Builder(this$0, it)
                .setTitleText(LocalizationExtensionsKt.getLocalizedString(this$0, StringIds.cast_introduction_label))
                .setSingleTime()
                .setOnOverlayDismissedListener(() -> clearIntroOverlay(this$0))
                .build();
        com.google.android.gms.cast.framework.IntroductoryOverlay introOverlay = this$0.introOverlay;
        // The detach listener is added only when the overlay object is itself a ViewGroup. Leaving
        // the window then both clears the field and runs the pending action; dismissal alone only
        // clears the field.
        ViewGroup vg = introOverlay instanceof ViewGroup ? (ViewGroup) introOverlay : null;
        if (vg != null) {
            vg.addOnAttachStateChangeListener(new IntroOverlayAttachListener(this$0));
        }
        // The field is read again before show, so nothing is shown if it has become null in the
        // meantime.
        com.google.android.gms.cast.framework.IntroductoryOverlay introductoryOverlay = this$0.introOverlay;
        if (introductoryOverlay != null) {
            introductoryOverlay.show();
        }
    }

    /**
     * Dismissal handler for the overlay. It only nulls the field and leaves pendingAction as it
     * is, so a deferred action runs only if the detach listener also fires.
     */
    public static final void clearIntroOverlay(CastBaseActivity this$0) {
        this$0.introOverlay = null;
    }

    /**
     * Send-button handler of the reset-PIN dialog. It asks the presenter to reset the PIN for the
     * stored user id. If there is no session, no user id or no presenter, the tap does nothing.
     */
    public static final void onResetPinConfirmed(CastBaseActivity this$0, DialogInterface dialog, int which) {
        // The session is read again at confirmation time rather than taken from when the dialog
        // opened. A session removed in between therefore cancels the reset.
        BradatraSession session = SharedPreferencesHelper.INSTANCE.getSession(this$0);
        if (session != null) {
            String userId = session.getUserId();
            if (userId != null) {
                CastPresenter castPresenter = this$0.presenter;
                if (castPresenter != null) {
                    castPresenter.resetPinCode(userId);
                }
            }
        }
    }

    // Without an intro overlay on screen the action runs at once instead of being kept
    public final void setPendingAction(Function0<Unit> action) {
        if (this.introOverlay == null) {
            if (action != null) {
                action.invoke();
            }
            action = null;
        }
        // With an overlay present, the action is stored instead and replaces any earlier pending
        // action until IntroOverlayAttachListener runs it. Passing null while the overlay is up
        // discards a stored action.
        this.pendingAction = action;
    }

    public final void setPendingCallback(CastTrackLanguages callback) {
        this.pendingCallback = callback;
    }

    /**
     * Sends the position to the presenter's timestamp, which getPlaybackPosition2 reads back.
     * Without a presenter the call does nothing.
     */
    public final void seekTo(long position) {
        CastPresenter castPresenter = this.presenter;
        if (castPresenter != null) {
            castPresenter.setTimestamp(position);
        }
    }

    /**
     * CastView entry point. It asks for a PIN through showPinPrompt, and once one is entered
     * passes it with the application context and castMetadata to verifyPinAndPlay. If a PIN dialog
     * is already showing, the request is dropped.
     */
    @Override
    public void startCasting(boolean showPinPrompt, CastMetadata castMetadata) {
        // Captures castMetadata from the enclosing call, so each startCasting builds a callback
        // bound to its own media.
        class CastPlaybackCallback extends Lambda<Unit> implements Function1<String, Unit> {
            CastPlaybackCallback() {
                super(1);
            }

            public Unit invoke(String p1) {
                forwardCast(p1);
                return Unit.INSTANCE;
            }

            public final void forwardCast(String it) {
                CastPresenter presenter = CastBaseActivity.this.presenter;
                if (presenter != null) {
                    Context applicationContext = CastBaseActivity.this.getApplicationContext();
                    presenter.verifyPinAndPlay(applicationContext, it, castMetadata);
                }
            }
        }
        // PinCallbackWrapper wraps this callback inside showPinPrompt before the dialog receives
        // it.
        this.showPinPrompt(showPinPrompt, new CastPlaybackCallback());
    }


    /**
     * Removes any current intro overlay and, when the media route item exists and is visible,
     * shows a new one after a delay. ConnectionStatusListener calls this for every status except
     * 1.
     */
    public final void restartIntroOverlay() {
        com.google.android.gms.cast.framework.IntroductoryOverlay introductoryOverlay = this.introOverlay;
        if (introductoryOverlay != null) {
            introductoryOverlay.remove();
        }
        MenuItem it = this.mediaRouteMenuItem;
        // Without a visible cast button there is nothing to anchor the overlay to, so no new
        // overlay is scheduled.
        if (it == null || !it.isVisible()) {
            return;
        }
        // new Handler() with no argument binds to the calling thread's looper, so this needs a
        // thread that has one, such as the main thread. The runnable uses the item captured here
        // even if the menu is rebuilt during the delay.
        new Handler().postDelayed(() -> showIntroOverlay(this, it), 500L);
    }

    /**
     * Shows a PinCodeDialog and sends the entered PIN to callback. The dialog's retry action opens
     * the reset-PIN confirmation. showPinPrompt is passed to the dialog unchanged.
     */
    public final void showPinPrompt(boolean showPinPrompt, Function1<? super String, Unit> callback) {
        PinCodeDialog bVar = this.pinCodeDialog;
        // When the previous dialog is still showing, this request is ignored and its callback is
        // not called.
        if (bVar == null || !bVar.isShowing()) {
            String message;
            // The cast-specific message is chosen when a cast manager exists in any state but
            // DISCONNECTED, or the stored preference says a cast device is connected. Otherwise
            // the enter_pin_code text is used. Example: state CONNECTING selects the cast message
            // before the preference has been set to true.
            if (isPipSupported() || SharedPreferencesHelper.INSTANCE.isCastConnected(this.getApplicationContext())) {
                message = LocalizationExtensionsKt.getLocalizedString(this, StringIds.cast_parental_control_dialog_message);
            } else {
                message = LocalizationExtensionsKt.getLocalizedString(this, StringIds.enter_pin_code);
            }
            // Retry action given to the dialog. It only opens showResetPinDialog, which can itself
            // do nothing when the session has no email.
            class ParentalControlRetry extends Lambda<Unit> implements Function0<Unit> {
                ParentalControlRetry() {
                    super(0);
                }

                public Unit invoke() {
                    retryParentalControl();
                    return Unit.INSTANCE;
                }

                public final void retryParentalControl() {
                    CastBaseActivity.this.showResetPinDialog();
                }
            }

            // The new dialog is stored before show, so the isShowing check above sees it on the
            // next request.
            this.pinCodeDialog = new PinCodeDialog(this,
                    message,
                    showPinPrompt,
                    new PinCallbackWrapper(callback),
                    new ParentalControlRetry(),
                    true,
                    null);

            PinCodeDialog bVar2 = this.pinCodeDialog;
            if (bVar2 != null) {
                bVar2.show();
            }
        }
    }

    /**
     * True when a cast manager exists and its state is anything other than DISCONNECTED.
     * showPinPrompt uses it to choose the dialog text.
     */
    public final boolean isPipSupported() {
        CastManager castManager = this.castManager;
        return (castManager != null
                && castManager.getConnectionState() != CastManager.ConnectionState.DISCONNECTED
        );
    }

    /**
     * Confirmation dialog for resetting the PIN, reached from the PIN dialog's retry action. The
     * cancel button has no listener, so it only closes the dialog. The send button calls
     * onResetPinConfirmed.
     */
    private final void showResetPinDialog() {
        BradatraSession session = SharedPreferencesHelper.INSTANCE.getSession(this);
        if (session != null) {
            String email = session.getEmail();
            // A session without an email produces no dialog, so the retry tap has no visible
            // effect. The same happens when there is no session at all.
            if (email == null) {
                return;
            }
            CastBaseActivity activity = this;
            // The confirmation text is the localized reset_pin_code_confirm string with the email
            // substituted, parsed as HTML by fromHtmlText.
            new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(LocalizationExtensionsKt.getLocalizedString(this, StringIds.reset_pin_code))
                    .setMessage(AndroidExtensionsKt.fromHtmlText(
                            LocalizationExtensionsKt.getLocalizedString(
                                    this, StringIds.reset_pin_code_confirm, email)
                    ))
                    .setNegativeButton(LocalizationExtensionsKt.getLocalizedString(this, StringIds.reset_pin_code_cancel), null)
                    .setPositiveButton(LocalizationExtensionsKt.getLocalizedString(this, StringIds.reset_pin_code_send), (dialog, which) ->
                            onResetPinConfirmed(activity, dialog, which)).show();
        }
    }

    /**
     * CastView callback that shows a short toast with the localized reset_pin_code_success text.
     */
    @Override
    public void onPlayerAttached() {
        Toast.makeText(this, LocalizationExtensionsKt.getLocalizedString(this, StringIds.reset_pin_code_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * CastView callback that shows a short toast with the localized reset_pin_code_failure text.
     */
    @Override
    public void onPlayerReset() {
        Toast.makeText(this, LocalizationExtensionsKt.getLocalizedString(this, StringIds.reset_pin_code_failure), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an error dialog whose title includes code, and whose body is s when s is given.
     */
    @Override
    public void onPlaybackFailed(Integer code, String s) {
        // String.valueOf turns a null code into the text "null". Example: code 500 gives the
        // error_dialog_title text with "500" substituted.
        String title = LocalizationExtensionsKt.getLocalizedString(this, StringIds.error_dialog_title, String.valueOf(code));
        // A null s falls back to the error_failed_general text, formatted with code through
        // String.format.
        String body = s == null ? String.format(LocalizationExtensionsKt.getLocalizedString(this, StringIds.error_failed_general), code) : s;
        AndroidExtensionsKt.showErrorDialog(this,
                title,
                body
        );
    }

    /**
     * Playback progress reported by the cast manager, or null when onCreate built no manager.
     */
    public final PlaybackProgress castInfo() {
        CastManager castManager = this.castManager;
        return castManager != null ? castManager.getPlaybackProgress() : null;
    }

    /**
     * Returns true when neither the cached features nor the app config yield an OpenService
     * feature, and false when one is found.
     */
    @Override
    public boolean shouldInitialize() {
        // Reads the feature from the cached features, falling back to the app config
        KClass castKClass = Reflection.getOrCreateKotlinClass(OpenService.class);
        // Holds the feature found for castKClass, or null when the value is absent or is not an
        // OpenService.
        OpenService castFeatureNullable;
        Object feature;
        // castKClass is OpenService, so the comparisons fail until the OpenService branch below.
        // Each branch pairs a class with the Features getter of the same name.
        if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getNavigation()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getAnalytics()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getOfflineDownload()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getAds()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getAds();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            // A non-null cached value is used even if its type differs. The app config is read
            // only when there is no cache or the cache holds null for this key. The instanceof
            // test comes after that choice.
            if (features == null || (feature = features.getOpenService()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSocialLogin()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getParentalControl()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getIapRestoreButton()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getTvodSeeAllButton()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getChromecast()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSettings()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getTerms()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getFaq()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSubscription()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getWatchList()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPip()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPip();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getShare()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getShare();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getLoginMethods()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getRegisterMethods()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getRelatedThumbnails()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getWelcome()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getNewsletter()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getViewableView()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getBanner()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getCustomEntitlement()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPrivacyPolicy()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSeeAllCollectionDisplay()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSearchResultDisplay()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSearchResultFilter()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            feature = platforms != null ? platforms.getAndroid() : null;
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getCollectionTitle()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPayment()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getFont()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getFont();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getHideThumbnailChannelLogo()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getMms()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getMms();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getMux()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getMux();
            }
            castFeatureNullable = feature instanceof OpenService ? (OpenService) feature : null;
        } else {
            castFeatureNullable = null;
        }

        // Inverted test: a configured OpenService feature makes this return false.
        return castFeatureNullable == null;
    }

    /**
     * Same PIN flow as startCasting, but the entered PIN goes to verifyPinAndPlayBlockedStream
     * together with blockedStreamMediaInfo. The ParentalControlReference given to CastManager also
     * calls this method.
     */
    @Override
    public void showParentalControlDialog(boolean showPinPrompt, BlockedStreamMediaInfo blockedStreamMediaInfo) {
        // Captures blockedStreamMediaInfo, so each prompt checks the PIN against the stream it was
        // opened for.
        class BlockedStreamCallback extends Lambda<Unit> implements Function1<String, Unit> {
            BlockedStreamCallback() {
                super(1);
            }

            public Unit invoke(String p1) {
                forwardBlockedStream(p1);
                return Unit.INSTANCE;
            }

            public final void forwardBlockedStream(String it) {
                CastPresenter presenter = CastBaseActivity.this.presenter;
                if (presenter != null) {
                    Context applicationContext = CastBaseActivity.this.getApplicationContext();
                    presenter.verifyPinAndPlayBlockedStream(applicationContext, it, blockedStreamMediaInfo);
                }
            }
        }
        this.showPinPrompt(showPinPrompt, new BlockedStreamCallback());
    }

    /**
     * After the superclass setup, cast objects are built only behind two checks:
     * CastSupport.isSupported and a configured Chromecast feature. If either fails, castManager
     * and presenter stay null for the life of the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here keeps castManager and presenter null, and the null checks in the other
        // methods depend on that.
        if (!CastSupport.isSupported(this)) {
            return;
        }
        // Reads the feature from the cached features, falling back to the app config
        KClass castKClass = Reflection.getOrCreateKotlinClass(Chromecast.class);
        // Same lookup pattern as in shouldInitialize, here for Chromecast. Only a value that is a
        // Chromecast instance is kept.
        Chromecast castFeatureNullable;
        Object feature;
        if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getNavigation()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getAnalytics()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getOfflineDownload()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getAds()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getAds();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getOpenService()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSocialLogin()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getParentalControl()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getIapRestoreButton()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getTvodSeeAllButton()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getChromecast()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSettings()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getTerms()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getFaq()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSubscription()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getWatchList()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPip()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPip();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getShare()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getShare();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getLoginMethods()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getRegisterMethods()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getRelatedThumbnails()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getWelcome()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getNewsletter()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getViewableView()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getBanner()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getCustomEntitlement()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPrivacyPolicy()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSeeAllCollectionDisplay()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSearchResultDisplay()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSearchResultFilter()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            feature = platforms != null ? platforms.getAndroid() : null;
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getCollectionTitle()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPayment()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getFont()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getFont();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getHideThumbnailChannelLogo()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getMms()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getMms();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getMux()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getMux();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else {
            castFeatureNullable = null;
        }
        // A found Chromecast feature is the second gate; without one, no listeners, manager or
        // presenter are created.
        if (castFeatureNullable != null) {
            // Receives each connection-state change that CastManager reports. It logs the state,
            // then rebuilds the menu, then broadcasts the state, then runs the state-specific
            // step.
            class ChromecastStateListener extends Lambda<Unit> implements Function1<CastManager.ConnectionState, Unit> {
                ChromecastStateListener() {
                    super(1);
                }

                public Unit invoke(CastManager.ConnectionState p1) {
                    onStateChanged(p1);
                    return Unit.INSTANCE;
                }

                public final void onStateChanged(CastManager.ConnectionState state) {
                    LogExtensionsKt.logInfo(CastBaseActivity.this, "Chromecast state changed: " + state);
                    // invalidateOptionsMenu makes Android call onCreateOptionsMenu again, which
                    // re-evaluates isChromecastEnabled for the cast button.
                    CastBaseActivity.this.invalidateOptionsMenu();
                    // Subscribers of RxEventBus receive the same ConnectionState object before the
                    // hooks below run.
                    RxEventBus.Companion.post(state);
                    // CONNECTED and DISCONNECTED store the shared cast-connected preference
                    // through the application-wide context, and showPinPrompt reads that
                    // preference. CONNECTING only calls its hook.
                    switch (state) {
                        case CONNECTING:
                            CastBaseActivity.this.onCastConnecting();
                            break;
                        case CONNECTED:
                            // The preference is set before onCastConnected runs, so a subclass
                            // hook already sees the connected flag.
                            SharedPreferencesHelper.INSTANCE.setCastConnected(MamoApplication.Companion.getAppContext(), true);
                            CastBaseActivity.this.onCastConnected();
                            break;
                        case DISCONNECTED:
                            // DISCONNECTED only clears the flag and calls no hook.
                            SharedPreferencesHelper.INSTANCE.setCastConnected(MamoApplication.Companion.getAppContext(), false);
                            break;
                        // Any state other than CONNECTING, CONNECTED and DISCONNECTED is treated
                        // as an error and calls onCastingError.
                        default:
                            CastBaseActivity.this.onCastingError();
                            break;
                    }
                }
            }

            // Receives integer connection statuses from CastManager. p1 must be non-null, because
            // intValue unboxes it.
            class ConnectionStatusListener extends Lambda<Unit> implements Function1<Integer, Unit> {
                ConnectionStatusListener() {
                    super(1);
                }

                public Unit invoke(Integer p1) {
                    onConnectionStatus(p1.intValue());
                    return Unit.INSTANCE;
                }

                public final void onConnectionStatus(int status) {
                    // Every status except 1 calls restartIntroOverlay, which removes the current
                    // overlay and may schedule a new one.
                    if (status != 1) {
                        CastBaseActivity.this.restartIntroOverlay();
                    }
                    // Statuses 1 and 2 store the cast-connected flag as false, and 4 stores it as
                    // true. 3 and any other value leave the flag unchanged. Example: status 2
                    // restarts the overlay and then clears the flag.
                    switch (status) {
                        case 1:
                        case 2:
                            SharedPreferencesHelper.INSTANCE.setCastConnected(MamoApplication.Companion.getAppContext(), false);
                            return;
                        case 3:
                            return;
                        case 4:
                            SharedPreferencesHelper.INSTANCE.setCastConnected(MamoApplication.Companion.getAppContext(), true);
                            return;
                        default:
                            return;
                    }
                }
            }

            // The namespace is the localized cast_namespace string. CastingErrorReference and
            // ParentalControlReference let CastManager call onCastingError and
            // showParentalControlDialog on this activity.
            this.castManager = new CastManager(
                    this,
                    LocalizationExtensionsKt.getLocalizedString(this, AppStrings.cast_namespace),
                    new ChromecastStateListener(),
                    new ConnectionStatusListener(),
                    new CastingErrorReference(this),
                    new ParentalControlReference(this)
            );

            // Given the shared data manager from DataManagerHolder; this is the only place the
            // presenter is assigned.
            this.presenter = new PinEntitlementPresenter(this, DataManagerHolder.INSTANCE.getDataManager());
        }
    }

    /**
     * When isChromecastEnabled holds, inflates the cast menu and lets CastButtonFactory set up its
     * media route item. The item is kept for the intro overlay. This check does not consult
     * CastSupport, unlike onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (this.isChromecastEnabled()) {
            this.getMenuInflater().inflate(AppMenus.cast_media_button, menu);
            // CastButtonFactory receives the application context and the menu item id, and returns
            // the item it set up.
            this.mediaRouteMenuItem = com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, ViewIds.media_route_menu_item);
        }
        super.onCreateOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the superclass returns.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home/up item opens the navigation activity and is consumed; every other item goes to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            AppContextKt.startNavigationActivity(this);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Cast cleanup runs before the superclass pause: the manager is paused first, then the
     * presenter is unsubscribed.
     */
    @Override
    public void onPause() {
        CastManager castManager = this.castManager;
        if (castManager != null) {
            castManager.pause();
        }
        CastPresenter castPresenter = this.presenter;
        if (castPresenter != null) {
            castPresenter.unsubscribe();
        }
        super.onPause();
    }

    /**
     * The superclass resume runs first. The CastSupport check mirrors onCreate, and resume only
     * reaches a manager that onCreate built.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!CastSupport.isSupported(this)) return;
        if (this.castManager != null) {
            this.castManager.resume();
        }
    }

    /**
     * Never returns null: a missing manager or a null state both report DISCONNECTED.
     */
    public final CastManager.ConnectionState getCastState() {
        CastManager.ConnectionState connectionState;
        CastManager castManager = this.castManager;
        return castManager != null && (connectionState = castManager.getConnectionState()) != null ? connectionState : CastManager.ConnectionState.DISCONNECTED;
    }

    /**
     * Empty hook, called for unexpected connection states and through CastingErrorReference.
     */
    public void onCastingError() {
    }

    /**
     * Empty hook, called after the cast-connected preference is stored as true.
     */
    public void onCastConnected() {
    }

    /**
     * Empty hook, called when the connection state becomes CONNECTING.
     */
    public void onCastConnecting() {
    }

    /**
     * IntroOverlayAttachListener reads this when the overlay view detaches.
     */
    public final Function0<Unit> getPendingAction() {
        return this.pendingAction;
    }

    public final CastTrackLanguages getPendingCallback() {
        return this.pendingCallback;
    }

    /**
     * Presenter timestamp that seekTo stores, or 0 when there is no presenter.
     */
    public final long getPlaybackPosition2() {
        CastPresenter castPresenter = this.presenter;
        return castPresenter != null ? castPresenter.getTimestamp() : 0L;
    }

    /**
     * Overridable check for a configured Chromecast feature. It is evaluated on each call, so each
     * menu rebuild sees the current cached or config value.
     */
    public boolean isChromecastEnabled() {
        // Reads the feature from the cached features, falling back to the app config
        KClass castKClass = Reflection.getOrCreateKotlinClass(Chromecast.class);
        // Holds a Chromecast found for castKClass, or null when the value is absent or of another
        // type.
        Chromecast castFeatureNullable;
        Object feature;
        if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getNavigation()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getAnalytics()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getOfflineDownload()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getAds()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getAds();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getOpenService()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSocialLogin()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getParentalControl()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getIapRestoreButton()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getTvodSeeAllButton()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getChromecast()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSettings()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getTerms()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getFaq()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSubscription()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getWatchList()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPip()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPip();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getShare()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getShare();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getLoginMethods()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getRegisterMethods()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getRelatedThumbnails()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getWelcome()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getNewsletter()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getViewableView()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getBanner()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getCustomEntitlement()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPrivacyPolicy()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSeeAllCollectionDisplay()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSearchResultDisplay()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getSearchResultFilter()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            feature = platforms != null ? platforms.getAndroid() : null;
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getCollectionTitle()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getPayment()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getFont()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getFont();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getHideThumbnailChannelLogo()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getMms()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getMms();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else if (Intrinsics.areEqual(castKClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            if (features == null || (feature = features.getMux()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getMux();
            }
            castFeatureNullable = feature instanceof Chromecast ? (Chromecast) feature : null;
        } else {
            castFeatureNullable = null;
        }
        // Enabled only means a Chromecast object was found; its contents are not inspected.
        return castFeatureNullable != null;
    }

    /**
     * Requires a stored session. It builds a NielsenSdkManager for this activity and starts a
     * NielsenMetadataThread with that SDK, the cast manager, the media, entitlement, the session
     * token, the start position and callback.
     */
    @Override
    public void startCastSession(CastMetadata castMetadata, String entitlement, long position, CastTrackLanguages callback) {
        BradatraSession session = SharedPreferencesHelper.INSTANCE.getSession(this);
        Unit unit;
        if (session != null) {
            // castManager is passed as it is, so the thread can receive null when onCreate built
            // no manager.
            new NielsenMetadataThread(
                    new NielsenSdkManager(this).nielsenSdk,
                    this,
                    CastBaseActivity.this.castManager,
                    castMetadata,
                    entitlement,
                    session.getToken(),
                    position,
                    callback
            ).start();

            // unit only records whether the session branch ran; null leads to the exception below.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        // Without a session nothing is started, and an IllegalStateException reports that the user
        // session is null.
        if (unit == null) {
            String message = "User session is null".toString();
            throw new IllegalStateException(message);
        }
    }

    /**
     * Plays castMetadata through the presenter's playWithoutPin, so no PIN dialog is shown on this
     * path. Without a presenter nothing happens.
     */
    public void loadMedia(CastMetadata castMetadata, long startPosition, CastTrackLanguages callback) {
        CastPresenter castPresenter = this.presenter;
        if (castPresenter != null) {
            Context applicationContext = this.getApplicationContext();
            castPresenter.playWithoutPin(applicationContext, castMetadata);
        }
    }

    /**
     * Maps a viewable to PlaybackMetadata, builds CastMetadata from it and loads it from position
     * 0 with no callback.
     */
    public final void castViewable(ViewableInterface viewable, PlayerProperties playerProperties) {
        PlaybackMetadata metadata = DetailsMapper.INSTANCE.mapViewable(this, viewable);
        // A viewable that DetailsMapper cannot map is ignored.
        if (metadata == null) {
            return;
        }

        // The player's playable id takes priority; when it is null, the viewable id fills both id
        // slots. Example: playable id null and viewable id "v1" give CastMetadata ids "v1" and
        // "v1".
        String playableId = playerProperties.getPlayableId();
        if (playableId == null) {
            playableId = metadata.getViewableId();
        }

        // The image URL fills two slots. The last argument is true only when the player type is
        // ViewableType.LIVE_CHANNEL.
        CastMetadata castMetadata = new CastMetadata(
                playableId,
                metadata.getViewableId(),
                metadata.getTitle(),
                metadata.getDescription(),
                metadata.getImageUrl(),
                metadata.getImageUrl(),
                playerProperties.getType() == ViewableType.LIVE_CHANNEL
        );

        // Goes through loadMedia, so a subclass that overrides loadMedia also changes this path.
        this.loadMedia(castMetadata, 0L, null);
    }
}
