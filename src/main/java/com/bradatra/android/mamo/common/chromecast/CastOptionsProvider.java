/*
 * Supplies the Cast framework with its options: the notification actions, how artwork is chosen,
 * the expanded controller activity, relaunch behaviour and the receiver application id.
 * getCastOptions builds the notification and media options first. It then reads a Chromecast
 * feature value from the cached features or, failing that, from the full config, and takes its
 * receiver id. When no Chromecast value or no receiver id is found, a fixed default id is used
 * instead. MediaImagePicker is attached to the media options and chooses which of a media item's
 * images to show.
 */
package com.bradatra.android.mamo.common.chromecast;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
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
import com.bradatra.android.mamo.ui.splash.SplashActivity;

import app.ui.binding.ConfigProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Implements the Cast framework's OptionsProvider. It holds no fields, so each call to
 * getCastOptions rebuilds the options from the current config.
 */
public final class CastOptionsProvider implements OptionsProvider {

  /**
   * context is used only by the ConfigProvider lookups. The Cast builders take no context.
   */
  @Override
  public CastOptions getCastOptions(Context context) {
    // setActions takes the action list plus the indices of the actions shown in the compact
    // notification. {0, 1} shows both toggle playback and stop casting there. Tapping the
    // notification opens SplashActivity.
    NotificationOptions notificationOptions = new NotificationOptions.Builder()
        .setActions(CollectionsKt.listOf(new String[]{
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING"}), new int[]{0, 1})
        .setTargetActivityClassName(SplashActivity.class.getName()).build();
    // The notification options built above are attached here, so they must exist first. The picker
    // chooses artwork wherever the framework asks for an image, and the expanded controller opens
    // ExpandedCastControlActivity.
    CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
        .setImagePicker(new CastOptionsProvider.MediaImagePicker())
        .setNotificationOptions(notificationOptions)
        .setExpandedControllerActivityClassName(ExpandedCastControlActivity.class.getName())
        .build();
    // With relaunch-if-running set, the receiver app is launched again even when the Cast device
    // is already running it.
    LaunchOptions launchOptions = new LaunchOptions.Builder().setRelaunchIfRunning(true).build();
    // The builder gets its launch options now, but the receiver id is set only after the feature
    // lookup below, because the id depends on that lookup.
    CastOptions.Builder builder = (new CastOptions.Builder())
        .setLaunchOptions(launchOptions);
    // Generic feature lookup by type: the cached features win over the config, only a Chromecast value is taken
    KClass chromecastClass = Reflection.getOrCreateKotlinClass(Chromecast.class);
    // Stays null unless the branch that runs finds a value that is a Chromecast. Null leads to the
    // default receiver id further down.
    Chromecast chromecast = null;
    // Holds the raw feature value read by whichever branch runs. It is typed Object because each
    // branch reads a different model type.
    Object chromecastNavigation;
    // Each branch compares the requested KClass with one model type. The types are distinct, so at
    // most one branch runs, and when none matches, both variables keep their initial state.
    if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
      // getCachedFeatures can return null. The ternary then treats the cached value as missing, so
      // the config lookup below runs.
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getNavigation() : null;
      if (chromecastNavigation == null) {
        // The config is read only when the cached value is null, so any non-null cached value wins
        // even if the config holds a different one.
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getNavigation();
      }
      // instanceof is false for null, so a value missing from both sources leaves chromecast null
      // and does not throw.
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getAnalytics() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getOfflineDownload() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getAds() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getAds();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getOpenService() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getOpenService();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getSocialLogin() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getParentalControl() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getIapRestoreButton() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getTvodSeeAllButton() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getChromecast() : null;
      if (chromecastNavigation == null) {
        // Because of this fallback, a Chromecast block present only in the config still supplies
        // the receiver id when the cache lacks one.
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getChromecast();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getSettings() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getSettings();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getTerms() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getTerms();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getFaq() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getFaq();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getSubscription() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getSubscription();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getWatchList() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getWatchList();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getPip() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getPip();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Share.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getShare() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getShare();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getLoginMethods() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getRegisterMethods() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getRelatedThumbnails() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getWelcome() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getWelcome();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getNewsletter() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getViewableView() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getViewableView();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getBanner() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getBanner();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getCustomEntitlement() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getPrivacyPolicy() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getSeeAllCollectionDisplay() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getSearchResultDisplay() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getSearchResultFilter() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
      Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
      chromecastNavigation = platforms != null ? platforms.getAndroid() : null;
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getCollectionTitle() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getPayment() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getPayment();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Font.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getFont() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getFont();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getHideThumbnailChannelLogo() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    } else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getMms() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getMms();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    }else if (Intrinsics.areEqual(chromecastClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
      Features cache = ConfigProvider.getCachedFeatures(context);
      chromecastNavigation = cache != null ? cache.getMux() : null;
      if (chromecastNavigation == null) {
        chromecastNavigation = ConfigProvider.getConfig(context).getFeatures().getMux();
      }
      if (chromecastNavigation instanceof Chromecast) {
        chromecast = (Chromecast) chromecastNavigation;
      }
    }
    // A null Chromecast and a Chromecast whose receiver id is null both fall back to the fixed id.
    // getReceiverId is called once to test the id and once more to use it.
    String receiverId = chromecast != null && chromecast.getReceiverId() != null
        ? chromecast.getReceiverId() : "CC1AD845";
    // The receiver id and media options are set last, on the builder that already holds the launch
    // options, and a single build call produces the result.
    CastOptions castOptions = builder.setReceiverApplicationId(receiverId)
        .setCastMediaOptions(mediaOptions).build();
    return castOptions;
  }

  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
    // Null tells the framework that no session providers are added beyond the built-in Cast one.
    return null;
  }

  /**
   * Attached to the media options above. It has no fields and decides from the metadata and hints
   * passed in on each call.
   */
  public static final class MediaImagePicker extends ImagePicker {

    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata,
        ImageHints imageHints) {
      // Typed Object and starting as null, so the method returns null when the metadata is null,
      // has a null image list or has an empty one.
      Object pickedImage = null;
      if (mediaMetadata != null) {
        List images = mediaMetadata.getImages();
        if (images != null && !images.isEmpty()) {
          // Index 1 is picked only when there is more than one image and the hint type is not 1;
          // otherwise index 0 is picked. For example, three images with hint type 2 give
          // images.get(1), while three images with type 1, or a single image with any type, give
          // images.get(0). imageHints is read only when the size is not 1, because && stops at the
          // first false test.
          WebImage webImage = images.size() != 1 && 1 != imageHints.getType()
              ? (WebImage) images.get(1) : (WebImage) images.get(0);
          // A null entry at the chosen index leaves pickedImage null, and no other index is tried.
          if (webImage != null) {
            pickedImage = webImage;
          }
        }
      }
      // The cast back to WebImage is needed because pickedImage is typed Object. The value is null
      // or the image chosen above.
      return (WebImage) pickedImage;
    }
  }
}
