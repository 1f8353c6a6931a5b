/*
 * Runs the login screen: it builds the presenter's inputs from configuration, may add a link to
 * registration, supplies the title and description texts, and shows failures as localized error
 * dialogs. initViews resolves three values, the android Platform entry, the Login[] methods and
 * the SocialLogin setting, and hands them to initPresenter together with the data manager's
 * PioneerService and a user-agent string. Each value is read from the context's stored features,
 * with the app config as fallback. getLoginTitle and getDefaultDescription repeat the login-method
 * lookup on every call and return the first method's title or subtitle, or an empty string.
 * setupButtonListeners asks the presenter whether registration is enabled before adding the
 * register link, and onStart reports the screen to ScreenNavigator on every start.
 */
package com.bradatra.android.mamo.ui.authentication.login;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bradatra.android.mamo.api.data.PioneerService;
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
import com.bradatra.android.mamo.api.model.ViewableViewFeature;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.Welcome;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.authentication.register.RegisterActivity;
import com.bradatra.android.mamo.ui.views.UnderlineButton;

import app.ui.binding.ConfigProvider;

import app.databinding.UnderlineButtonBinding;

import app.api.ErrorMapper;

import app.extensions.AndroidExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.di.LayoutIds;

import app.localization.LocalizationExtensionsKt;

import app.api.DataManagerHolder;

import presenter.LoginParams;
import presenter.LoginView;

import app.signin.AbstractAuthActivity;

import app.misc.StringIds;

import analytics.tracking.ScreenNavigator;

import device.PackageInfoHelper;

/**
 * Implements LoginView, and the overridden methods below supply texts and show errors.
 * getPresenter, getBinding and initPresenter are inherited, since this class does not declare
 * them.
 */
public final class LoginActivity extends AbstractAuthActivity implements LoginView {
    /**
     * Starts RegisterActivity with an explicit intent that has no extras and no flags. This
     * activity is not finished here, so it stays below the register screen on the back stack. The
     * view argument is the tapped button handed over by the listener.
     */
    public static final void openRegisterScreen(LoginActivity activity, View view) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * Adds the "register here" link only when the presenter reports that registration is enabled.
     * Otherwise it adds nothing, and the screen offers no path to RegisterActivity from here.
     */
    @Override
    public void setupButtonListeners() {
        // When this is false nothing is inflated, and switchContainer keeps whatever it already
        // held.
        if (getPresenter().isRegisterEnabled()) {
            // Inflating with attachToRoot true adds the underline-button layout to switchContainer
            // at once, so no separate addView call is needed. The returned binding gives typed
            // access to labelText and underlineButton.
            UnderlineButtonBinding binding = (UnderlineButtonBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                    LayoutIds.authentication_have_an_account, getBinding().switchContainer, true);
            BradatraTextView view = binding.labelText;
            // The label text is set through the localization helper with a StringIds key, the same
            // way as every other text on this screen.
            LocalizationExtensionsKt.setLocalizedText(view, StringIds.login_dont_have_an_account);
            // A local reference to this activity lets the lambda below pass it explicitly to the
            // static openRegisterScreen.
            LoginActivity activity = this;
            // Each tap calls openRegisterScreen with this activity and the tapped view, which
            // opens a new RegisterActivity.
            binding.underlineButton.setOnClickListener(clicked -> openRegisterScreen(activity, clicked));
            UnderlineButton button = binding.underlineButton;
            // The button caption is set after the listener. Both calls touch only the same
            // inflated button, so swapping their order changes nothing.
            LocalizationExtensionsKt.setLocalizedText(button, StringIds.login_register_here);
        }
    }

    /**
     * Delegates to showLoginError with the generic failed-to-login message key, so this path and
     * explicit error codes share the same dialog and title.
     */
    @Override
    public void showLoginFailed() {
        showLoginError(StringIds.login_failed_to_login_message);
    }

