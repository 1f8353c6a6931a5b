/*
 * Applies a loaded partner configuration to app-wide services. If an offline-download feature is
 * present, a new data manager and download notification presenter are installed. If the config
 * carries Facebook settings, the Facebook SDK is initialised, and analytics providers can be
 * attached to the shared event tracker. applyPartnerConfig is the entry point and calls the other
 * two static helpers in a fixed order. Each feature is resolved by a type-keyed chain that first
 * asks ConfigProvider for per-context features and falls back to the features inside
 * ConfigProvider's own stored partner config, not the argument passed in.
 */
package app.partnerconfig;

import android.content.Context;

import app.api.DataManagerHolder;
import app.ui.binding.ConfigProvider;
import app.download2.DownloadFacade;

import app.telemetry.ApiEventListener;

import com.bradatra.android.mamo.api.model.Ads;
import com.bradatra.android.mamo.api.model.Analytics;
import com.bradatra.android.mamo.api.model.Banner;
import com.bradatra.android.mamo.api.model.Chromecast;
import com.bradatra.android.mamo.api.model.CollectionTitle;
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.android.mamo.api.model.FacebookConfig;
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
import com.bradatra.android.mamo.api.model.PartnerConfig;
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
import com.bradatra.android.tracking.events.ErrorEvents;
import com.bradatra.android.tracking.events.PlayerEvents;
import com.bradatra.android.tracking.events.UserEvents;

import com.facebook.FacebookSdk;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import tracking.EventTracker;
import tracking.TrackingManager;

/**
 * Static-only holder, abstract so it cannot be instantiated directly; everything its methods
 * change lives in DataManagerHolder, DownloadFacade, FacebookSdk and TrackingManager's tracker, so
 * effects outlast the call and are shared process-wide.
 */
public abstract class PartnerConfigKt {

    /**
     * Builds a fresh data manager for this context, stores it in DataManagerHolder, then installs
     * the download notification presenter. The visible effect is replacing the holder's current
     * manager rather than clearing anything in place. applyPartnerConfig calls it only when an
     * offline-download feature resolves to non-null, and each call replaces whatever manager an
     * earlier call stored.
     */
    public static final void clearCaches(Context context) {
        // Throws at once on a null context, before any shared state is touched, so a failed call
        // leaves the previously held data manager in place.
        Intrinsics.checkNotNullParameter(context, "context");

        // The manager is created from the caller's context and stored before the presenter install
        // below, so by the time that step runs the holder already points at the manager built for
        // this context.
        DataManagerHolder.INSTANCE.setDataManager(DownloadFacade.INSTANCE.createDataManager(context));
        // Uses the same context as the manager above; calling clearCaches again repeats this
        // install each time with no check for an earlier one.
        DownloadFacade.INSTANCE.installNotificationPresenter(context);

    }


    /**
     * Configures the process-wide Facebook SDK from the partner's Facebook settings;
     * applyPartnerConfig calls it only when the argument config has a non-null FacebookConfig, and
     * only after the offline-download step.
     */
    public static final void initFacebookSdk(FacebookConfig facebook, Context context) {
        // Both arguments are required; a null in either throws before any SDK setter runs, so the
        // SDK is never left half configured by a bad call.
        Intrinsics.checkNotNullParameter(facebook, "facebook");
        Intrinsics.checkNotNullParameter(context, "context");

        // Application id and display name are set before sdkInitialize below, so initialisation
        // starts with these partner values instead of the SDK reading its own defaults.
        FacebookSdk.setApplicationId(facebook.getApplicationId());
        FacebookSdk.setApplicationName(facebook.getDisplayName());
        // Passes the application context rather than the caller's, so an Activity handed in is not
        // kept alive by the SDK after it finishes.
        FacebookSdk.sdkInitialize(context.getApplicationContext());

    }

