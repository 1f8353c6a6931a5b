/*
 * Drives the registration screen: it builds a presenter from the Android platform entry, the
 * register methods and the social login setting, and links the terms, privacy policy and
 * have-an-account controls in the bound layout. Feature settings are read from a features object
 * supplied by ConfigProvider first, and the features of ConfigProvider.getConfig are used when
 * that object or the wanted value is null. The terms, privacy policy and title lookups each
 * compare one fixed Kotlin class with a long chain of feature classes, call the getter that
 * matches, and keep the result only if it has the expected type. restoreStore builds a one-field
 * email register method in code, hands it to the presenter and then passes the saved input along.
 * Registration errors reach the user as a dialog whose title and body are both localized strings.
 */
package com.bradatra.android.mamo.ui.authentication.register;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.content.Intent;
import android.view.View;
import app.api.DataManagerHolder;
import app.register.RegisterView;
import com.bradatra.android.mamo.api.data.PioneerService;
import device.PackageInfoHelper;
import presenter.LoginParams;
import app.signin.AbstractAuthActivity;
import app.ui.binding.ConfigProvider;
import app.ui.util.AppContextKt;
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
import com.bradatra.android.mamo.ui.authentication.login.LoginActivity;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.UnderlineButton;
import app.databinding.UnderlineButtonBinding;
import app.di.LayoutIds;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import com.bradatra.android.mamo.api.model.InputField;
import com.bradatra.android.mamo.api.model.InputGroup;
import com.bradatra.android.mamo.api.model.Validation;
import app.extensions.AndroidExtensionsKt;
import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * The click handlers are static and take the activity as an explicit parameter, so the lambdas
 * created in initViews and setupButtonListeners pass a captured reference to this activity. The
 * presenter these methods use is created through initPresenter in initViews, and restoreStore
 * reaches it through getPresenter.
 */
public final class RegisterActivity extends AbstractAuthActivity implements RegisterView {

