/*
 * Static helpers for the UI that take a Context, Activity, PlayerControl or String as their first
 * argument. They measure the player's on-screen content area, report device traits such as tablet
 * layout and picture-in-picture support, compute MD5 hex digests, and start the player, browser,
 * dialer, in-app web screen or main tab screen. isPipEnabled and startNavigationActivity find a
 * feature object the same way: they ask ConfigProvider for cached Features and fall back to the
 * full config when the cached value is missing. startPlayer and launchPlayer start the player,
 * then find the hosting Activity, either directly or through one ContextWrapper layer, and turn
 * off the transition animation. getPlayerContentBounds writes into one shared Rect instead of
 * allocating a new one, and openUrl and dialNumber silently do nothing when no app can handle
 * their intent.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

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
import com.bradatra.android.mamo.ui.WebActivity;
import com.bradatra.android.mamo.ui.player.PlayerActivity;
import com.bradatra.android.player.BradatraPlayerView;

import app.extensions.ViewExtensionsKt;
import res.AppResources;
import app.ui.binding.ConfigProvider;
import app.partnerconfig.NavigationUtilsKt;
import cast.CastBaseActivity;
import common.DisplayUtils;
import player.control.PlayerControl;
import player2.PlayerProperties;

import kotlin.reflect.KClass;
import kotlin.text.Charsets;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly. Each
 * method treats its first parameter as the receiver it extends, which is why the null checks
 * report that argument as <this> rather than by its parameter name. playerContentRect is the only
 * state kept between calls.
 */
public abstract class AppContextKt {
    /**
     * Created once when the class is initialized and then overwritten in place by
     * getPlayerContentBounds, so no Rect is allocated per call. It is public and mutable, so any
     * code can read or change it between calls, and each measurement replaces what the previous
     * caller saw.
     */
    public static final Rect playerContentRect = new Rect();

    /**
     * Returns the single shared playerContentRect, so each call overwrites what earlier callers
     * got back. Copy it if you need to keep it. If the control is not a BradatraPlayerView, the rect
     * is returned unchanged: it is empty until the first successful call, and after that it holds
     * the last bounds measured.
     */
    public static final Rect getPlayerContentBounds(PlayerControl playerControl) {
        // Throws at once for a null receiver, before the shared rect is touched, so a failed call
        // leaves the last measured bounds intact.
        Intrinsics.checkNotNullParameter(playerControl, "<this>");
        // A local alias of the shared rect. The same object is returned on every path, whether or
        // not the branch below updates it.
        Rect rect = playerContentRect;
        // Only a BradatraPlayerView exposes a content frame. Any other PlayerControl
        // implementation becomes null here and skips the measurement entirely.
        BradatraPlayerView bradatraPlayerView = playerControl instanceof BradatraPlayerView ? (BradatraPlayerView) playerControl : null;
        if (bradatraPlayerView != null) {
            // The content frame is measured, not the whole player view, so anything the player
            // draws outside that frame is left out of the bounds.
            View playerContentFrame = bradatraPlayerView.getPlayerContentFrame();
            // Starts from a rect at the origin, sized to the frame's current width and height.
            // Before the frame has been laid out its width and height are 0, which gives an empty
            // rect that the offset below only moves.
            rect.set(0, 0, playerContentFrame.getWidth(), playerContentFrame.getHeight());
            // Moves the rect from the frame's own coordinates into screen coordinates, using the
            // pair returned by getScreenPosition, which is called once for x and once for y.
            // Example: a 1080 by 608 frame at screen position (0, 200) ends as left 0, top 200,
            // right 1080, bottom 808.
            rect.offset(((Number) ViewExtensionsKt.getScreenPosition(playerContentFrame).getFirst()).intValue(), ((Number) ViewExtensionsKt.getScreenPosition(playerContentFrame).getSecond()).intValue());
        }
        // The returned rect is in screen pixels measured from the screen origin, not relative to
        // any parent view, so comparing it with view-local coordinates first needs a conversion.
        return rect;
    }

    public static final boolean isLandscape(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Delegates the whole decision to ContextOrientation. This helper only adds the null check
        // on the receiver.
        return ContextOrientation.isLandscape(context);
    }