    /**
     * Applies partnerConfig to shared services and returns the same instance. Order: resolve the
     * offline-download feature and, if present, rebuild the data manager; initialise Facebook from
     * the argument's own settings; resolve analytics and, when applyLoadingProvider is true,
     * attach its providers to the tracker; finally register a TrackingHandler. Because the feature
     * lookups read ConfigProvider's stored config for this context, the argument itself only
     * drives the Facebook step and the return value.
     */
    public static final PartnerConfig applyPartnerConfig(PartnerConfig partnerConfig, Context context, boolean applyLoadingProvider) {
        // Both null checks run before any lookup or side effect, so a missing argument throws with
        // nothing yet changed.
        Intrinsics.checkNotNullParameter(partnerConfig, "partnerConfig");
        Intrinsics.checkNotNullParameter(context, "context");

        // Looks up the OfflineDownload feature; the override features win over the partner config's own.
        KClass downloadClass = Reflection.getOrCreateKotlinClass(OfflineDownload.class);
        // Every path through the chain below assigns this variable. That includes the path where
        // the short-circuit skips the inline assignment, so Java's definite-assignment rule is
        // satisfied without an initial value.
        Object downloadFeature;
        // The key is fixed at OfflineDownload, and the tests run top to bottom. The Navigation and
        // Analytics comparisons are evaluated and fail, then the OfflineDownload branch is taken.
        // KClass equality here compares the underlying Java classes, so exactly one branch can
        // match a key.
        if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getFeatures(context);
            // When features is null the inline assignment never happens and control goes straight
            // to the fallback. When features exist, the getter's value is assigned and tested, and
            // only a null value sends control to the fallback.
            if (features == null || (downloadFeature = features.getNavigation()) == null) {
                // Each fallback calls ConfigProvider.getPartnerConfig afresh; the value taken may
                // itself be null and is passed on as a missing feature.
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getNavigation();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getAnalytics()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getAnalytics();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            // Branch taken for the OfflineDownload key; ConfigProvider.getFeatures may return null
            // for this context, and the test below handles that by going straight to the stored
            // partner config.
            Features features = ConfigProvider.getFeatures(context);
            // Worked case: per-context features exist but their offline-download entry is null.
            // The assignment yields null, and the next line takes the stored partner config's
            // entry. If that is also null, downloadFeature stays null and clearCaches is skipped.
            if (features == null || (downloadFeature = features.getOfflineDownload()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getOfflineDownload();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getAds()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getAds();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getOpenService()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getOpenService();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getSocialLogin()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSocialLogin();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getParentalControl()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getParentalControl();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getIapRestoreButton()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getIapRestoreButton();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getTvodSeeAllButton()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getTvodSeeAllButton();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getChromecast()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getChromecast();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getSettings()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSettings();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getTerms()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getTerms();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getFaq()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getFaq();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getSubscription()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSubscription();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getWatchList()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getWatchList();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getPip()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getPip();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getShare()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getShare();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            // Login and Register are keyed by array classes because those features are arrays of
            // methods; a plain Login class key would not match this branch.
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getLoginMethods()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getLoginMethods();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getRegisterMethods()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getRegisterMethods();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getRelatedThumbnails()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getRelatedThumbnails();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getWelcome()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getWelcome();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getNewsletter()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getNewsletter();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getViewableView()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getViewableView();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getBanner()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getBanner();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getCustomEntitlement()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getCustomEntitlement();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getPrivacyPolicy()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getPrivacyPolicy();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getSeeAllCollectionDisplay()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getSearchResultDisplay()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSearchResultDisplay();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getSearchResultFilter()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSearchResultFilter();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            // Platform is the one key with no per-context override. It reads only ConfigProvider's
            // stored partner config and picks the Android entry.
            Platforms platforms = ConfigProvider.getPartnerConfig(context).getPlatforms();
            // A config with no platforms block yields null here instead of throwing, which later
            // code treats as an absent feature.
            downloadFeature = platforms != null ? platforms.getAndroid() : null;
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getCollectionTitle()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getCollectionTitle();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getPayment()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getPayment();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getFont()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getFont();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getHideThumbnailChannelLogo()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getMms()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getMms();
            }
        } else if (Intrinsics.areEqual(downloadClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (downloadFeature = features.getMux()) == null) {
                downloadFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getMux();
            }
        } else {
            // Any key not listed in the chain resolves to null rather than throwing.
            downloadFeature = null;
        }
        // instanceof is false for null, so both a missing feature and a value of another type
        // become null here and skip the rebuild.
        OfflineDownload offlineDownload = downloadFeature instanceof OfflineDownload ? (OfflineDownload) downloadFeature : null;
        // Only presence matters; none of the feature's fields are read, so any non-null
        // OfflineDownload triggers the data manager replacement.
        if (offlineDownload != null) {
            // Runs before the Facebook and analytics steps, so the new data manager is already in
            // DataManagerHolder when they run.
            clearCaches(context);

        }

        // Facebook settings come from the argument rather than from ConfigProvider, unlike the
        // feature lookups before and after this step.
        FacebookConfig facebook = partnerConfig.getFacebook();
        if (facebook != null) {
            // Skipped for configs without Facebook settings; in that case the SDK is left as it
            // was before this call.
            initFacebookSdk(facebook, context);

        }

        // Same lookup for the Analytics feature.
        KClass analyticsClass = Reflection.getOrCreateKotlinClass(Analytics.class);
        // Assigned on every path below, exactly as downloadFeature is above, so no initial value
        // is needed.
        Object analyticsFeature;
        // For the Analytics key the Navigation test runs and fails, and the very next branch
        // matches.
        if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getNavigation()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getNavigation();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            // Matching branch for this key: per-context analytics settings are preferred. The
            // stored partner config's analytics is used only when there are no per-context
            // features or their analytics entry is null.
            Features features = ConfigProvider.getFeatures(context);
            // Worked case: getFeatures returns null for this context, the assignment is skipped,
            // and analyticsFeature takes the stored partner config's analytics, which may be null.
            if (features == null || (analyticsFeature = features.getAnalytics()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getAnalytics();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getOfflineDownload()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getOfflineDownload();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getAds()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getAds();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getOpenService()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getOpenService();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getSocialLogin()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSocialLogin();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getParentalControl()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getParentalControl();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getIapRestoreButton()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getIapRestoreButton();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getTvodSeeAllButton()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getTvodSeeAllButton();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getChromecast()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getChromecast();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getSettings()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSettings();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getTerms()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getTerms();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getFaq()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getFaq();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getSubscription()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSubscription();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getWatchList()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getWatchList();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getPip()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getPip();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getShare()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getShare();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getLoginMethods()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getLoginMethods();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getRegisterMethods()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getRegisterMethods();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getRelatedThumbnails()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getRelatedThumbnails();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getWelcome()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getWelcome();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getNewsletter()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getNewsletter();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getViewableView()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getViewableView();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getBanner()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getBanner();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getCustomEntitlement()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getCustomEntitlement();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getPrivacyPolicy()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getPrivacyPolicy();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getSeeAllCollectionDisplay()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getSearchResultDisplay()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSearchResultDisplay();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getSearchResultFilter()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getSearchResultFilter();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getPartnerConfig(context).getPlatforms();
            analyticsFeature = platforms != null ? platforms.getAndroid() : null;
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getCollectionTitle()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getCollectionTitle();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getPayment()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getPayment();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getFont()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getFont();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getHideThumbnailChannelLogo()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getMms()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getMms();
            }
        } else if (Intrinsics.areEqual(analyticsClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getFeatures(context);
            if (features == null || (analyticsFeature = features.getMux()) == null) {
                analyticsFeature = ConfigProvider.getPartnerConfig(context).getFeatures().getMux();
            }
        } else {
            // Unlisted keys give null, which makes analytics null below and skips provider
            // registration; the final TrackingHandler registration still runs.
            analyticsFeature = null;
        }
        // Null and non-Analytics values both become null here, for the same reason as the
        // offline-download cast above.
        Analytics analytics = analyticsFeature instanceof Analytics ? (Analytics) analyticsFeature : null;
        if (analytics != null) {
            // Providers are attached only when the caller passes true. With false, analytics is
            // resolved but nothing else is done with it, and the TrackingHandler registration at
            // the end still happens.
            if (applyLoadingProvider) {
                // getAnalyticsProviders builds the provider objects from the analytics settings
                // and this context. Each element is tested against the three listener interfaces
                // independently, so one object can be added as several kinds of listener.
                for (Object obj : NavigationUtilsKt.getAnalyticsProviders(analytics, context)) {
                    // Fetched from TrackingManager for each provider, the same source the final
                    // register call uses, so listeners and the handler go to the tracker current
                    // at that moment.
                    EventTracker o = TrackingManager.getTracker();
                    // User-event listeners are added for every provider implementing UserEvents,
                    // with no ApiEventListener exclusion, unlike the two checks below.
                    if (obj instanceof UserEvents) {
                        o.addUserEventsListener((UserEvents) obj);
                    }
                    // Providers that also implement ApiEventListener are left out of player-event
                    // registration. Example: an object implementing UserEvents, PlayerEvents and
                    // ApiEventListener is added as a user-event listener only.
                    if ((obj instanceof PlayerEvents) && !(obj instanceof ApiEventListener)) {
                        o.addPlayerEventsListener((PlayerEvents) obj);
                    }
                    // The same ApiEventListener exclusion applies to error events; a provider
                    // implementing PlayerEvents and ErrorEvents but not ApiEventListener is added
                    // to both lists.
                    if ((obj instanceof ErrorEvents) && !(obj instanceof ApiEventListener)) {
                        o.addErrorEventsListener((ErrorEvents) obj);
                    }

                }

            }

        }

        // Runs on every call that completes, whether or not analytics was found or
        // applyLoadingProvider was true. A new TrackingHandler instance is passed to the tracker
        // on each call.
        TrackingManager.getTracker().register(new TrackingHandler());
        // Returns the argument itself, which this method only reads, so callers can keep using the
        // same object after applying it.
        return partnerConfig;
    }
}
