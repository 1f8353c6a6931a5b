/*
 * Turns partner configuration into app components: which navigation tabs are shown, which root
 * activity hosts them, which rows the settings screen lists, and which sign-in and analytics
 * providers are created. The methods are stateless statics that read only their arguments plus
 * ConfigProvider, NetworkChecker, TabNavigation and the Facebook SDK state at call time. Tab
 * selection runs through filterSupportedTabs, which getTabActivityClass reuses to choose the host
 * activity. The settings rows depend on current connectivity and on whether an OfflineDownload
 * feature is found. Provider lists are built by matching configured name strings, and unknown
 * names are skipped rather than rejected.
 */
package app.partnerconfig;

import android.content.Context;

import app.di.TabNavigation;
import app.login.FacebookSignInProvider;
import app.login.GoogleSignInProvider;
import app.ui.binding.ConfigProvider;

import kotlin.reflect.KClass;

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
import com.bradatra.android.mamo.api.model.TabItem;
import com.bradatra.android.mamo.api.model.Terms;
import com.bradatra.android.mamo.api.model.ViewableViewFeature;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.Welcome;
import com.bradatra.android.mamo.downloads.ui.settings.view.SettingsDownloadView;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.root.SingleFragmentActivity;
import com.bradatra.android.mamo.ui.root.TabFragmentFactory;
import com.bradatra.android.mamo.ui.settings.SettingsIapView;
import com.bradatra.android.mamo.ui.settings.view.SettingsDeviceInfoView;
import com.bradatra.android.mamo.ui.settings.view.SettingsHelpView;
import com.bradatra.android.mamo.ui.settings.view.SettingsUserInfoView;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import network.NetworkChecker;

import app.telemetry.ApiEventListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.analytics.AnalyticsTracker;

public final class NavigationUtilsKt {
    /**
     * Keeps the menu items whose type is in TabNavigation's tab set, preserving menu order and any
     * duplicates; an empty menu yields an empty list. Example: a menu of types [epg, foo, search]
     * with a tab set containing epg and search gives [epg, search].
     */
    public static final List<TabItem> filterSupportedTabs(Navigation navigation) {
        Iterable<TabItem> iterable = navigation.getMenu();
        ArrayList<TabItem> result = new ArrayList<>();
        for (TabItem tabItem : iterable) {
            // Matching is on the type string alone; other fields of the item play no part in the
            // decision.
            if (TabNavigation.INSTANCE.getTabs().contains(tabItem.getType())) {
                result.add(tabItem);
            }
        }
        // The result is a fresh list, so callers can modify it without touching the navigation's
        // own menu.
        return result;
    }

    /**
     * Builds the settings rows in a fixed order: user info, IAP (only when online), downloads
     * (only when an OfflineDownload feature exists), help, then device info. Example: offline with
     * the feature present gives [UserInfo, Download, Help, DeviceInfo]; online without it gives
     * [UserInfo, Iap, Help, DeviceInfo].
     */
    public static final List getSettingsItems(Context context) {
        Object obj;
        // The list is untyped because its entries are companion objects of several unrelated view
        // classes.
        List list = new ArrayList<>();
        list.add(SettingsUserInfoView.Companion);
        // Connectivity is sampled once, when the list is built, so the IAP row does not appear or
        // disappear later if the network changes.
        NetworkChecker networkChecker = NetworkChecker.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        if (networkChecker.isConnected(applicationContext)) {
            list.add(SettingsIapView.Companion);
        }
        // Resolves the OfflineDownload feature: local features first, then the app config
        KClass<OfflineDownload> klass = Reflection.getOrCreateKotlinClass(OfflineDownload.class);
        if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getNavigation();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getNavigation();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getAnalytics();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            // The locally held features take priority; a null Features object skips straight to
            // the fallback below.
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getOfflineDownload();
            } else {
                obj = null;
            }
            // The fallback is consulted only when the local value is missing, so a local value
            // wins even when the app config also has one.
            if (obj == null) {
                // This chain has no null checks, so the path needs getConfig and its features to
                // be non-null; a null at either step throws NullPointerException.
                obj = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
            }
            // instanceof is false for null, so obj ends as the OfflineDownload object from either
            // source, or null when neither source has one.
            obj = (OfflineDownload) (obj instanceof OfflineDownload ? obj : null);
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getAds();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getAds();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getOpenService();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getOpenService();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getSocialLogin();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getParentalControl();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getIapRestoreButton();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getTvodSeeAllButton();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getChromecast();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getChromecast();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getSettings();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getSettings();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getTerms();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getTerms();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getFaq();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getFaq();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getSubscription();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getSubscription();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getWatchList();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getWatchList();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getPip();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getPip();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getShare();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getShare();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getLoginMethods();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getRegisterMethods();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getRelatedThumbnails();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getWelcome();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getWelcome();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getNewsletter();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getViewableView();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getViewableView();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getBanner();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getBanner();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getCustomEntitlement();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getPrivacyPolicy();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getSeeAllCollectionDisplay();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getSearchResultDisplay();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getSearchResultFilter();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
            if (platforms != null) {
                obj = platforms.getAndroid();
            } else {
                obj = null;
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getCollectionTitle();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getPayment();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getPayment();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getFont();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getFont();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getHideThumbnailChannelLogo();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getMms();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getMms();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else if (Intrinsics.areEqual(klass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features != null) {
                obj = features.getMux();
            } else {
                obj = null;
            }
            if (obj == null) {
                obj = ConfigProvider.getConfig(context).getFeatures().getMux();
            }
            if (!(obj instanceof OfflineDownload)) {
                obj = null;
            }
        } else {
            // A class matched by no branch leaves obj null, which omits the download row.
            obj = null;
        }
        // Only the presence of the feature object is tested; none of its fields are read, so a
        // present but otherwise empty OfflineDownload still adds the row.
        if (obj != null) {
            list.add(SettingsDownloadView.Companion);
        }
        // Help and device info are always appended last, so the list always has at least three
        // rows and at most five.
        list.add(SettingsHelpView.Companion);
        list.add(SettingsDeviceInfoView.Companion);
        return list;
    }