    /**
     * Returns true only when three things all hold: the platform is API 26 or later, the device
     * reports the picture-in-picture system feature, and a Pip object is found in the cached
     * features or the full config. Only the presence of that object is checked, not any value
     * inside it, so a Pip entry with any contents turns the feature on.
     */
    public static final boolean isPipEnabled(Context context) {
        // A null receiver throws here, before the package manager or any configuration is read.
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The SDK check runs first, so below API 26 the package manager is never asked. Example:
        // API 25 returns false even if the config carries a Pip entry, and API 28 on a device
        // without the system feature also returns false.
        if (Build.VERSION.SDK_INT < 26 || !context.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            return false;
        }
        // Inlined feature lookup: cached features first, then the full config
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Pip.class);
        // Stays null unless the selected branch finds an object that is a Pip. Its nullness alone
        // becomes the return value at the end.
        Pip pip = null;
        // Each branch compares the key class with one feature type and, on a match, looks up that
        // single feature. The key here is Pip, so the comparisons run on until the branch that
        // tests Pip.class, and the earlier tests only cost a class comparison each.
        if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            // getCachedFeatures can return null. In that case the getter is not called, and the
            // value falls straight through to the config lookup.
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object navigation = cachedFeatures != null ? cachedFeatures.getNavigation() : null;
            if (navigation == null) {
                // A null from the cache, whether it is the whole Features object or just this
                // entry, sends the lookup to getConfig(context).getFeatures(). The config's value
                // is used as it is and may itself be null.
                navigation = ConfigProvider.getConfig(context).getFeatures().getNavigation();
            }
            // The instanceof test both checks the type and rejects null, so a missing entry leaves
            // pip null.
            if (navigation instanceof Pip) {
                pip = (Pip) navigation;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object analytics = cachedFeatures != null ? cachedFeatures.getAnalytics() : null;
            if (analytics == null) {
                analytics = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
            }
            if (analytics instanceof Pip) {
                pip = (Pip) analytics;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object offlineDownload = cachedFeatures != null ? cachedFeatures.getOfflineDownload() : null;
            if (offlineDownload == null) {
                offlineDownload = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
            }
            if (offlineDownload instanceof Pip) {
                pip = (Pip) offlineDownload;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object ads = cachedFeatures != null ? cachedFeatures.getAds() : null;
            if (ads == null) {
                ads = ConfigProvider.getConfig(context).getFeatures().getAds();
            }
            if (ads instanceof Pip) {
                pip = (Pip) ads;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object openService = cachedFeatures != null ? cachedFeatures.getOpenService() : null;
            if (openService == null) {
                openService = ConfigProvider.getConfig(context).getFeatures().getOpenService();
            }
            if (openService instanceof Pip) {
                pip = (Pip) openService;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object socialLogin = cachedFeatures != null ? cachedFeatures.getSocialLogin() : null;
            if (socialLogin == null) {
                socialLogin = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
            }
            if (socialLogin instanceof Pip) {
                pip = (Pip) socialLogin;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            // The parental control entry follows the same pattern. If the cached Features has it,
            // the config is not asked at all.
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object parentalControl = cachedFeatures != null ? cachedFeatures.getParentalControl() : null;
            if (parentalControl == null) {
                parentalControl = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
            }
            if (parentalControl instanceof Pip) {
                pip = (Pip) parentalControl;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object iapRestoreButton = cachedFeatures != null ? cachedFeatures.getIapRestoreButton() : null;
            if (iapRestoreButton == null) {
                iapRestoreButton = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
            }
            if (iapRestoreButton instanceof Pip) {
                pip = (Pip) iapRestoreButton;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object tvodSeeAllButton = cachedFeatures != null ? cachedFeatures.getTvodSeeAllButton() : null;
            if (tvodSeeAllButton == null) {
                tvodSeeAllButton = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
            }
            if (tvodSeeAllButton instanceof Pip) {
                pip = (Pip) tvodSeeAllButton;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object chromecast = cachedFeatures != null ? cachedFeatures.getChromecast() : null;
            if (chromecast == null) {
                chromecast = ConfigProvider.getConfig(context).getFeatures().getChromecast();
            }
            if (chromecast instanceof Pip) {
                pip = (Pip) chromecast;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object settings = cachedFeatures != null ? cachedFeatures.getSettings() : null;
            if (settings == null) {
                settings = ConfigProvider.getConfig(context).getFeatures().getSettings();
            }
            if (settings instanceof Pip) {
                pip = (Pip) settings;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object terms = cachedFeatures != null ? cachedFeatures.getTerms() : null;
            if (terms == null) {
                terms = ConfigProvider.getConfig(context).getFeatures().getTerms();
            }
            if (terms instanceof Pip) {
                pip = (Pip) terms;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object faq = cachedFeatures != null ? cachedFeatures.getFaq() : null;
            if (faq == null) {
                faq = ConfigProvider.getConfig(context).getFeatures().getFaq();
            }
            if (faq instanceof Pip) {
                pip = (Pip) faq;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object subscription = cachedFeatures != null ? cachedFeatures.getSubscription() : null;
            if (subscription == null) {
                subscription = ConfigProvider.getConfig(context).getFeatures().getSubscription();
            }
            if (subscription instanceof Pip) {
                pip = (Pip) subscription;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object watchList = cachedFeatures != null ? cachedFeatures.getWatchList() : null;
            if (watchList == null) {
                watchList = ConfigProvider.getConfig(context).getFeatures().getWatchList();
            }
            if (watchList instanceof Pip) {
                pip = (Pip) watchList;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Pip pipFeature = cachedFeatures != null ? cachedFeatures.getPip() : null;
            if (pipFeature == null) {
                pipFeature = ConfigProvider.getConfig(context).getFeatures().getPip();
            }
            // The value already has type Pip, so this test is just a null check.
            if (pipFeature instanceof Pip) {
                pip = pipFeature;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object share = cachedFeatures != null ? cachedFeatures.getShare() : null;
            if (share == null) {
                share = ConfigProvider.getConfig(context).getFeatures().getShare();
            }
            if (share instanceof Pip) {
                pip = (Pip) share;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object loginMethods = cachedFeatures != null ? cachedFeatures.getLoginMethods() : null;
            if (loginMethods == null) {
                loginMethods = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
            }
            if (loginMethods instanceof Pip) {
                pip = (Pip) loginMethods;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object registerMethods = cachedFeatures != null ? cachedFeatures.getRegisterMethods() : null;
            if (registerMethods == null) {
                registerMethods = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
            }
            if (registerMethods instanceof Pip) {
                pip = (Pip) registerMethods;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object relatedThumbnails = cachedFeatures != null ? cachedFeatures.getRelatedThumbnails() : null;
            if (relatedThumbnails == null) {
                relatedThumbnails = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
            }
            if (relatedThumbnails instanceof Pip) {
                pip = (Pip) relatedThumbnails;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object welcome = cachedFeatures != null ? cachedFeatures.getWelcome() : null;
            if (welcome == null) {
                welcome = ConfigProvider.getConfig(context).getFeatures().getWelcome();
            }
            if (welcome instanceof Pip) {
                pip = (Pip) welcome;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object newsletter = cachedFeatures != null ? cachedFeatures.getNewsletter() : null;
            if (newsletter == null) {
                newsletter = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
            }
            if (newsletter instanceof Pip) {
                pip = (Pip) newsletter;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object viewableView = cachedFeatures != null ? cachedFeatures.getViewableView() : null;
            if (viewableView == null) {
                viewableView = ConfigProvider.getConfig(context).getFeatures().getViewableView();
            }
            if (viewableView instanceof Pip) {
                pip = (Pip) viewableView;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object banner = cachedFeatures != null ? cachedFeatures.getBanner() : null;
            if (banner == null) {
                banner = ConfigProvider.getConfig(context).getFeatures().getBanner();
            }
            if (banner instanceof Pip) {
                pip = (Pip) banner;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object customEntitlement = cachedFeatures != null ? cachedFeatures.getCustomEntitlement() : null;
            if (customEntitlement == null) {
                customEntitlement = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
            }
            if (customEntitlement instanceof Pip) {
                pip = (Pip) customEntitlement;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object privacyPolicy = cachedFeatures != null ? cachedFeatures.getPrivacyPolicy() : null;
            if (privacyPolicy == null) {
                privacyPolicy = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
            }
            if (privacyPolicy instanceof Pip) {
                pip = (Pip) privacyPolicy;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object seeAllCollectionDisplay = cachedFeatures != null ? cachedFeatures.getSeeAllCollectionDisplay() : null;
            if (seeAllCollectionDisplay == null) {
                seeAllCollectionDisplay = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
            if (seeAllCollectionDisplay instanceof Pip) {
                pip = (Pip) seeAllCollectionDisplay;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object searchResultDisplay = cachedFeatures != null ? cachedFeatures.getSearchResultDisplay() : null;
            if (searchResultDisplay == null) {
                searchResultDisplay = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
            }
            if (searchResultDisplay instanceof Pip) {
                pip = (Pip) searchResultDisplay;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object searchResultFilter = cachedFeatures != null ? cachedFeatures.getSearchResultFilter() : null;
            if (searchResultFilter == null) {
                searchResultFilter = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
            }
            if (searchResultFilter instanceof Pip) {
                pip = (Pip) searchResultFilter;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
            Platform android = platforms != null ? platforms.getAndroid() : null;
            if ((Object) android instanceof Pip) {
                pip = (Pip) (Object) android;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object collectionTitle = cachedFeatures != null ? cachedFeatures.getCollectionTitle() : null;
            if (collectionTitle == null) {
                collectionTitle = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
            }
            if (collectionTitle instanceof Pip) {
                pip = (Pip) collectionTitle;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object payment = cachedFeatures != null ? cachedFeatures.getPayment() : null;
            if (payment == null) {
                payment = ConfigProvider.getConfig(context).getFeatures().getPayment();
            }
            if (payment instanceof Pip) {
                pip = (Pip) payment;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object font = cachedFeatures != null ? cachedFeatures.getFont() : null;
            if (font == null) {
                font = ConfigProvider.getConfig(context).getFeatures().getFont();
            }
            if (font instanceof Pip) {
                pip = (Pip) font;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object hideThumbnailChannelLogo = cachedFeatures != null ? cachedFeatures.getHideThumbnailChannelLogo() : null;
            if (hideThumbnailChannelLogo == null) {
                hideThumbnailChannelLogo = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
            if (hideThumbnailChannelLogo instanceof Pip) {
                pip = (Pip) hideThumbnailChannelLogo;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object mms = cachedFeatures != null ? cachedFeatures.getMms() : null;
            if (mms == null) {
                mms = ConfigProvider.getConfig(context).getFeatures().getMms();
            }
            if (mms instanceof Pip) {
                pip = (Pip) mms;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object mux = cachedFeatures != null ? cachedFeatures.getMux() : null;
            if (mux == null) {
                mux = ConfigProvider.getConfig(context).getFeatures().getMux();
            }
            if (mux instanceof Pip) {
                pip = (Pip) mux;
            }
        }
        // Any path that found no Pip, including one where no comparison matched, gives false. A
        // Pip from either cache or config gives true.
        return pip != null;
    }

    public static final boolean isTablet(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Reads a boolean resource, so the answer comes from whichever resource set matches the
        // current configuration, not from measuring the screen. The result follows the resource
        // qualifiers chosen for each configuration.
        return context.getResources().getBoolean(AppResources.isTablet);
    }

    public static final boolean isSquareScreen(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return DisplayUtils.screenWidth(context) / DisplayUtils.screenHeight(context) == 1;
    }

    /**
     * Starts PlayerActivity from the given CastBaseActivity with the intent built by
     * createActivityIntent, instead of the createIntent used by startPlayer. str has no null check
     * and is passed to the intent factory as it is, while playerProperties and type must be
     * non-null.
     */
    public static final void startPlayerFromActivity(Activity callerActivity, CastBaseActivity activity, String str, PlayerProperties playerProperties, String type) {
        Intrinsics.checkNotNullParameter(callerActivity, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(playerProperties, "playerProperties");
        Intrinsics.checkNotNullParameter(type, "type");
        // Both the launch and the transition override use activity, so the player is started from
        // that CastBaseActivity.
        activity.startActivity(PlayerActivity.Companion.createActivityIntent(activity, str, playerProperties, type));
        // Passing 0 for both the enter and exit animation resources turns the transition off. The
        // override only takes effect when it follows startActivity directly, which is why nothing
        // runs in between.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Builds the intent with createIntent and starts it from any Context, then looks for an
     * Activity on which to cancel the transition animation.
     */
    public static final void startPlayer(Context context, String str, PlayerProperties playerProperties, String type) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(playerProperties, "playerProperties");
        Intrinsics.checkNotNullParameter(type, "type");
        // The player is started before the Activity lookup, so a context that turns out not to be
        // an Activity still launches the player, and only the animation override is skipped.
        context.startActivity(PlayerActivity.Companion.createIntent(context, str, playerProperties, type));
        // The lookup goes at most one level deep: the context itself, or the base context of a
        // ContextWrapper.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            // Any context that is not an Activity is assumed to be a ContextWrapper. Example: a
            // ContextThemeWrapper around an Activity resolves to that Activity. An Application
            // context is a ContextWrapper whose base is not an Activity, so no override is made.
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            activity = baseContext instanceof Activity ? (Activity) baseContext : null;
        }
        // If no Activity was found, the default transition animation plays.
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Works like startPlayer, except the intent goes through the given ActivityResultLauncher. The
     * result PlayerActivity sets is then delivered to the callback that launcher was registered
     * with.
     */
    public static final void launchPlayer(Context context, String str, PlayerProperties playerProperties, ActivityResultLauncher<Intent> activityResultLauncher, String type) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(playerProperties, "playerProperties");
        Intrinsics.checkNotNullParameter(activityResultLauncher, "activityResultLauncher");
        Intrinsics.checkNotNullParameter(type, "type");
        // launch comes before the transition override, in the same order as startActivity in
        // startPlayer, so the override directly follows the start of the new screen.
        activityResultLauncher.launch(PlayerActivity.Companion.createIntent(context, str, playerProperties, type));
        // Unwraps the context one level, as in startPlayer. An Activity wrapped twice is not
        // found, and the transition animation stays in place.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            activity = baseContext instanceof Activity ? (Activity) baseContext : null;
        }
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Returns the lowercase hexadecimal MD5 digest of the string's UTF-8 bytes: 32 characters, two
     * per digest byte, for any input including an empty one. It returns null if the platform has
     * no MD5 implementation.
     */
    public static final String md5(String str) {
        byte[] digest;
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // getInstance looks the algorithm up by name and throws NoSuchAlgorithmException when
            // no provider offers it. That is the only path to the null return below.
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // Encoding explicitly as UTF-8 keeps the digest the same whatever the device's default
            // charset is. A non-ASCII character adds two to four bytes to the hashed input.
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // Hashes the whole byte array in one call. MD5 always produces a 16-byte digest, so
            // the loop below runs 16 times.
            digest = instance.digest(bytes);
            // Collects the hex characters. Each pass of the loop appends exactly two, giving 32 in
            // total.
            StringBuffer stringBuffer = new StringBuffer();
            // Java bytes are signed, so the mask inside the loop maps each one to 0 to 255 before
            // formatting. Example: byte -128 masks to 0x80, OR 0x100 gives 0x180, the string 180
            // and the digits 80. Without the mask, -128 OR 0x100 stays negative, formats as
            // ffffff80, and the two characters taken would be ff.
            for (byte b : digest) {
                // Setting bit 8 keeps a leading zero; the last two hex digits are the byte
                String hexString = Integer.toHexString((b & 0xff) | 0x100);
                Intrinsics.checkNotNullExpressionValue(hexString, "toHexString(...)");
                // After the OR the value lies between 0x100 and 0x1ff, so its hex string always
                // has three characters, and characters 1 and 2 are the byte's two digits. Example:
                // byte 10 becomes 0x10a, the string 10a, the digits 0a.
                String substring = hexString.substring(1, 3);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                stringBuffer.append(substring);
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException unused) {
            // The exception is swallowed and null returned, so a caller that uses the result must
            // be ready for null, even though a digest is produced whenever MD5 is available.
            return null;
        }
    }

    public static final void openUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        // Uri.parse does not validate its input, so a malformed string still becomes an intent.
        // Whether anything opens it is settled by the resolve check below.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // resolveActivity returns null when no installed activity matches ACTION_VIEW for this
        // URI. The method then returns without starting anything and without telling the caller,
        // which avoids the ActivityNotFoundException that startActivity throws when nothing can
        // handle an intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static final void dialNumber(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        // The value passed as url is treated as a phone number and given the tel scheme, so
        // 5551234 becomes tel:5551234. ACTION_DIAL only opens a dialer with the number filled in
        // and does not place the call, so no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + url));
        // Same guard as in openUrl: on a device with no dialer, the method silently does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the screen that NavigationUtilsKt maps the configured Navigation feature to, clearing
     * everything above an existing instance of it in the task. The Navigation object is found with
     * the same cache-then-config lookup as in isPipEnabled, here keyed by Navigation.
     */
    public static final void startNavigationActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Inlined feature lookup: cached features first, then the full config
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Navigation.class);
        // navigation is the value handed to NavigationUtilsKt. matchedNavigation is used only in
        // the Navigation branch, which copies it into navigation once it passes the type test.
        Navigation navigation = null;
        Navigation matchedNavigation = null;
        // With Navigation as the key, this first comparison matches, so the lookup below decides
        // the result and the remaining comparisons are skipped.
        if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            // A non-null cached Navigation wins, even if the config holds a different one. The
            // config is asked only when the cache has none.
            Navigation navigationFeature = cachedFeatures != null ? cachedFeatures.getNavigation() : null;
            if (navigationFeature == null) {
                navigationFeature = ConfigProvider.getConfig(context).getFeatures().getNavigation();
            }
            // Rejects null, so when neither the cache nor the config has a Navigation, navigation
            // stays null.
            if (navigationFeature instanceof Navigation) {
                matchedNavigation = navigationFeature;
            }
            navigation = matchedNavigation;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object analytics = cachedFeatures != null ? cachedFeatures.getAnalytics() : null;
            if (analytics == null) {
                analytics = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
            }
            navigation = analytics instanceof Navigation ? (Navigation) analytics : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object offlineDownload = cachedFeatures != null ? cachedFeatures.getOfflineDownload() : null;
            if (offlineDownload == null) {
                offlineDownload = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
            }
            navigation = offlineDownload instanceof Navigation ? (Navigation) offlineDownload : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object ads = cachedFeatures != null ? cachedFeatures.getAds() : null;
            if (ads == null) {
                ads = ConfigProvider.getConfig(context).getFeatures().getAds();
            }
            navigation = ads instanceof Navigation ? (Navigation) ads : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object openService = cachedFeatures != null ? cachedFeatures.getOpenService() : null;
            if (openService == null) {
                openService = ConfigProvider.getConfig(context).getFeatures().getOpenService();
            }
            navigation = openService instanceof Navigation ? (Navigation) openService : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object socialLogin = cachedFeatures != null ? cachedFeatures.getSocialLogin() : null;
            if (socialLogin == null) {
                socialLogin = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
            }
            navigation = socialLogin instanceof Navigation ? (Navigation) socialLogin : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object parentalControl = cachedFeatures != null ? cachedFeatures.getParentalControl() : null;
            if (parentalControl == null) {
                parentalControl = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
            }
            navigation = parentalControl instanceof Navigation ? (Navigation) parentalControl : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object iapRestoreButton = cachedFeatures != null ? cachedFeatures.getIapRestoreButton() : null;
            if (iapRestoreButton == null) {
                iapRestoreButton = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
            }
            navigation = iapRestoreButton instanceof Navigation ? (Navigation) iapRestoreButton : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object tvodSeeAllButton = cachedFeatures != null ? cachedFeatures.getTvodSeeAllButton() : null;
            if (tvodSeeAllButton == null) {
                tvodSeeAllButton = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
            }
            navigation = tvodSeeAllButton instanceof Navigation ? (Navigation) tvodSeeAllButton : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object chromecast = cachedFeatures != null ? cachedFeatures.getChromecast() : null;
            if (chromecast == null) {
                chromecast = ConfigProvider.getConfig(context).getFeatures().getChromecast();
            }
            navigation = chromecast instanceof Navigation ? (Navigation) chromecast : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object settings = cachedFeatures != null ? cachedFeatures.getSettings() : null;
            if (settings == null) {
                settings = ConfigProvider.getConfig(context).getFeatures().getSettings();
            }
            navigation = settings instanceof Navigation ? (Navigation) settings : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object terms = cachedFeatures != null ? cachedFeatures.getTerms() : null;
            if (terms == null) {
                terms = ConfigProvider.getConfig(context).getFeatures().getTerms();
            }
            navigation = terms instanceof Navigation ? (Navigation) terms : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object faq = cachedFeatures != null ? cachedFeatures.getFaq() : null;
            if (faq == null) {
                faq = ConfigProvider.getConfig(context).getFeatures().getFaq();
            }
            navigation = faq instanceof Navigation ? (Navigation) faq : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object subscription = cachedFeatures != null ? cachedFeatures.getSubscription() : null;
            if (subscription == null) {
                subscription = ConfigProvider.getConfig(context).getFeatures().getSubscription();
            }
            navigation = subscription instanceof Navigation ? (Navigation) subscription : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object watchList = cachedFeatures != null ? cachedFeatures.getWatchList() : null;
            if (watchList == null) {
                watchList = ConfigProvider.getConfig(context).getFeatures().getWatchList();
            }
            navigation = watchList instanceof Navigation ? (Navigation) watchList : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object pip = cachedFeatures != null ? cachedFeatures.getPip() : null;
            if (pip == null) {
                pip = ConfigProvider.getConfig(context).getFeatures().getPip();
            }
            navigation = pip instanceof Navigation ? (Navigation) pip : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object share = cachedFeatures != null ? cachedFeatures.getShare() : null;
            if (share == null) {
                share = ConfigProvider.getConfig(context).getFeatures().getShare();
            }
            navigation = share instanceof Navigation ? (Navigation) share : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object loginMethods = cachedFeatures != null ? cachedFeatures.getLoginMethods() : null;
            if (loginMethods == null) {
                loginMethods = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
            }
            navigation = loginMethods instanceof Navigation ? (Navigation) loginMethods : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object registerMethods = cachedFeatures != null ? cachedFeatures.getRegisterMethods() : null;
            if (registerMethods == null) {
                registerMethods = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
            }
            navigation = registerMethods instanceof Navigation ? (Navigation) registerMethods : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object relatedThumbnails = cachedFeatures != null ? cachedFeatures.getRelatedThumbnails() : null;
            if (relatedThumbnails == null) {
                relatedThumbnails = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
            }
            // This branch assigns only when the type matches. Because navigation starts as null,
            // the result is the same as the ternary form the other branches use.
            if (relatedThumbnails instanceof Navigation) {
                navigation = (Navigation) relatedThumbnails;
            }
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object welcome = cachedFeatures != null ? cachedFeatures.getWelcome() : null;
            if (welcome == null) {
                welcome = ConfigProvider.getConfig(context).getFeatures().getWelcome();
            }
            navigation = welcome instanceof Navigation ? (Navigation) welcome : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object newsletter = cachedFeatures != null ? cachedFeatures.getNewsletter() : null;
            if (newsletter == null) {
                newsletter = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
            }
            navigation = newsletter instanceof Navigation ? (Navigation) newsletter : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object viewableView = cachedFeatures != null ? cachedFeatures.getViewableView() : null;
            if (viewableView == null) {
                viewableView = ConfigProvider.getConfig(context).getFeatures().getViewableView();
            }
            navigation = viewableView instanceof Navigation ? (Navigation) viewableView : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object banner = cachedFeatures != null ? cachedFeatures.getBanner() : null;
            if (banner == null) {
                banner = ConfigProvider.getConfig(context).getFeatures().getBanner();
            }
            navigation = banner instanceof Navigation ? (Navigation) banner : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object customEntitlement = cachedFeatures != null ? cachedFeatures.getCustomEntitlement() : null;
            if (customEntitlement == null) {
                customEntitlement = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
            }
            navigation = customEntitlement instanceof Navigation ? (Navigation) customEntitlement : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object privacyPolicy = cachedFeatures != null ? cachedFeatures.getPrivacyPolicy() : null;
            if (privacyPolicy == null) {
                privacyPolicy = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
            }
            navigation = privacyPolicy instanceof Navigation ? (Navigation) privacyPolicy : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object seeAllCollectionDisplay = cachedFeatures != null ? cachedFeatures.getSeeAllCollectionDisplay() : null;
            if (seeAllCollectionDisplay == null) {
                seeAllCollectionDisplay = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
            navigation = seeAllCollectionDisplay instanceof Navigation ? (Navigation) seeAllCollectionDisplay : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object searchResultDisplay = cachedFeatures != null ? cachedFeatures.getSearchResultDisplay() : null;
            if (searchResultDisplay == null) {
                searchResultDisplay = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
            }
            navigation = searchResultDisplay instanceof Navigation ? (Navigation) searchResultDisplay : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object searchResultFilter = cachedFeatures != null ? cachedFeatures.getSearchResultFilter() : null;
            if (searchResultFilter == null) {
                searchResultFilter = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
            }
            navigation = searchResultFilter instanceof Navigation ? (Navigation) searchResultFilter : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            // As in isPipEnabled, the Platform case skips the cache and reads the android entry
            // from the config's Platforms, which may be null.
            Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
            Platform android = platforms != null ? platforms.getAndroid() : null;
            navigation = (Object) android instanceof Navigation ? (Navigation) (Object) android : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object collectionTitle = cachedFeatures != null ? cachedFeatures.getCollectionTitle() : null;
            if (collectionTitle == null) {
                collectionTitle = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
            }
            navigation = collectionTitle instanceof Navigation ? (Navigation) collectionTitle : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object payment = cachedFeatures != null ? cachedFeatures.getPayment() : null;
            if (payment == null) {
                payment = ConfigProvider.getConfig(context).getFeatures().getPayment();
            }
            navigation = payment instanceof Navigation ? (Navigation) payment : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object font = cachedFeatures != null ? cachedFeatures.getFont() : null;
            if (font == null) {
                font = ConfigProvider.getConfig(context).getFeatures().getFont();
            }
            navigation = font instanceof Navigation ? (Navigation) font : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object hideThumbnailChannelLogo = cachedFeatures != null ? cachedFeatures.getHideThumbnailChannelLogo() : null;
            if (hideThumbnailChannelLogo == null) {
                hideThumbnailChannelLogo = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
            navigation = hideThumbnailChannelLogo instanceof Navigation ? (Navigation) hideThumbnailChannelLogo : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object mms = cachedFeatures != null ? cachedFeatures.getMms() : null;
            if (mms == null) {
                mms = ConfigProvider.getConfig(context).getFeatures().getMms();
            }
            navigation = mms instanceof Navigation ? (Navigation) mms : null;
        } else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            Object mux = cachedFeatures != null ? cachedFeatures.getMux() : null;
            if (mux == null) {
                mux = ConfigProvider.getConfig(context).getFeatures().getMux();
            }
            navigation = mux instanceof Navigation ? (Navigation) mux : null;
        }
        // A null Navigation skips the mapping call and leaves tabActivityClass null. Otherwise the
        // class returned by getTabActivityClass becomes the explicit target of the intent.
        Class<?> tabActivityClass = navigation != null ? NavigationUtilsKt.getTabActivityClass(navigation) : null;
        // Names the target class directly, so the intent goes to that activity, with no
        // ACTION_VIEW style lookup or resolve check as in openUrl.
        Intent intent = new Intent(context, tabActivityClass);
        // If an instance of the target already exists in the task, CLEAR_TOP finishes every
        // activity above it, so going back to the tab screen drops the screens opened on top of
        // it. If no instance exists, a new one is started as usual.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Together with CLEAR_TOP, an existing top instance
        // receives onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Started from whatever context was passed, with only the two flags added above.
        context.startActivity(intent);
    }

    /**
     * Shows the URL inside the app's own WebActivity, unlike openUrl, which hands it to whichever
     * external app resolves ACTION_VIEW.
     */
    public static final void openWebActivity(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(context, WebActivity.class);
        // The URL travels as a string extra under the key intent.extra.url. Whatever reads it must
        // use exactly this key, so changing it here alone would leave the receiver without a URL.
        intent.putExtra("intent.extra.url", url);
        // The URL is passed on without being parsed or validated, and unlike openUrl there is no
        // resolve check before the activity starts.
        context.startActivity(intent);
    }
}