    /**
     * Starts the login screen with an explicit intent built from the given activity. The view
     * argument is not read. Nothing here finishes the register activity, so it stays running
     * beneath the login screen that opens on top of it.
     */
    public static final void onLoginClick(RegisterActivity activity, View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    // Looks up the Terms feature (cached features first, then the app config) and opens its URL.
    public static final void onTermsClick(RegisterActivity activity, View v) {
        // value holds whatever the selected branch reads. It is typed Object because each getter
        // returns a different model type. Only a Terms instance survives the instanceof test at
        // the end of the branch; anything else, including null, is stored as null.
        Object value;
        String url;
        // feature is always the Terms class, so of all the comparisons below, only the one against
        // Terms is true. The comparisons run in order, and every earlier test fails before that
        // branch is reached.
        KClass<Terms> feature = Reflection.getOrCreateKotlinClass(Terms.class);
        // Each branch has the same shape. It compares the requested class, reads the matching
        // getter from the cached features, and falls back to the app config features when the
        // cached object or its value is null. It then keeps the value only when it is a Terms
        // instance.
        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            // getCachedFeatures may return null. Each branch treats that case the same way as a
            // cached object whose wanted value is null: both go to the config lookup on the next
            // line.
            Features features = ConfigProvider.getCachedFeatures(activity);
            // The assignment sits inside the condition, so one test covers both a missing features
            // object and a missing value. When features is null, short-circuiting skips the getter
            // and value is first set by the fallback line.
            if (features == null || (value = features.getNavigation()) == null) {
                // The fallback chain getConfig(activity).getFeatures() is dereferenced without
                // checks. It therefore expects the config and its features object to be present
                // whenever the cached lookup gives nothing.
                value = ConfigProvider.getConfig(activity).getFeatures().getNavigation();
            }
            // instanceof is false for null, so a value that is absent from both the cache and the
            // config also ends up as null. That null leads to the early return after the chain.
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                // Resetting value to null drops any object of another model type. This keeps the
                // cast after the chain from ever seeing something other than Terms or null.
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getAnalytics()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getAnalytics();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getOfflineDownload()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getOfflineDownload();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getAds()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getAds();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getOpenService()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getOpenService();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getSocialLogin()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getSocialLogin();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getParentalControl()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getParentalControl();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getIapRestoreButton()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getIapRestoreButton();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getTvodSeeAllButton()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getTvodSeeAllButton();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getChromecast()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getChromecast();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getSettings()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getSettings();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getTerms()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getTerms();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getFaq()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getFaq();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getSubscription()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getSubscription();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getWatchList()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getWatchList();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getPip()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getPip();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getShare()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getShare();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getLoginMethods()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getLoginMethods();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getRegisterMethods()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getRegisterMethods();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getRelatedThumbnails()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getRelatedThumbnails();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getWelcome()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getWelcome();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getNewsletter()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getNewsletter();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getViewableView()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getViewableView();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getBanner()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getBanner();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getCustomEntitlement()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getCustomEntitlement();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getPrivacyPolicy()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getPrivacyPolicy();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getSeeAllCollectionDisplay()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getSeeAllCollectionDisplay();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getSearchResultDisplay()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getSearchResultDisplay();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getSearchResultFilter()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getSearchResultFilter();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(activity).getPlatforms();
            // A null platforms object leaves value null instead of throwing. The instanceof test
            // below then keeps it null.
            if (platforms != null) {
                value = platforms.getAndroid();
            } else value = null;
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getCollectionTitle()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getCollectionTitle();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getPayment()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getPayment();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getFont()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getFont();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getHideThumbnailChannelLogo()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getHideThumbnailChannelLogo();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getMms()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getMms();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            if (features == null || (value = features.getMux()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getMux();
            }
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
                value = null;
            }
        } else {
            // A requested class that matches none of the branches ends with a null value. The null
            // check after the chain turns that into an early return.
            value = null;
        }
        // The cast cannot throw, because every branch leaves either null or an object that passed
        // the instanceof Terms test.
        Terms terms = (Terms) value;
        // Missing terms end the handler quietly: nothing opens and no message is shown. A Terms
        // object without a URL behaves the same way two lines below.
        if (terms == null) return;
        url = terms.getUrl();
        if (url == null) return;
        // Opens the resolved terms URL through the app's web activity helper, using the register
        // activity as the context.
        AppContextKt.openWebActivity(activity, url);
    }