    /**
     * Maps each configured provider name to a sign-in provider, keeping config order. Unknown
     * names are skipped, and a repeated name yields a repeated provider. Example: ["facebook",
     * "apple", "google"] with the Facebook SDK not initialized gives just [GoogleSignInProvider].
     */
    public static final List getLoginProviders(SocialLogin socialLogin) {
        List loginProviders = new ArrayList<>();
        Iterable<String> iterable = socialLogin.getProviders();
        for (String it : iterable) {
            // provider is reset on each pass, so a skipped name can never re-add the provider
            // built for the name before it.
            Object provider = null;
            // areEqual uses String.equals, so names must match exactly, including case; "Google"
            // is ignored.
            if (Intrinsics.areEqual(it, "facebook")) {
                // Facebook is added only when the Facebook SDK is initialized; otherwise the "facebook" entry
                // is dropped silently.
                if (FacebookSdk.isInitialized()) {
                    provider = new FacebookSignInProvider();
                }
            } else if (Intrinsics.areEqual(it, "google")) {
                // Google has no readiness check and is added whenever it is listed.
                provider = new GoogleSignInProvider();
            }
            if (provider != null) {
                loginProviders.add(provider);
            }
        }
        return loginProviders;
    }

    /**
     * Maps each configured analytics name to a tracker, keeping config order; unknown names are
     * skipped, an empty list gives an empty result, and a duplicate name creates a second
     * instance. Example: ["telemetry", "firebase", "x"] gives [ApiEventListener,
     * AnalyticsTracker].
     */
    public static final List getAnalyticsProviders(Analytics analytics, Context context) {
        List analyticsProviders = new ArrayList<>();
        Iterable<String> iterable = analytics.getProviders();
        for (String it : iterable) {
            Object analyticsProvider;
            if (Intrinsics.areEqual(it, "firebase")) {
                // The tracker is given the application context, whereas the telemetry listener
                // below receives the context exactly as passed in.
                Context applicationContext = context.getApplicationContext();
                analyticsProvider = new AnalyticsTracker(applicationContext);
            } else if (Intrinsics.areEqual(it, "telemetry")) {
                analyticsProvider = new ApiEventListener(context);
            } else {
                analyticsProvider = null;
            }
            if (analyticsProvider != null) {
                analyticsProviders.add(analyticsProvider);
            }
        }
        return analyticsProviders;
    }

    /**
     * Passes the item straight to TabNavigation.createScreen; no filtering through
     * filterSupportedTabs happens here.
     */
    public static final TabFragmentFactory getTabFragment(TabItem tabItem) {
        return TabNavigation.INSTANCE.createScreen(tabItem);
    }

    public static final Class getTabActivityClass(Navigation navigation) {
        Class cls;
        // Counts only supported tabs, so zero or one gives SingleFragmentActivity and two or more
        // gives BottomNavigationActivity. Example: a menu of three items with just one supported
        // type still uses SingleFragmentActivity. The filter is recomputed on every call.
        if (filterSupportedTabs(navigation).size() <= 1) {
            cls = SingleFragmentActivity.class;
        } else {
            cls = BottomNavigationActivity.class;
        }
        return cls;
    }
}