    /**
     * Resolves three configuration values in turn: the android Platform entry, the Login[] methods
     * and the SocialLogin setting. Each is read from stored features first and from the app config
     * second, and is kept only if it has the expected type, otherwise it becomes null. The
     * results, plus the data manager's PioneerService and a user-agent string, go into one
     * LoginParams passed to initPresenter.
     */
    @Override
    public void initViews() {
        // Each lookup reads the stored features first and falls back to the app config
        KClass platformType = Reflection.getOrCreateKotlinClass(Platform.class);
        // This first comparison is stored in a flag before the chain starts. For platformType it
        // is false, so control moves on to the Analytics comparison.
        boolean isNavigation = Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Navigation.class));
        // login and value start as null and are filled only by the social-login lookup further
        // down. value is a scratch holder for the untyped entry before it is cast.
        SocialLogin login = null;
        Object value = null;
        // platform is assigned on every exit path: directly in the Platform branch, to null before
        // a break out of platformDone, or by the shared cast at the end of platformCast.
        Platform platform;
        // Breaking platformDone ends the whole lookup with platform already assigned. Breaking
        // platformCast ends only the inner part, which skips the shared cast of navigation.
        platformDone: {
            platformCast: {
                Object navigation;
                // Reuses the flag computed above instead of comparing the classes again.
                if (isNavigation) {
                    // Stored features may be absent. A null Features object short-circuits the
                    // or-test before getNavigation is called on it, so no NullPointerException is
                    // raised here.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getNavigation()) == null) {
                        // Reached when no stored features exist or their navigation entry is null.
                        // The config's features then become the source.
                        navigation = ConfigProvider.getConfig(this).getFeatures().getNavigation();
                    }
                    // Anything that is not a Platform, null included, becomes null here, so the
                    // single cast after the chain cannot throw ClassCastException.
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    // Analytics entry, looked up the same way: stored features first, and the
                    // config second when the stored read yields null.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getAnalytics()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
                    }
                    // An analytics value of any other type is discarded rather than cast, and
                    // platform then ends up null.
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    // Offline-download entry. When stored features exist and hold a non-null
                    // value, the config is not read at all.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getOfflineDownload()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    // Ads entry. When both the stored and the config value are null, navigation
                    // stays null and the cast below yields a null platform.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getAds()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getAds();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    // Open-service entry. The config is consulted only when the stored read
                    // returns null, so a stored value wins even if the config holds a different
                    // one.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getOpenService()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getOpenService();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    // Social-login entry. The same getter is used again, with a SocialLogin check
                    // instead, in the third lookup of this method.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSocialLogin()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    // Parental-control entry. The lookup is made anew on each initViews call, and
                    // nothing in this method keeps the result apart from passing it on.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getParentalControl()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    // Restore-button entry. A value that fails the Platform check is dropped
                    // silently and no error is raised.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getIapRestoreButton()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    // TVOD see-all entry. The getter result lands in an Object variable, which is
                    // why the instanceof test is needed before the typed cast.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getTvodSeeAllButton()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    // Chromecast entry. Example: with stored features null and a chromecast value
                    // in the config, navigation takes the config value, which must still pass the
                    // Platform test below.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getChromecast()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getChromecast();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    // Settings entry, using the same stored-then-config order. A non-null stored
                    // value hides the config value completely.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSettings()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSettings();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    // Terms entry. The config is read only when the stored entry is missing.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getTerms()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getTerms();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    // Faq entry. Like the other feature branches, it leaves navigation either as a
                    // Platform or as null.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getFaq()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getFaq();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    // The branch is chosen by the SubscriptionFeature class, while the entry is
                    // read through getSubscription: the class selects the branch and the getter
                    // selects the data.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSubscription()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSubscription();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    // Compared with the Watchlist class but read through getWatchList.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getWatchList()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getWatchList();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    // Picture-in-picture entry, read through getPip with the config as fallback.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPip()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPip();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Share.class))) {
                    // Share entry. If it is non-null but not a Platform, the guard below turns it
                    // into null.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getShare()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getShare();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    // Array-typed entry: the branch compares against the Login[] class object, and
                    // the guard tests the whole array object, not its elements, against Platform.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getLoginMethods()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    // Register methods are an array as well. The array object itself goes through
                    // the Platform test below.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getRegisterMethods()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    // Related-thumbnails entry, with the stored-then-config fallback.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getRelatedThumbnails()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    // Welcome entry. Its null and type handling matches the branches above.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getWelcome()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getWelcome();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    // Newsletter entry. A stored null falls back to the config's newsletter value.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getNewsletter()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    // Compared with the ViewableViewFeature class but read through
                    // getViewableView.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getViewableView()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getViewableView();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    // Banner entry. Only a Platform instance survives the guard.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getBanner()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getBanner();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    // Compared with the CustomEntitlementFeature class but read through
                    // getCustomEntitlement.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getCustomEntitlement()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    // Privacy-policy entry, read from stored features or else from the config.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPrivacyPolicy()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    // See-all collection display entry, with the usual fallback and type guard.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSeeAllCollectionDisplay()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    // Search-result display entry. The filter counterpart is handled in the else
                    // branch at the end of the chain.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSearchResultDisplay()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
                    }
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                } else if (!Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    // This comparison matches platformType, so the platform value comes from the
                    // config's platform list rather than from a feature entry.
                    if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Platform.class))) {
                        // Platforms are read only from the app config; stored features take no
                        // part in this branch.
                        Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
                        if (platforms != null) {
                            // platform is typed Platform, so the instanceof test that follows can
                            // fail only when getAndroid returned null.
                            platform = platforms.getAndroid();
                        } else {
                            // No platform list in the config gives a null platform, which the test
                            // below sends to the null exit.
                            platform = null;
                        }
                        // Breaking platformCast keeps platform as assigned and skips the shared
                        // cast of navigation, which nothing filled on this path.
                        if (platform instanceof Platform) {
                            break platformCast;
                        }
                        // A missing platform list or android entry leaves platform null, and
                        // platformDone skips the cast entirely.
                        platform = null;
                        break platformDone;
                    }
                    // Collection-title entry, one of the types checked after Platform in this
                    // nested chain.
                    if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getCollectionTitle()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
                        }
                        if (!(navigation instanceof Platform)) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getPayment()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getPayment();
                        }
                        if (!(navigation instanceof Platform)) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Font.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getFont()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getFont();
                        }
                        if (!(navigation instanceof Platform)) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getHideThumbnailChannelLogo()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
                        }
                        if (!(navigation instanceof Platform)) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Mms.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getMms()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getMms();
                        }
                        if (!(navigation instanceof Platform)) {
                            navigation = null;
                        }
                    } else {
                        // Mux is the last candidate. Any other type leaves platform null and exits
                        // both labels without a cast.
                        if (!Intrinsics.areEqual(platformType, Reflection.getOrCreateKotlinClass(Mux.class))) {
                            platform = null;
                            break platformDone;
                        }
                        // Mux entry. The stored value is used when present, and the config's
                        // otherwise.
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getMux()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getMux();
                        }
                        if (!(navigation instanceof Platform)) {
                            navigation = null;
                        }
                    }
                } else {
                    // SearchResultFilter entry, reached only through the else of the negated test
                    // above.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSearchResultFilter()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
                    }
                    // As in every branch, a non-Platform value is cleared so the shared cast that
                    // follows does not throw.
                    if (!(navigation instanceof Platform)) {
                        navigation = null;
                    }
                }
                // Shared exit for each branch that filled navigation. The guards leave navigation
                // null or a Platform, so this cast does not throw ClassCastException.
                platform = (Platform) navigation;
            }
        }
        // Second lookup, for the login methods. loginsType is the Login[] class, so the chain runs
        // until the Login[] comparison nested under the negated Share test.
        KClass loginsType = Reflection.getOrCreateKotlinClass(Login[].class);
        // loginMethods is assigned on every exit: by the Login[] branch, by a null assignment
        // before a break, or by the shared cast.
        Login[] loginMethods;
        // loginsDone and loginsCast play the same roles as the labels of the platform lookup.
        // Breaking loginsCast keeps the array already read; breaking loginsDone leaves it null.
        loginsDone: {
            loginsCast: {
                Object navigation;
                // Unlike the platform lookup, Navigation is compared inline here instead of
                // through a stored flag. It is false for Login[].
                if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getNavigation()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getNavigation();
                    }
                    // Values that are not a Login[] are dropped, so the cast to Login[] at the end
                    // cannot fail.
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    // Analytics entry, kept only if the object is a Login[] array.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getAnalytics()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    // Offline-download entry. A null Features object skips straight to the config
                    // read.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getOfflineDownload()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    // Ads entry with the stored-then-config fallback. Anything that is not a
                    // Login[] becomes null.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getAds()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getAds();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    // Open-service entry. When both reads return null, navigation stays null and
                    // so does loginMethods.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getOpenService()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getOpenService();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    // Social-login entry, tested here against Login[] rather than against
                    // SocialLogin.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSocialLogin()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    // Parental-control entry, read freshly from the feature sources like the rest.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getParentalControl()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    // Restore-button entry. A non-array value is discarded without an error.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getIapRestoreButton()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    // TVOD see-all entry. Only a Login[] instance reaches the shared cast.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getTvodSeeAllButton()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    // Chromecast entry. Example: stored features hold a chromecast value, so the
                    // config is not read at all.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getChromecast()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getChromecast();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    // Settings entry with the usual fallback and Login[] guard.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSettings()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSettings();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    // Terms entry. A value of another type becomes null before the cast.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getTerms()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getTerms();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    // Faq entry, using the same stored-then-config order.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getFaq()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getFaq();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    // Compared with the SubscriptionFeature class but read through
                    // getSubscription.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSubscription()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSubscription();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    // Compared with the Watchlist class but read through getWatchList.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getWatchList()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getWatchList();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    // Pip entry. It must be a Login[] to be kept.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPip()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPip();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                } else if (!Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Share.class))) {
                    // This comparison matches loginsType, so the login methods are read with the
                    // stored-then-config fallback.
                    if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Login[].class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        // loginMethods is typed Login[], so the instanceof check below rejects
                        // only null. An empty array passes and is kept as it is.
                        if (features == null || (loginMethods = features.getLoginMethods()) == null) {
                            loginMethods = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
                        }
                        if (loginMethods instanceof Login[]) {
                            // Keeps the array read above and skips the shared cast. Example:
                            // stored methods are null and the config holds two methods, so
                            // loginMethods becomes that two-element array.
                            break loginsCast;
                        }
                        // Neither source had login methods, so null is passed on to LoginParams.
                        loginMethods = null;
                        break loginsDone;
                    }
                    // Register-methods entry. The array is kept only if the object is an instance
                    // of Login[].
                    if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Register[].class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getRegisterMethods()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getRelatedThumbnails()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getWelcome()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getWelcome();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getNewsletter()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getViewableView()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getViewableView();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Banner.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getBanner()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getBanner();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getCustomEntitlement()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getPrivacyPolicy()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getSeeAllCollectionDisplay()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getSearchResultDisplay()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getSearchResultFilter()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Platform.class))) {
                        Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
                        if (platforms != null) {
                            navigation = platforms.getAndroid();
                        } else {
                            navigation = null;
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getCollectionTitle()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getPayment()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getPayment();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Font.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getFont()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getFont();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getHideThumbnailChannelLogo()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Mms.class))) {
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getMms()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getMms();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    } else {
                        // Any type other than Mux leaves loginMethods null and exits both labels.
                        if (!Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Mux.class))) {
                            loginMethods = null;
                            break loginsDone;
                        }
                        // Mux entry, read from stored features first.
                        Features features = ConfigProvider.getFeatures(this);
                        if (features == null || (navigation = features.getMux()) == null) {
                            navigation = ConfigProvider.getConfig(this).getFeatures().getMux();
                        }
                        if (!(navigation instanceof Login[])) {
                            navigation = null;
                        }
                    }
                } else {
                    // Share entry, reached only through the else of the negated Share test.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getShare()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getShare();
                    }
                    if (!(navigation instanceof Login[])) {
                        navigation = null;
                    }
                }
                // Shared exit. The guards leave navigation null or a Login[], so this cast does
                // not throw.
                loginMethods = (Login[]) navigation;
            }
        }
        // Third lookup, for the social-login setting. socialLoginType matches at the SocialLogin
        // comparison, and the result goes into login, which starts as null.
        KClass socialLoginType = Reflection.getOrCreateKotlinClass(SocialLogin.class);
        // This block has a single label: breaking socialLoginDone leaves login and value
        // unchanged.
        socialLoginDone: {
            Object navigation;
            if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getNavigation()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getNavigation();
                }
                // value is assigned only when the entry is a SocialLogin, so the cast that follows
                // sees either null or a SocialLogin.
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                // Branches up to Chromecast cast inside the branch itself. The later ones share
                // one cast at the end of the else block.
                login = (SocialLogin) value;
                value = login;
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                // Analytics entry. If it is not a SocialLogin, value stays null and login becomes
                // null.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getAnalytics()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
                }
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                login = (SocialLogin) value;
                value = login;
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                // Offline-download entry with the same in-branch cast.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getOfflineDownload()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
                }
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                login = (SocialLogin) value;
                value = login;
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Ads.class))) {
                // Ads entry, read from stored features first and then from the config.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getAds()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getAds();
                }
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                login = (SocialLogin) value;
                value = login;
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                // Open-service entry. A value of another type leaves login null.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getOpenService()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getOpenService();
                }
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                login = (SocialLogin) value;
                value = login;
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                // Matching branch for socialLoginType. The setting is read with the
                // stored-then-config fallback.
                Features features = ConfigProvider.getFeatures(this);
                SocialLogin socialLogin;
                // socialLogin is typed SocialLogin, so the instanceof check below rejects only
                // null.
                if (features == null || (socialLogin = features.getSocialLogin()) == null) {
                    socialLogin = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
                }
                // When both sources return null, login keeps its initial null and the presenter
                // receives no social-login setting.
                if (socialLogin instanceof SocialLogin) {
                    login = socialLogin;
                }
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                // Parental-control entry, cast inside the branch.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getParentalControl()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
                }
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                login = (SocialLogin) value;
                value = login;
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                // Restore-button entry, kept only as a SocialLogin.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getIapRestoreButton()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
                }
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                login = (SocialLogin) value;
                value = login;
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                // TVOD see-all entry with the same handling.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getTvodSeeAllButton()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
                }
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                login = (SocialLogin) value;
                value = login;
            } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                // Chromecast entry, the last branch with its own cast.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getChromecast()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getChromecast();
                }
                if (navigation instanceof SocialLogin) {
                    value = navigation;
                }
                login = (SocialLogin) value;
                value = login;
            } else {
                // The remaining types are handled inside this else, which ends with one shared
                // cast of value into login.
                if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    // Settings entry. value changes only when the entry is a SocialLogin.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSettings()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSettings();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    // Terms entry with the stored-then-config fallback.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getTerms()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getTerms();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    // Faq entry. A non-matching value leaves value null.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getFaq()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getFaq();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    // Compared with the SubscriptionFeature class but read through
                    // getSubscription.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSubscription()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSubscription();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    // Compared with the Watchlist class but read through getWatchList.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getWatchList()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getWatchList();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    // Pip entry, kept only as a SocialLogin.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPip()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPip();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Share.class))) {
                    // Share entry with the usual fallback.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getShare()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getShare();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    // Login-methods array. value changes only if the array object is a
                    // SocialLogin.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getLoginMethods()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    // Register-methods array, handled the same way.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getRegisterMethods()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    // Related-thumbnails entry with the stored-then-config order.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getRelatedThumbnails()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    // Welcome entry. A non-matching value is ignored.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getWelcome()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getWelcome();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    // Newsletter entry with the same guard.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getNewsletter()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    // Compared with the ViewableViewFeature class but read through
                    // getViewableView.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getViewableView()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getViewableView();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    // Banner entry, kept only as a SocialLogin.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getBanner()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getBanner();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    // Compared with the CustomEntitlementFeature class but read through
                    // getCustomEntitlement.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getCustomEntitlement()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    // Privacy-policy entry with the usual fallback.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPrivacyPolicy()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    // See-all collection display entry with the same guard.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSeeAllCollectionDisplay()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    // Search-result display entry, read from stored features first.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSearchResultDisplay()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    // Search-result filter entry with the same handling.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSearchResultFilter()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    // The android platform entry comes from the config only. A null platform list
                    // leaves navigation null.
                    Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    // Collection-title entry, kept only as a SocialLogin.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getCollectionTitle()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    // Compared with the PaymentFeature class but read through getPayment.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPayment()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPayment();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Font.class))) {
                    // Font entry with the stored-then-config fallback.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getFont()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getFont();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    // Hide-thumbnail-channel-logo entry with the same guard.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getHideThumbnailChannelLogo()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    // Mms entry. A non-matching value leaves value null.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getMms()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getMms();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                } else {
                    // No match at all: the break skips the shared cast, and login stays null.
                    if (!Intrinsics.areEqual(socialLoginType, Reflection.getOrCreateKotlinClass(Mux.class))) {
                        break socialLoginDone;
                    }
                    // Mux entry, read from stored features first.
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getMux()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getMux();
                    }
                    if (navigation instanceof SocialLogin) {
                        value = navigation;
                    }
                }
                // Shared cast for the branches inside the else. value is null or a SocialLogin, so
                // the cast does not throw.
                login = (SocialLogin) value;
                value = login;
            }
        }
        // The service comes from the process-wide DataManagerHolder instance, not from the
        // configuration read above.
        PioneerService pioneerService = DataManagerHolder.INSTANCE.getDataManager().getPioneerService();
        // Built from this context's package information and handed to the presenter together with
        // the service.
        String userAgent = PackageInfoHelper.createUserAgent(this);
        // Arguments in order: this activity as the view, the android platform, the login methods,
        // the social-login setting, the service and the user agent. Any of the three configuration
        // values may be null.
        initPresenter(new LoginParams(this, platform, loginMethods, login, pioneerService, userAgent));
    }

    /**
     * Shows an error dialog whose title is the fixed failed-to-login text. messageResId is
     * localized the same way as the title, so callers pass a StringIds key, as showLoginFailed
     * does.
     */
    @Override
    public void showLoginError(int messageResId) {
        AndroidExtensionsKt.showErrorDialog(this, LocalizationExtensionsKt.getLocalizedString(this, StringIds.auth_failed_to_login),
                LocalizationExtensionsKt.getLocalizedString(this, messageResId));
    }

    /**
     * Re-reads the login methods on each call instead of using the array resolved in initViews, so
     * it follows the current stored features. It returns the first method's title, or an empty
     * string.
     */
    @Override
    public String getLoginTitle() {
        // loginsType is the Login[] class, so the chain below reaches its match in the final else
        // block.
        KClass loginsType = Reflection.getOrCreateKotlinClass(Login[].class);
        // False for Login[], so the first branch is skipped.
        boolean isNavigation = Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Navigation.class));
        // logins holds the typed array and value an untyped copy that the final null test reads.
        // Both start null, so a missing entry yields an empty title.
        Login[] logins = null;
        Object value = null;
        // Breaking resolved skips the shared cast and goes straight to the null test after the
        // block.
        resolved: {
            Object navigation;
            if (isNavigation) {
                // Navigation entry, kept in value only if the object is a Login[].
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getNavigation()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getNavigation();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                // Analytics entry with the stored-then-config fallback.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getAnalytics()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getOfflineDownload()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Ads.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getAds()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getAds();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getOpenService()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getOpenService();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                // Social-login entry, tested here against Login[].
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getSocialLogin()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getParentalControl()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getIapRestoreButton()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getTvodSeeAllButton()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getChromecast()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getChromecast();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Settings.class))) {
                // Settings entry. A value of another type leaves value null.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getSettings()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getSettings();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Terms.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getTerms()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getTerms();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Faq.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getFaq()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getFaq();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getSubscription()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getSubscription();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getWatchList()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getWatchList();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Pip.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getPip()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getPip();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Share.class))) {
                // Share entry, the last comparison before the else block.
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getShare()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getShare();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else {
                // Matching comparison for loginsType, handled before the other array and feature
                // types of the else block.
                if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    Login[] loginMethods;
                    // loginMethods is typed Login[], so the test below rejects only null.
                    if (features == null || (loginMethods = features.getLoginMethods()) == null) {
                        loginMethods = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
                    }
                    // Null methods from both sources exit with value still null, so the method
                    // returns the empty string.
                    if (!(loginMethods instanceof Login[])) {
                        break resolved;
                    }
                    // Sets both variables before leaving, because the test after the block reads
                    // value while the title comes from logins.
                    logins = loginMethods;
                    value = logins;
                    break resolved;
                }
                // Register-methods array, kept only if it is a Login[].
                if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getRegisterMethods()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getRelatedThumbnails()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getWelcome()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getWelcome();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getNewsletter()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getViewableView()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getViewableView();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getBanner()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getBanner();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getCustomEntitlement()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPrivacyPolicy()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSeeAllCollectionDisplay()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSearchResultDisplay()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSearchResultFilter()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getCollectionTitle()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPayment()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPayment();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getFont()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getFont();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getHideThumbnailChannelLogo()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getMms()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getMms();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else {
                    // Any type other than Mux breaks out with value unchanged.
                    if (!Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Mux.class))) {
                        break resolved;
                    }
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getMux()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getMux();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                }
            }
            // Shared cast. value is null or a Login[], so it does not throw, and value is then
            // made to mirror logins.
            logins = (Login[]) value;
            value = logins;
        }
        // value mirrors logins, so this test means the array exists. An empty array still passes
        // and is handled by firstOrNull.
        if (value != null) {
            // firstOrNull gives null for an empty array. Example: methods [A, B] give A, whose
            // title is returned even if B also has one.
            Login login = (Login) kotlin.collections.ArraysKt.firstOrNull(logins);
            if (login != null) {
                String title = login.getTitle();
                // A first method without a title falls through to the empty string; later methods
                // are not tried.
                if (title != null) {
                    return title;
                }
            }
        }
        // One empty string covers every missing case: no array, an empty array, a null first entry
        // or a null title.
        return "";
    }

    /**
     * Same lookup as getLoginTitle, but it returns the first login method's subtitle, or an empty
     * string when the array, its first element or the subtitle is missing.
     */
    @Override
    public String getDefaultDescription() {
        // loginsType is the Login[] class again, so the match is found in the final else block.
        KClass loginsType = Reflection.getOrCreateKotlinClass(Login[].class);
        boolean isNavigation = Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Navigation.class));
        // Both start null, so the empty-string fallback applies whenever no login methods are
        // found.
        Login[] logins = null;
        Object value = null;
        // Breaking resolved skips the shared cast, just as in getLoginTitle.
        resolved: {
            Object navigation;
            if (isNavigation) {
                // Navigation entry, kept only if it is a Login[].
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getNavigation()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getNavigation();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getAnalytics()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getOfflineDownload()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Ads.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getAds()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getAds();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getOpenService()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getOpenService();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getSocialLogin()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getParentalControl()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getIapRestoreButton()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getTvodSeeAllButton()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getChromecast()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getChromecast();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Settings.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getSettings()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getSettings();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Terms.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getTerms()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getTerms();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Faq.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getFaq()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getFaq();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getSubscription()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getSubscription();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getWatchList()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getWatchList();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Pip.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getPip()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getPip();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Share.class))) {
                Features features = ConfigProvider.getFeatures(this);
                if (features == null || (navigation = features.getShare()) == null) {
                    navigation = ConfigProvider.getConfig(this).getFeatures().getShare();
                }
                if (navigation instanceof Login[]) {
                    value = navigation;
                }
            } else {
                // Matching comparison: the login methods are read with the stored-then-config
                // fallback.
                if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    Login[] loginMethods;
                    // Typed Login[], so only null fails the instanceof check below.
                    if (features == null || (loginMethods = features.getLoginMethods()) == null) {
                        loginMethods = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
                    }
                    // No methods from either source exits with value null, and the method returns
                    // an empty string.
                    if (!(loginMethods instanceof Login[])) {
                        break resolved;
                    }
                    // Both variables are set, since the null test reads value and the subtitle
                    // comes from logins.
                    logins = loginMethods;
                    value = logins;
                    break resolved;
                }
                if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getRegisterMethods()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getRelatedThumbnails()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getWelcome()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getWelcome();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getNewsletter()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getViewableView()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getViewableView();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getBanner()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getBanner();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getCustomEntitlement()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPrivacyPolicy()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSeeAllCollectionDisplay()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSearchResultDisplay()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getSearchResultFilter()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getCollectionTitle()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getPayment()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getPayment();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getFont()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getFont();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getHideThumbnailChannelLogo()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else if (Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getMms()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getMms();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                } else {
                    // Any type other than Mux exits with value unchanged.
                    if (!Intrinsics.areEqual(loginsType, Reflection.getOrCreateKotlinClass(Mux.class))) {
                        break resolved;
                    }
                    Features features = ConfigProvider.getFeatures(this);
                    if (features == null || (navigation = features.getMux()) == null) {
                        navigation = ConfigProvider.getConfig(this).getFeatures().getMux();
                    }
                    if (navigation instanceof Login[]) {
                        value = navigation;
                    }
                }
            }
            // Shared cast for the remaining branches. value is null or a Login[] at this point.
            logins = (Login[]) value;
            value = logins;
        }
        // True only when a login-methods array was found. An empty array passes and yields null
        // from firstOrNull.
        if (value != null) {
            // Example: methods [A, B] give A, and B's subtitle is never consulted.
            Login login = (Login) kotlin.collections.ArraysKt.firstOrNull(logins);
            if (login != null) {
                String subtitle = login.getSubtitle();
                // A null subtitle on the first method leads to the empty-string return.
                if (subtitle != null) {
                    return subtitle;
                }
            }
        }
        // An empty string stands for every missing case, as in getLoginTitle.
        return "";
    }

    /**
     * The dialog has the same title as showLoginError, but its body comes from ErrorMapper for the
     * given throwable instead of from a string key.
     */
    @Override
    public void onLoginError(Throwable throwable) {
        AndroidExtensionsKt.showErrorDialog(this, LocalizationExtensionsKt.getLocalizedString(this, StringIds.auth_failed_to_login),
                ErrorMapper.INSTANCE.getErrorMessage(this, throwable));
    }

    /**
     * Runs each time the activity becomes visible, such as when coming back after another activity
     * covered it, so openLoginScreen is called once per start rather than once per creation.
     */
    @Override
    public void onStart() {
        // super.onStart must be called, or Android throws SuperNotCalledException.
        super.onStart();
        // A new ScreenNavigator is built around this activity on each start, and nothing keeps it
        // afterwards.
        new ScreenNavigator(this).openLoginScreen();
    }
}