    /**
     * Click handler for the privacy policy button. Unlike onTermsClick, it reads features through
     * ConfigProvider.getFeatures instead of getCachedFeatures. Its result variable starts as null,
     * so any path that finds no PrivacyPolicy leaves nothing to open.
     */
    public static final void openPrivacyPolicy(final RegisterActivity this$0, final View it) {
        // Throws if the activity is null, before any config is read. The view parameter is neither
        // checked nor used.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Looks up the PrivacyPolicy feature, falling back to the app config's features when unset.
        KClass policyClass = Reflection.getOrCreateKotlinClass(PrivacyPolicy.class);
        // result is assigned only when a branch finds a PrivacyPolicy instance. Every other
        // outcome, including a class that matches no branch, falls through to the null check at
        // the end with result still null.
        Object result = null;
        // The branches here use a ternary to treat a null features object as a null value, then
        // fall back to the config features. Because policyClass is fixed to PrivacyPolicy, only
        // the PrivacyPolicy comparison is true.
        if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object navigation = features != null ? features.getNavigation() : null;
            // A null from either a missing features object or a missing value triggers the config
            // lookup. That config chain is dereferenced without null checks.
            if (navigation == null) {
                navigation = ConfigProvider.getConfig(this$0).getFeatures().getNavigation();
            }
            // If the matching getter returns some other model type, the value is dropped here and
            // result stays null.
            if (navigation instanceof PrivacyPolicy) {
                result = navigation;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object analytics = features != null ? features.getAnalytics() : null;
            if (analytics == null) {
                analytics = ConfigProvider.getConfig(this$0).getFeatures().getAnalytics();
            }
            if (analytics instanceof PrivacyPolicy) {
                result = analytics;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object offlineDownload = features != null ? features.getOfflineDownload() : null;
            if (offlineDownload == null) {
                offlineDownload = ConfigProvider.getConfig(this$0).getFeatures().getOfflineDownload();
            }
            if (offlineDownload instanceof PrivacyPolicy) {
                result = offlineDownload;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object ads = features != null ? features.getAds() : null;
            if (ads == null) {
                ads = ConfigProvider.getConfig(this$0).getFeatures().getAds();
            }
            if (ads instanceof PrivacyPolicy) {
                result = ads;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object openService = features != null ? features.getOpenService() : null;
            if (openService == null) {
                openService = ConfigProvider.getConfig(this$0).getFeatures().getOpenService();
            }
            if (openService instanceof PrivacyPolicy) {
                result = openService;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object socialLogin = features != null ? features.getSocialLogin() : null;
            if (socialLogin == null) {
                socialLogin = ConfigProvider.getConfig(this$0).getFeatures().getSocialLogin();
            }
            if (socialLogin instanceof PrivacyPolicy) {
                result = socialLogin;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object parentalControl = features != null ? features.getParentalControl() : null;
            if (parentalControl == null) {
                parentalControl = ConfigProvider.getConfig(this$0).getFeatures().getParentalControl();
            }
            if (parentalControl instanceof PrivacyPolicy) {
                result = parentalControl;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object iapRestoreButton = features != null ? features.getIapRestoreButton() : null;
            if (iapRestoreButton == null) {
                iapRestoreButton = ConfigProvider.getConfig(this$0).getFeatures().getIapRestoreButton();
            }
            if (iapRestoreButton instanceof PrivacyPolicy) {
                result = iapRestoreButton;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object tvodSeeAllButton = features != null ? features.getTvodSeeAllButton() : null;
            if (tvodSeeAllButton == null) {
                tvodSeeAllButton = ConfigProvider.getConfig(this$0).getFeatures().getTvodSeeAllButton();
            }
            if (tvodSeeAllButton instanceof PrivacyPolicy) {
                result = tvodSeeAllButton;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object chromecast = features != null ? features.getChromecast() : null;
            if (chromecast == null) {
                chromecast = ConfigProvider.getConfig(this$0).getFeatures().getChromecast();
            }
            if (chromecast instanceof PrivacyPolicy) {
                result = chromecast;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object settings = features != null ? features.getSettings() : null;
            if (settings == null) {
                settings = ConfigProvider.getConfig(this$0).getFeatures().getSettings();
            }
            if (settings instanceof PrivacyPolicy) {
                result = settings;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object terms = features != null ? features.getTerms() : null;
            if (terms == null) {
                terms = ConfigProvider.getConfig(this$0).getFeatures().getTerms();
            }
            if (terms instanceof PrivacyPolicy) {
                result = terms;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object faq = features != null ? features.getFaq() : null;
            if (faq == null) {
                faq = ConfigProvider.getConfig(this$0).getFeatures().getFaq();
            }
            if (faq instanceof PrivacyPolicy) {
                result = faq;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object subscription = features != null ? features.getSubscription() : null;
            if (subscription == null) {
                subscription = ConfigProvider.getConfig(this$0).getFeatures().getSubscription();
            }
            if (subscription instanceof PrivacyPolicy) {
                result = subscription;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object watchlist = features != null ? features.getWatchList() : null;
            if (watchlist == null) {
                watchlist = ConfigProvider.getConfig(this$0).getFeatures().getWatchList();
            }
            if (watchlist instanceof PrivacyPolicy) {
                result = watchlist;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object pip = features != null ? features.getPip() : null;
            if (pip == null) {
                pip = ConfigProvider.getConfig(this$0).getFeatures().getPip();
            }
            if (pip instanceof PrivacyPolicy) {
                result = pip;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object share = features != null ? features.getShare() : null;
            if (share == null) {
                share = ConfigProvider.getConfig(this$0).getFeatures().getShare();
            }
            if (share instanceof PrivacyPolicy) {
                result = share;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object loginMethods = features != null ? features.getLoginMethods() : null;
            if (loginMethods == null) {
                loginMethods = ConfigProvider.getConfig(this$0).getFeatures().getLoginMethods();
            }
            if (loginMethods instanceof PrivacyPolicy) {
                result = loginMethods;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object registerMethods = features != null ? features.getRegisterMethods() : null;
            if (registerMethods == null) {
                registerMethods = ConfigProvider.getConfig(this$0).getFeatures().getRegisterMethods();
            }
            if (registerMethods instanceof PrivacyPolicy) {
                result = registerMethods;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object relatedThumbnails = features != null ? features.getRelatedThumbnails() : null;
            if (relatedThumbnails == null) {
                relatedThumbnails = ConfigProvider.getConfig(this$0).getFeatures().getRelatedThumbnails();
            }
            if (relatedThumbnails instanceof PrivacyPolicy) {
                result = relatedThumbnails;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object welcome = features != null ? features.getWelcome() : null;
            if (welcome == null) {
                welcome = ConfigProvider.getConfig(this$0).getFeatures().getWelcome();
            }
            if (welcome instanceof PrivacyPolicy) {
                result = welcome;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object newsletter = features != null ? features.getNewsletter() : null;
            if (newsletter == null) {
                newsletter = ConfigProvider.getConfig(this$0).getFeatures().getNewsletter();
            }
            if (newsletter instanceof PrivacyPolicy) {
                result = newsletter;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object viewableView = features != null ? features.getViewableView() : null;
            if (viewableView == null) {
                viewableView = ConfigProvider.getConfig(this$0).getFeatures().getViewableView();
            }
            if (viewableView instanceof PrivacyPolicy) {
                result = viewableView;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object banner = features != null ? features.getBanner() : null;
            if (banner == null) {
                banner = ConfigProvider.getConfig(this$0).getFeatures().getBanner();
            }
            if (banner instanceof PrivacyPolicy) {
                result = banner;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object customEntitlement = features != null ? features.getCustomEntitlement() : null;
            if (customEntitlement == null) {
                customEntitlement = ConfigProvider.getConfig(this$0).getFeatures().getCustomEntitlement();
            }
            if (customEntitlement instanceof PrivacyPolicy) {
                result = customEntitlement;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            PrivacyPolicy privacyPolicy = features != null ? features.getPrivacyPolicy() : null;
            if (privacyPolicy == null) {
                privacyPolicy = ConfigProvider.getConfig(this$0).getFeatures().getPrivacyPolicy();
            }
            if (privacyPolicy instanceof PrivacyPolicy) {
                result = privacyPolicy;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object seeAllCollectionDisplay = features != null ? features.getSeeAllCollectionDisplay() : null;
            if (seeAllCollectionDisplay == null) {
                seeAllCollectionDisplay = ConfigProvider.getConfig(this$0).getFeatures().getSeeAllCollectionDisplay();
            }
            if (seeAllCollectionDisplay instanceof PrivacyPolicy) {
                result = seeAllCollectionDisplay;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object searchResultDisplay = features != null ? features.getSearchResultDisplay() : null;
            if (searchResultDisplay == null) {
                searchResultDisplay = ConfigProvider.getConfig(this$0).getFeatures().getSearchResultDisplay();
            }
            if (searchResultDisplay instanceof PrivacyPolicy) {
                result = searchResultDisplay;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object searchResultFilter = features != null ? features.getSearchResultFilter() : null;
            if (searchResultFilter == null) {
                searchResultFilter = ConfigProvider.getConfig(this$0).getFeatures().getSearchResultFilter();
            }
            if (searchResultFilter instanceof PrivacyPolicy) {
                result = searchResultFilter;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(this$0).getPlatforms();
            // A missing platforms object gives null, and result is then left unset.
            Object platform = platforms != null ? platforms.getAndroid() : null;
            if (platform instanceof PrivacyPolicy) {
                result = platform;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object collectionTitle = features != null ? features.getCollectionTitle() : null;
            if (collectionTitle == null) {
                collectionTitle = ConfigProvider.getConfig(this$0).getFeatures().getCollectionTitle();
            }
            if (collectionTitle instanceof PrivacyPolicy) {
                result = collectionTitle;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object payment = features != null ? features.getPayment() : null;
            if (payment == null) {
                payment = ConfigProvider.getConfig(this$0).getFeatures().getPayment();
            }
            if (payment instanceof PrivacyPolicy) {
                result = payment;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object font = features != null ? features.getFont() : null;
            if (font == null) {
                font = ConfigProvider.getConfig(this$0).getFeatures().getFont();
            }
            if (font instanceof PrivacyPolicy) {
                result = font;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object hideThumbnailChannelLogo = features != null ? features.getHideThumbnailChannelLogo() : null;
            if (hideThumbnailChannelLogo == null) {
                hideThumbnailChannelLogo = ConfigProvider.getConfig(this$0).getFeatures().getHideThumbnailChannelLogo();
            }
            if (hideThumbnailChannelLogo instanceof PrivacyPolicy) {
                result = hideThumbnailChannelLogo;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object mms = features != null ? features.getMms() : null;
            if (mms == null) {
                mms = ConfigProvider.getConfig(this$0).getFeatures().getMms();
            }
            if (mms instanceof PrivacyPolicy) {
                result = mms;
            }
        } else if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getFeatures(this$0);
            Object mux = features != null ? features.getMux() : null;
            if (mux == null) {
                mux = ConfigProvider.getConfig(this$0).getFeatures().getMux();
            }
            if (mux instanceof PrivacyPolicy) {
                result = mux;
            }
        }

        // The cast holds because result is either null or a value that passed an instanceof
        // PrivacyPolicy test.
        PrivacyPolicy policy = (PrivacyPolicy) result;
        // Both a missing policy and a policy without a URL leave the screen unchanged, with no
        // message to the user.
        if (policy != null) {
            String url = policy.getUrl();
            if (url != null) {
                // The URL from the policy object goes straight to the same web helper the terms
                // handler uses.
                AppContextKt.openWebActivity(this$0, url);
            }
        }
    }
    /**
     * Resolves the Android platform entry, the register methods and the social login setting
     * (stored features first, then the app config), builds the presenter from them and links the
     * terms and privacy policy buttons.
     */
    @Override
    public void initViews() {
        // getFeatures may return null. Every read from it below is guarded, so an absent features
        // object sends each value to the app config instead.
        Features features = ConfigProvider.getFeatures(this);
        Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
        // The Android platform entry has no fallback. If the config has no platforms, the
        // presenter receives a null platform.
        Platform platform = platforms != null ? platforms.getAndroid() : null;
        // Register methods follow the two-step rule: the stored features value first, then the
        // config features value when the first is null or the features object is absent.
        Register[] registerMethods = features != null ? features.getRegisterMethods() : null;
        if (registerMethods == null) {
            // The config lookup is not null-checked, so this line expects
            // getConfig(this).getFeatures() to be present whenever the stored features give no
            // register methods.
            registerMethods = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
        }
        // Social login uses the same fallback as the register methods, checked independently. One
        // value can therefore come from the stored features while the other comes from the config.
        SocialLogin socialLogin = features != null ? features.getSocialLogin() : null;
        if (socialLogin == null) {
            socialLogin = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
        }
        // The Pioneer service comes from the process-wide data manager held in
        // DataManagerHolder.INSTANCE, not from this activity.
        PioneerService pioneerService = DataManagerHolder.INSTANCE.getDataManager().getPioneerService();
        // All presenter inputs are gathered in one LoginParams object, together with a user agent
        // string built from this activity's package info. After this call, getPresenter in
        // restoreStore refers to the presenter created from these values.
        initPresenter(new LoginParams(this, platform, registerMethods, socialLogin, pioneerService,
                PackageInfoHelper.createUserAgent(this)));
        // The lambdas capture this local reference and pass it to the static handlers, which take
        // the activity as their first argument.
        RegisterActivity activity = this;
        // The footer label gets the localized terms text, and a click on it runs onTermsClick.
        LocalizationExtensionsKt.setLocalizedText(getBinding().actionBar.footerLinkLabel, StringIds.settings_action_terms);
        getBinding().actionBar.footerLinkLabel.setOnClickListener(v -> onTermsClick(activity, v));
        // The second action-bar button is relabelled with the privacy policy string and routed to
        // openPrivacyPolicy. Both handlers resolve their URL at click time, not here.
        LocalizationExtensionsKt.setLocalizedText(getBinding().actionBar.secondButton, StringIds.iap_app_store_privacy_policy);
        getBinding().actionBar.secondButton.setOnClickListener(v -> openPrivacyPolicy(activity, v));
    }

    /**
     * Reuses the generic register error dialog. The dialog title stays the failed-to-register
     * string and only the body text changes to the email-in-use message.
     */
    @Override
    public void showEmailAlreadyInUseMessage() {
        showRegisterError(StringIds.register_email_already_in_use_message);
    }
    /**
     * Inflates the have-an-account row into the switch container and wires its underline button to
     * the login screen. Each call inflates and attaches one more row.
     */
    @Override
    public void setupButtonListeners() {
        RegisterActivity activity = this;
        // attachToParent is true, so the inflated layout is added to switchContainer at once. The
        // returned binding refers to views that are already in the hierarchy.
        final UnderlineButtonBinding underlineButton =
                DataBindingUtil.inflate(
                        LayoutInflater.from(this),
                        LayoutIds.authentication_have_an_account,
                        getBinding().switchContainer,
                        true);
        final BradatraTextView bradatraTextView = underlineButton.labelText;
        // This Kotlin check throws a NullPointerException that names labelText if the binding
        // lacks that view. The throw happens before any text is set.
        Intrinsics.checkNotNullExpressionValue(bradatraTextView, "labelText");
        LocalizationExtensionsKt.setLocalizedText(bradatraTextView, StringIds.register_already_have_an_account);
        // The click goes through the static onLoginClick handler with the captured activity. The
        // button's own text is set from a separate localized string a few lines later.
        underlineButton.underlineButton.setOnClickListener(v -> onLoginClick(activity, v));
        final UnderlineButton underlineButton2 = underlineButton.underlineButton;
        // Same guard as for the label: the underline button field must be non-null before its text
        // is localized.
        Intrinsics.checkNotNullExpressionValue(underlineButton2, "underlineButton");
        LocalizationExtensionsKt.setLocalizedText(underlineButton2, StringIds.register_login_here);
    }

    @Override
    public void showRegisterError(int messageResId) {
        // The dialog title is always the localized failed-to-register text, and the body is looked
        // up from messageResId. The id is passed through unchanged to the localization helper.
        AndroidExtensionsKt.showErrorDialog(
                this,
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.auth_failed_to_register
                ),
                LocalizationExtensionsKt.getLocalizedString(this, messageResId)
        );
    }

    @Override
    public void restoreStore(Map store) {
        // A null store throws here, before any model object is built or the presenter is touched.
        Intrinsics.checkNotNullParameter(store, "store");
        InputField inputField = new InputField(
                "email",
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.auth_hint_email
                ),
                "email",
                Boolean.TRUE,
                Boolean.FALSE,
                CollectionsKt.listOf(new Validation(
                        "^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+([A-Za-z0-9]{2,12})$",
                        LocalizationExtensionsKt.getLocalizedString(
                                this,
                                StringIds.auth_not_an_email_message
                        )
                )),
                null
        );
        // The input group wraps only the one email field. Its title comes from getRegisterTitle
        // and its body from the email registration string.
        InputGroup inputGroup = new InputGroup(
                getRegisterTitle(),
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.register_sappa_email_registration_body
                ),
                CollectionsKt.listOf(inputField)
        );
        // The register method shares that title and body and points at a fixed partner
        // authentication endpoint using PUT. It labels its button with the register string and
        // carries the value next along with the single group. getRegisterTitle runs its whole
        // lookup again for this call, so both titles are resolved separately from the same
        // sources.
        Register registerMethod = new Register(
                getRegisterTitle(),
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.register_sappa_email_registration_body
                ),
                "https://client-api.tvservice.example/api/login/v1/auth/partner",
                "PUT",
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.register_button
                ),
                "next",
                CollectionsKt.listOf(inputGroup)
        );

        // startSignIn is called before storeInput, so the presenter receives the method built here
        // before the saved values.
        this.getPresenter().startSignIn(registerMethod);
        // The map is passed along unchanged after the null check at the start of the method.
        this.getPresenter().storeInput(store);
    }

    // Resolves the configured register methods (cached features first, then the app config)
    // and returns the title of the first one.
    @Override
    public String getRegisterTitle() {
        // registerMethods is assigned in every branch that reaches the end of the chain. The final
        // check therefore sees either the array that was found or null.
        Register[] registerMethods;
        Object result;
        // The requested type is the Register array class, so the Register[] comparison further
        // down is the branch taken; every earlier comparison fails first.
        KClass componentClass = Reflection.getOrCreateKotlinClass(Register[].class);
        // registerMethodsArray stays null unless a branch finds a Register[] value. That null is
        // what makes the end of the method return an empty string.
        Register[] registerMethodsArray = null;

        // Each branch reads the cached features first and falls back to the app config features
        // when the cached object or the value is null. It keeps the value only when it is a
        // Register array.
        if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getNavigation() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            // Some branches write the null guard as an if/else and others as a ternary. Both give
            // null when there are no cached features, and the next check replaces that null with
            // the config value.
            if (features != null) {
                result = features.getAnalytics();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getOfflineDownload();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getAds();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getAds();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getOpenService();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSocialLogin() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getParentalControl() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getIapRestoreButton() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getTvodSeeAllButton() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getChromecast() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSettings() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getTerms() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getFaq() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSubscription() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getWatchList() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getPip();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getPip();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getShare();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getShare();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getLoginMethods();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getRegisterMethods() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getRelatedThumbnails() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getWelcome() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getNewsletter() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getViewableView() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getBanner() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getCustomEntitlement() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getPrivacyPolicy() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSeeAllCollectionDisplay() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSearchResultDisplay() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSearchResultFilter() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            result = platforms != null ? platforms.getAndroid() : null;

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getCollectionTitle() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getPayment();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getFont();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getFont();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getHideThumbnailChannelLogo();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getMms() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getMms();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else {
            // The last comparison is written as a guard. Any class other than Mux returns an empty
            // string at once, before any features are read.
            if (!Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
                return "";
            }

            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getMux() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getMux();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        }

        // When neither source has register methods, the result is an empty title instead of null.
        // This lets restoreStore always pass a string into the models it builds.
        if (registerMethods == null) {
            return "";
        }

        // firstOrNull returns null for an empty array. For example, an array of zero methods gives
        // an empty title, and an array whose methods are titled Email and Phone gives Email.
        Register registerMethod = ArraysKt.firstOrNull(registerMethods);

        if (registerMethod != null) {
            String title = registerMethod.getTitle();
            // A first method with a null title also maps to an empty string, so this method never
            // returns null.
            return title != null ? title : "";
        } else {
            return "";
        }
    }
}
