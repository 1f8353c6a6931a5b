package com.bradatra.android.mamo.ui.authentication.register;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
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
import com.bradatra.android.mamo.ui.views.UnderlineButton;
import app.ui.binding.ConfigProvider;
import contract.RegisterView;
import app.databinding.UnderlineButtonBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.di.LayoutIds;
import app.localization.LocalizationExtensionsKt;
import app.signin.AbstractAuthActivity;
import app.misc.StringIds;
import app.ui.util.AppContextKt;

/**
 * Registration screen: it adds a link to the login screen below the form, shows the
 * duplicate-email error, and opens the privacy policy page.
 */
public final class RegisterActivity extends AbstractAuthActivity implements RegisterView {

    /**
     * Static click handler for the privacy policy link. It takes the activity explicitly as this$0
     * so it can be passed as a listener without capturing anything else. It does nothing when no
     * policy or no URL is configured.
     */
    public static final void openPrivacyPolicy(final RegisterActivity this$0, final View it) {
        // Fails fast with a Kotlin null-check error if called without an activity. Every lookup
        // below reads configuration through this instance.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Looks up the PrivacyPolicy feature, falling back to the app config's features when unset.
        KClass policyClass = Reflection.getOrCreateKotlinClass(PrivacyPolicy.class);
        // Stays null unless a branch finds a value of the requested type. A null here makes the
        // method return without opening anything.
        Object result = null;
        // Each branch compares the requested class with one feature type and reads only that
        // feature. The first matching branch wins, so the order of these checks decides which
        // getter is used.
        if (Intrinsics.areEqual(policyClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            // Per-context features are read first. Each branch repeats the same two-step rule: the
            // local value if set, otherwise the global config's value.
            Features features = ConfigProvider.getFeatures(this$0);
            Object navigation = features != null ? features.getNavigation() : null;
            if (navigation == null) {
                // This fallback assumes the global config and its features are never null. Only
                // the local features object is null-checked.
                navigation = ConfigProvider.getConfig(this$0).getFeatures().getNavigation();
            }
            // The instanceof test keeps the result typed as PrivacyPolicy. A value of any other
            // type leaves result null instead of failing the later cast.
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
            // The static type is already PrivacyPolicy, so this check only filters out null.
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
            // Platform settings have no local override and are read only from the global config.
            // The Android entry is used, and a missing platforms object yields null.
            Platforms platforms = ConfigProvider.getConfig(this$0).getPlatforms();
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

        // Every branch stores either a PrivacyPolicy or nothing, so this cast cannot fail. It may
        // still produce null.
        PrivacyPolicy policy = (PrivacyPolicy) result;
        if (policy != null) {
            String url = policy.getUrl();
            // A configured policy without a URL is ignored, so no web page is opened for an empty
            // entry.
            if (url != null) {
                // The URL is passed through as configured, with no check of its format.
                AppContextKt.openWebActivity(this$0, url);
            }
        }
    }
    /**
     * Called by the register contract when the server reports that the email is already
     * registered. It reuses the shared register error display.
     */
    @Override
    public void showEmailAlreadyInUseMessage() {
        showRegisterError(StringIds.register_email_already_in_use_message);
    }
    /**
     * Builds the "already have an account" row inside the switch container. Every call inflates
     * and attaches another copy, so this is expected to run once per activity.
     */
    @Override
    public void setupButtonListeners() {
        // The activity is captured under a local name so the lambda below passes it explicitly to
        // the static-style handler.
        RegisterActivity activity = this;
        // The last argument, true, attaches the inflated layout to the container immediately. The
        // binding then refers to views that are already in the hierarchy.
        final UnderlineButtonBinding underlineButton =
                DataBindingUtil.inflate(
                        LayoutInflater.from(this),
                        LayoutIds.authentication_have_an_account,
                        getBinding().authenticationSwitchContainer,
                        true);
        final BradatraTextView bradatraTextView = underlineButton.authenticationSwitchTitleTv;
        // A null-check on the generated binding field. It fails with the field name if the layout
        // no longer has this view id.
        Intrinsics.checkNotNullExpressionValue(bradatraTextView, "authenticationSwitchTitleTv");
        // The text comes from localized strings rather than the layout, so it follows the app's
        // language setting.
        LocalizationExtensionsKt.setLocalizedText(bradatraTextView, StringIds.register_already_have_an_account);
        // The listener is set before the label is localized. The order does not matter, because
        // neither step depends on the other.
        underlineButton.authenticationSwitchBtn.setOnClickListener(v -> onLoginClick(activity, v));
        final UnderlineButton underlineButton2 = underlineButton.authenticationSwitchBtn;
        // A second null-check on the generated binding field, for the switch button itself.
        Intrinsics.checkNotNullExpressionValue(underlineButton2, "authenticationSwitchBtn");
        LocalizationExtensionsKt.setLocalizedText(underlineButton2, StringIds.register_login_here);
    }
}
