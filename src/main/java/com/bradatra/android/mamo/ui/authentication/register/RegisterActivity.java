package com.bradatra.android.mamo.ui.authentication.register;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.content.Intent;
import android.view.View;
import app.register.RegisterView;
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

/**
 * Registration screen of the authentication flow. Its static click handlers take the activity as
 * an explicit argument, so they can be bound from a view without holding any state of their own.
 */
public final class RegisterActivity extends AbstractAuthActivity implements RegisterView {

    /**
     * Starts the login screen without finishing this one, so the register screen stays on the back
     * stack under it.
     */
    public static final void onLoginClick(RegisterActivity activity, View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    // Looks up the Terms feature (cached features first, then the app config) and opens its URL.
    public static final void onTermsClick(RegisterActivity activity, View v) {
        Object value;
        String url;
        // The requested type is fixed to Terms, so among the branches below only the Terms
        // comparison can hold. The other branches are a per-type lookup that is repeated for each
        // feature type.
        KClass<Terms> feature = Reflection.getOrCreateKotlinClass(Terms.class);
        if (Intrinsics.areEqual(feature, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getCachedFeatures(activity);
            // Same cache-then-config order as every other feature branch: the cached value wins
            // only when both the cache and its field are non-null.
            if (features == null || (value = features.getNavigation()) == null) {
                value = ConfigProvider.getConfig(activity).getFeatures().getNavigation();
            }
            // A Navigation value is never a Terms instance unless it subclasses it, so this branch
            // yields null for any value of that type.
            if (value instanceof Terms) {
                value = (Terms) value;
            } else {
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
            // The assignment inside the condition keeps the cached Terms when it exists. The
            // config is consulted only if the cache itself is null or has no Terms entry.
            if (features == null || (value = features.getTerms()) == null) {
                // The config value can also be null. That case is passed through the instanceof
                // check below and ends as a silent no-op.
                value = ConfigProvider.getConfig(activity).getFeatures().getTerms();
            }
            // instanceof is false for null and for any other type. This collapses "absent" and
            // "wrong type" into null, so the cast at the end never throws.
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
            // When the config has no platforms block, the Android entry is treated as absent
            // rather than dereferenced.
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
            // Any requested type without a matching branch resolves to null, which makes the
            // handler do nothing.
            value = null;
        }
        // Every path above leaves value as either null or a Terms instance, so this cast cannot
        // fail.
        Terms terms = (Terms) value;
        // With no Terms feature in either the cache or the config, the click is ignored. No error
        // is shown.
        if (terms == null) return;
        url = terms.getUrl();
        // A Terms feature without a URL is also ignored. A web page is opened only when a non-null
        // URL is present.
        if (url == null) return;
        // Opens the terms URL in the app's web activity, with this activity as the context.
        AppContextKt.openWebActivity(activity, url);
    }
}
