/*
 * Logs the user out and relaunches the app from its launcher entry. The single restart method
 * first signs out of the settings tracker, drops the service locator instance and clears the
 * stored session. It then reads the SocialLogin feature, preferring features from
 * ConfigProvider.getFeatures over the features inside ConfigProvider.getConfig, and signs out of
 * every login provider that feature yields. Only after all of that does it build the package's
 * launch intent with clear-task and new-task flags and start it.
 */
package app.session;

import android.content.Context;
import android.content.Intent;

import analytics.tracking.SettingsTracker;

import auth.AuthProvider;
import app.services.ServiceLocator;
import app.partnerconfig.NavigationUtilsKt;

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
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

import app.ui.binding.ConfigProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Abstract with a single static method, so callers use AppRestarter.restart(context) without
 * creating an instance.
 */
public abstract class AppRestarter {

    /**
     * The context is used for the session clearing, every feature lookup and each provider
     * sign-out, and its package name selects the launch intent, so it must be able to start an
     * activity.
     */
    public static final void restart(Context context) {
        // Throws at once on a null context, before any sign-out or clearing has run, so a rejected
        // call leaves every piece of session state untouched.
        Intrinsics.checkNotNullParameter(context, "context");
        // The tracker is signed out first, while the stored session is still present, since the
        // preferences are cleared two steps later.
        SettingsTracker.INSTANCE.signOut();
        // Resets the shared ServiceLocator instance to null; this happens before the login
        // providers are signed out and before the relaunch.
        ServiceLocator.setInstance(null);
        // Clearing the stored session comes before the provider sign-outs, so even if a provider
        // throws below, the preferences session is already gone.
        SharedPreferencesHelper.INSTANCE.clearSession(context);
        // Looks up the feature of the requested type, preferring the stored features over the app config.
        KClass typeToClear = Reflection.getOrCreateKotlinClass(SocialLogin.class);
        // Stays null when no matching value is found, which skips the provider sign-out but not
        // the relaunch.
        SocialLogin socialLogin = null;
        // Each branch compares KClass objects with Intrinsics.areEqual and follows one pattern:
        // read its getter from the stored Features, fall back to the app config's Features when
        // that gives null, then keep the value only if it is a SocialLogin.
        if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            // getFeatures may return null, which the next line guards so the config's own features
            // are used instead.
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getNavigation() : null;
            // A null here, whether the stored Features object or only this entry is missing,
            // triggers the fallback; a non-null value of another type does not.
            if (value == null) {
                // The chain getConfig(context).getFeatures() is dereferenced without null checks,
                // so the fallback needs a config that carries a features object.
                value = ConfigProvider.getConfig(context).getFeatures().getNavigation();
            }
            // The instanceof test turns a value that is not a SocialLogin into null instead of
            // throwing ClassCastException, so a value of another type leaves socialLogin null.
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getAnalytics() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getOfflineDownload() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getAds() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getAds();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getOpenService() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getOpenService();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getFeatures(context);
            // Stored features win: when getFeatures returns features whose social login entry is
            // non-null, the app config is not consulted for this value.
            Object value = features != null ? features.getSocialLogin() : null;
            if (value == null) {
                // Reached when the stored features are absent or their social login entry is null;
                // the bundled config then supplies it, and that may itself be null.
                value = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
            }
            // Here the value already has the requested type, so the cast keeps it; null from both
            // sources leaves socialLogin null.
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getParentalControl() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getIapRestoreButton() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getTvodSeeAllButton() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getChromecast() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getChromecast();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getSettings() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getSettings();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getTerms() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getTerms();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getFaq() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getFaq();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getSubscription() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getSubscription();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getWatchList() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getWatchList();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getPip() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getPip();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getShare() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getShare();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getLoginMethods() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getRegisterMethods() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getRelatedThumbnails() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getWelcome() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getWelcome();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getNewsletter() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getViewableView() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getViewableView();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getBanner() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getBanner();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getCustomEntitlement() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getPrivacyPolicy() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getSeeAllCollectionDisplay() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getSearchResultDisplay() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getSearchResultFilter() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Platform.class))) {
            // The Platform branch reads only the app config and takes its Android entry, with no
            // stored-features lookup and no fallback; a null platforms object gives null.
            Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
            Object value = platforms != null ? platforms.getAndroid() : null;
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getCollectionTitle() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getPayment() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getPayment();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getFont() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getFont();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getHideThumbnailChannelLogo() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getMms() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getMms();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        } else if (Intrinsics.areEqual(typeToClear, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getFeatures(context);
            Object value = features != null ? features.getMux() : null;
            if (value == null) {
                value = ConfigProvider.getConfig(context).getFeatures().getMux();
            }
            socialLogin = (SocialLogin) (value instanceof SocialLogin ? value : null);
        }
        // Individual providers are signed out only when a SocialLogin was found; otherwise the
        // method goes straight to building the relaunch intent.
        if (socialLogin != null) {
            // Asks NavigationUtilsKt for the providers of this SocialLogin; a null result is
            // skipped just like an empty list.
            List providers = NavigationUtilsKt.getLoginProviders(socialLogin);
            if (providers != null) {
                // The raw List is cast to List<AuthProvider>, so each element must be an
                // AuthProvider or the loop throws ClassCastException.
                for (AuthProvider provider : (List<AuthProvider>) providers) {
                    // Providers are signed out one at a time in list order; if one throws, the
                    // providers after it are not signed out and the app is not relaunched.
                    provider.signOut(context);
                }
            }
        }
        // Asks the package manager for this app's own launcher intent, so the restart lands on the
        // activity the manifest marks as the launch entry; the result can be null.
        Intent restartIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (restartIntent != null) {
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
            // with both, the existing task's activities are finished and the launch activity
            // becomes the new root.
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starting the activity is the last step, after every sign-out and clearing call has
        // returned.
        context.startActivity(restartIntent);
    }
}
