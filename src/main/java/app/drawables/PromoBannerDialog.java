/*
 * Shows a one-off promotional dialog to a signed-in user, built from the Banner entry of the app's
 * feature configuration. The constructor inflates the layout, wraps it in an AlertDialog and makes
 * the primary text close it. showPromo then resolves the Banner, preferring the user-level
 * features over the partner config. It either binds the banner straight away or first fetches the
 * user to fill a tag placeholder in the action URL. bindBanner fills the title, description, image
 * and action button, sets the dismiss listener and shows the dialog, and dismissing it by any
 * route turns AppFlags off.
 */
package app.drawables;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.api.DataManagerHolder;
import app.databinding.AbstractAuthBinding;
import app.di.LayoutIds;
import app.extensions.ViewExtensionsKt;
import app.extensions.SubscriptionExtensions;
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
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.api.service.signin.model.BradatraSession;
import com.bradatra.api.service.user.UserService;
import com.bradatra.api.service.user.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import rx.Observable;

import ui2.AppFlags;

/**
 * Each instance owns exactly one binding and one dialog, both created in the constructor and
 * reused by every later bind, so a second bind on the same instance overwrites the views and
 * listeners of the first rather than creating a new dialog.
 */
public final class PromoBannerDialog {

    /**
     * Holds no members beyond its constructors; the null argument only selects the marker-taking
     * constructor, which delegates to the no-argument one.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Used for the session check, both config lookups, tying the user fetch's subscription to the
     * screen, and opening the web screen from the action button.
     */
    public final Context context;
    /**
     * Inflated once with no parent and without attaching, so its root view gets a parent only
     * through the dialog builder's setView.
     */
    public final AbstractAuthBinding binding;
    /**
     * Created but not shown by the constructor; only bindBanner calls show, so a user with no
     * session or no banner config never sees it.
     */
    public final AlertDialog dialog;

    public PromoBannerDialog(Context context) {
        this.context = context;
        // A null parent means the layout's root is not attached to anything here; the dialog
        // becomes its parent when the view is set on the builder below.
        binding = (AbstractAuthBinding) DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.dialog_promo_banner_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        AlertDialog alertDialog = builder.create();
        dialog = alertDialog;
        PromoBannerDialog promoBannerDialog = this;
        // The primary text is the close control: clicking it dismisses the dialog, which also
        // fires the dismiss listener once bindBanner has set one.
        binding.primaryText.setOnClickListener(view -> onCloseClick(promoBannerDialog, view));
    }

    /**
     * Static so the click lambda can call it with the captured instance; the clicked view argument
     * is not read.
     */
    public static final void onCloseClick(PromoBannerDialog promoBannerDialog, View view) {
        promoBannerDialog.dialog.dismiss();
    }

    /**
     * Entry point with three outcomes: nothing when there is no session or no Banner resolves; an
     * immediate bind when no user-tag substitution is needed; or a background user fetch whose
     * result decides, through UserTagMatcher, whether and with which URL the dialog is shown.
     */
    public final void showPromo() {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.INSTANCE;
        // Guard first, so an anonymous user causes no config lookups, no network call and no
        // dialog.
        if (prefs.hasSession(context)) {
            Context context = this.context;
            // Looks up the Banner feature in the features config, falling back to the partner config
            final KClass typeClass = Reflection.getOrCreateKotlinClass(Banner.class);
            Banner banner;
            // Labelled block acting as a type switch: every matching branch assigns banner and
            // breaks out, and if no comparison matches control falls to the null assignment at the
            // end of the block.
            l1: {
                // Every features branch follows the same shape: read the field from the user-level
                // features, fall back to the partner config's features when either the features
                // object or the field is null, then keep the value only if it is a Banner.
                if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features config = ConfigProvider.getFeatures(context);
                    Object feature;
                    // The assignment inside the condition runs only when config is non-null,
                    // because || stops at the first true operand, so getNavigation is never called
                    // on null.
                    if (config == null || (feature = config.getNavigation()) == null) {
                        // The partner config and its features are called here without a null
                        // check, unlike the user-level config.
                        feature = ConfigProvider.getPartnerConfig(context).getFeatures().getNavigation();
                    }
                    // Turns any non-Banner value into null, so the cast on the next line cannot
                    // throw ClassCastException; the result is either a real Banner or null.
                    if (!(feature instanceof Banner)) feature = null;
                    banner = (Banner) feature;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features config2 = ConfigProvider.getFeatures(context);
                    Object feature2;
                    if (config2 == null || (feature2 = config2.getAnalytics()) == null) {
                        feature2 = ConfigProvider.getPartnerConfig(context).getFeatures().getAnalytics();
                    }
                    if (!(feature2 instanceof Banner)) feature2 = null;
                    banner = (Banner) feature2;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features config3 = ConfigProvider.getFeatures(context);
                    Object feature3;
                    if (config3 == null || (feature3 = config3.getOfflineDownload()) == null) {
                        feature3 = ConfigProvider.getPartnerConfig(context).getFeatures().getOfflineDownload();
                    }
                    if (!(feature3 instanceof Banner)) feature3 = null;
                    banner = (Banner) feature3;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features config4 = ConfigProvider.getFeatures(context);
                    Object feature4;
                    if (config4 == null || (feature4 = config4.getAds()) == null) {
                        feature4 = ConfigProvider.getPartnerConfig(context).getFeatures().getAds();
                    }
                    if (!(feature4 instanceof Banner)) feature4 = null;
                    banner = (Banner) feature4;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features config5 = ConfigProvider.getFeatures(context);
                    Object feature5;
                    if (config5 == null || (feature5 = config5.getOpenService()) == null) {
                        feature5 = ConfigProvider.getPartnerConfig(context).getFeatures().getOpenService();
                    }
                    if (!(feature5 instanceof Banner)) feature5 = null;
                    banner = (Banner) feature5;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features config6 = ConfigProvider.getFeatures(context);
                    Object feature6;
                    if (config6 == null || (feature6 = config6.getSocialLogin()) == null) {
                        feature6 = ConfigProvider.getPartnerConfig(context).getFeatures().getSocialLogin();
                    }
                    if (!(feature6 instanceof Banner)) feature6 = null;
                    banner = (Banner) feature6;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features config7 = ConfigProvider.getFeatures(context);
                    Object feature7;
                    if (config7 == null || (feature7 = config7.getParentalControl()) == null) {
                        feature7 = ConfigProvider.getPartnerConfig(context).getFeatures().getParentalControl();
                    }
                    if (!(feature7 instanceof Banner)) feature7 = null;
                    banner = (Banner) feature7;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features config8 = ConfigProvider.getFeatures(context);
                    Object feature8;
                    if (config8 == null || (feature8 = config8.getIapRestoreButton()) == null) {
                        feature8 = ConfigProvider.getPartnerConfig(context).getFeatures().getIapRestoreButton();
                    }
                    if (!(feature8 instanceof Banner)) feature8 = null;
                    banner = (Banner) feature8;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features config9 = ConfigProvider.getFeatures(context);
                    Object feature9;
                    if (config9 == null || (feature9 = config9.getTvodSeeAllButton()) == null) {
                        feature9 = ConfigProvider.getPartnerConfig(context).getFeatures().getTvodSeeAllButton();
                    }
                    if (!(feature9 instanceof Banner)) feature9 = null;
                    banner = (Banner) feature9;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features config10 = ConfigProvider.getFeatures(context);
                    Object feature10;
                    if (config10 == null || (feature10 = config10.getChromecast()) == null) {
                        feature10 = ConfigProvider.getPartnerConfig(context).getFeatures().getChromecast();
                    }
                    if (!(feature10 instanceof Banner)) feature10 = null;
                    banner = (Banner) feature10;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features config11 = ConfigProvider.getFeatures(context);
                    Object feature11;
                    if (config11 == null || (feature11 = config11.getSettings()) == null) {
                        feature11 = ConfigProvider.getPartnerConfig(context).getFeatures().getSettings();
                    }
                    if (!(feature11 instanceof Banner)) feature11 = null;
                    banner = (Banner) feature11;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features config12 = ConfigProvider.getFeatures(context);
                    Object feature12;
                    if (config12 == null || (feature12 = config12.getTerms()) == null) {
                        feature12 = ConfigProvider.getPartnerConfig(context).getFeatures().getTerms();
                    }
                    if (!(feature12 instanceof Banner)) feature12 = null;
                    banner = (Banner) feature12;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features config13 = ConfigProvider.getFeatures(context);
                    Object feature13;
                    if (config13 == null || (feature13 = config13.getFaq()) == null) {
                        feature13 = ConfigProvider.getPartnerConfig(context).getFeatures().getFaq();
                    }
                    if (!(feature13 instanceof Banner)) feature13 = null;
                    banner = (Banner) feature13;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features config14 = ConfigProvider.getFeatures(context);
                    Object feature14;
                    if (config14 == null || (feature14 = config14.getSubscription()) == null) {
                        feature14 = ConfigProvider.getPartnerConfig(context).getFeatures().getSubscription();
                    }
                    if (!(feature14 instanceof Banner)) feature14 = null;
                    banner = (Banner) feature14;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features config15 = ConfigProvider.getFeatures(context);
                    Object feature15;
                    if (config15 == null || (feature15 = config15.getWatchList()) == null) {
                        feature15 = ConfigProvider.getPartnerConfig(context).getFeatures().getWatchList();
                    }
                    if (!(feature15 instanceof Banner)) feature15 = null;
                    banner = (Banner) feature15;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features config16 = ConfigProvider.getFeatures(context);
                    Object feature16;
                    if (config16 == null || (feature16 = config16.getPip()) == null) {
                        feature16 = ConfigProvider.getPartnerConfig(context).getFeatures().getPip();
                    }
                    if (!(feature16 instanceof Banner)) feature16 = null;
                    banner = (Banner) feature16;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features config17 = ConfigProvider.getFeatures(context);
                    Object feature17;
                    if (config17 == null || (feature17 = config17.getShare()) == null) {
                        feature17 = ConfigProvider.getPartnerConfig(context).getFeatures().getShare();
                    }
                    if (!(feature17 instanceof Banner)) feature17 = null;
                    banner = (Banner) feature17;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features config18 = ConfigProvider.getFeatures(context);
                    Object feature18;
                    if (config18 == null || (feature18 = config18.getLoginMethods()) == null) {
                        feature18 = ConfigProvider.getPartnerConfig(context).getFeatures().getLoginMethods();
                    }
                    if (!(feature18 instanceof Banner)) feature18 = null;
                    banner = (Banner) feature18;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features config19 = ConfigProvider.getFeatures(context);
                    Object feature19;
                    if (config19 == null || (feature19 = config19.getRegisterMethods()) == null) {
                        feature19 = ConfigProvider.getPartnerConfig(context).getFeatures().getRegisterMethods();
                    }
                    if (!(feature19 instanceof Banner)) feature19 = null;
                    banner = (Banner) feature19;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features config20 = ConfigProvider.getFeatures(context);
                    Object feature20;
                    if (config20 == null || (feature20 = config20.getRelatedThumbnails()) == null) {
                        feature20 = ConfigProvider.getPartnerConfig(context).getFeatures().getRelatedThumbnails();
                    }
                    if (!(feature20 instanceof Banner)) feature20 = null;
                    banner = (Banner) feature20;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features config21 = ConfigProvider.getFeatures(context);
                    Object feature21;
                    if (config21 == null || (feature21 = config21.getWelcome()) == null) {
                        feature21 = ConfigProvider.getPartnerConfig(context).getFeatures().getWelcome();
                    }
                    if (!(feature21 instanceof Banner)) feature21 = null;
                    banner = (Banner) feature21;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features config22 = ConfigProvider.getFeatures(context);
                    Object feature22;
                    if (config22 == null || (feature22 = config22.getNewsletter()) == null) {
                        feature22 = ConfigProvider.getPartnerConfig(context).getFeatures().getNewsletter();
                    }
                    if (!(feature22 instanceof Banner)) feature22 = null;
                    banner = (Banner) feature22;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features config23 = ConfigProvider.getFeatures(context);
                    Object feature23;
                    if (config23 == null || (feature23 = config23.getViewableView()) == null) {
                        feature23 = ConfigProvider.getPartnerConfig(context).getFeatures().getViewableView();
                    }
                    if (!(feature23 instanceof Banner)) feature23 = null;
                    banner = (Banner) feature23;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features config24 = ConfigProvider.getFeatures(context);
                    Object feature24;
                    // Example: user features null gives the partner banner; user features present
                    // but their banner null also gives the partner banner; a non-null user banner
                    // is used and the partner banner is never read.
                    if (config24 == null || (feature24 = config24.getBanner()) == null) {
                        feature24 = ConfigProvider.getPartnerConfig(context).getFeatures().getBanner();
                    }
                    // The instanceof test also maps a null from both sources to null, so showPromo
                    // stops at the banner null check below.
                    if (!(feature24 instanceof Banner)) feature24 = null;
                    banner = (Banner) feature24;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features config25 = ConfigProvider.getFeatures(context);
                    Object feature25;
                    if (config25 == null || (feature25 = config25.getCustomEntitlement()) == null) {
                        feature25 = ConfigProvider.getPartnerConfig(context).getFeatures().getCustomEntitlement();
                    }
                    if (!(feature25 instanceof Banner)) feature25 = null;
                    banner = (Banner) feature25;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features config26 = ConfigProvider.getFeatures(context);
                    Object feature26;
                    if (config26 == null || (feature26 = config26.getPrivacyPolicy()) == null) {
                        feature26 = ConfigProvider.getPartnerConfig(context).getFeatures().getPrivacyPolicy();
                    }
                    if (!(feature26 instanceof Banner)) feature26 = null;
                    banner = (Banner) feature26;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features config27 = ConfigProvider.getFeatures(context);
                    Object feature27;
                    if (config27 == null || (feature27 = config27.getSeeAllCollectionDisplay()) == null) {
                        feature27 = ConfigProvider.getPartnerConfig(context).getFeatures().getSeeAllCollectionDisplay();
                    }
                    if (!(feature27 instanceof Banner)) feature27 = null;
                    banner = (Banner) feature27;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features config28 = ConfigProvider.getFeatures(context);
                    Object feature28;
                    if (config28 == null || (feature28 = config28.getSearchResultDisplay()) == null) {
                        feature28 = ConfigProvider.getPartnerConfig(context).getFeatures().getSearchResultDisplay();
                    }
                    if (!(feature28 instanceof Banner)) feature28 = null;
                    banner = (Banner) feature28;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features config29 = ConfigProvider.getFeatures(context);
                    Object feature29;
                    if (config29 == null || (feature29 = config29.getSearchResultFilter()) == null) {
                        feature29 = ConfigProvider.getPartnerConfig(context).getFeatures().getSearchResultFilter();
                    }
                    if (!(feature29 instanceof Banner)) feature29 = null;
                    banner = (Banner) feature29;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platformsConfig = ConfigProvider.getPartnerConfig(context).getPlatforms();
                    Object androidConfig = platformsConfig != null ? platformsConfig.getAndroid() : null;
                    if (!(androidConfig instanceof Banner)) androidConfig = null;
                    banner = (Banner) androidConfig;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features features = ConfigProvider.getFeatures(context);
                    Object collectionTitle;
                    if (features == null || (collectionTitle = features.getCollectionTitle()) == null) {
                        collectionTitle = ConfigProvider.getPartnerConfig(context).getFeatures().getCollectionTitle();
                    }
                    if (!(collectionTitle instanceof Banner)) collectionTitle = null;
                    banner = (Banner) collectionTitle;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features features2 = ConfigProvider.getFeatures(context);
                    Object payment;
                    if (features2 == null || (payment = features2.getPayment()) == null) {
                        payment = ConfigProvider.getPartnerConfig(context).getFeatures().getPayment();
                    }
                    if (!(payment instanceof Banner)) payment = null;
                    banner = (Banner) payment;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features features3 = ConfigProvider.getFeatures(context);
                    Object font;
                    if (features3 == null || (font = features3.getFont()) == null) {
                        font = ConfigProvider.getPartnerConfig(context).getFeatures().getFont();
                    }
                    if (!(font instanceof Banner)) font = null;
                    banner = (Banner) font;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features features4 = ConfigProvider.getFeatures(context);
                    Object hideThumbnailChannelLogo;
                    if (features4 == null || (hideThumbnailChannelLogo = features4.getHideThumbnailChannelLogo()) == null) {
                        hideThumbnailChannelLogo = ConfigProvider.getPartnerConfig(context).getFeatures().getHideThumbnailChannelLogo();
                    }
                    if (!(hideThumbnailChannelLogo instanceof Banner)) hideThumbnailChannelLogo = null;
                    banner = (Banner) hideThumbnailChannelLogo;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features features5 = ConfigProvider.getFeatures(context);
                    Object mms;
                    if (features5 == null || (mms = features5.getMms()) == null) {
                        mms = ConfigProvider.getPartnerConfig(context).getFeatures().getMms();
                    }
                    if (!(mms instanceof Banner)) mms = null;
                    banner = (Banner) mms;
                    break l1;
                }
                else if (Intrinsics.areEqual(typeClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features features6 = ConfigProvider.getFeatures(context);
                    Object mux;
                    if (features6 == null || (mux = features6.getMux()) == null) {
                        mux = ConfigProvider.getPartnerConfig(context).getFeatures().getMux();
                    }
                    if (!(mux instanceof Banner)) mux = null;
                    banner = (Banner) mux;
                    break l1;
                }
                // Reached only when typeClass matched no branch; a null banner ends showPromo with
                // no dialog.
                banner = null;
            }
            // No Banner configured in either source means no dialog and no user fetch.
            if (banner != null) {
                String actionURL = banner.getActionURL();
                // A missing action URL skips the placeholder logic entirely and binds with a null
                // URL, which hides the action button.
                if (actionURL != null) {
                    // The action URL holds a user tag placeholder: fill it from the user's tags first
                    if (banner.getUserTagPrefix() != null && StringsKt.contains(actionURL, "${UserTagPrefix_TAGVALUE}", false)) {
                        UserService userService = DataManagerHolder.INSTANCE.getDataManager().getUserService();
                        // hasSession was checked above, yet the session object is still
                        // null-checked, and a missing session passes a null user id to getUser.
                        BradatraSession session = prefs.getSession(context);
                        // The request is subscribed on the IO scheduler so the network call stays
                        // off the main thread.
                        Observable scheduled = userService.getUser(session != null ? session.getUserId() : null).subscribeOn(rx.schedulers.Schedulers.io());
                        // Results are delivered on the main thread because UserTagMatcher ends in
                        // bindBanner, which touches views and calls dialog.show.
                        Observable observable = scheduled.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                        // Captures the banner, this dialog and the raw URL so the later callback
                        // can build the final URL from the fetched user's tags.
                        Function1 matcher = new UserTagMatcher(banner, this, actionURL);
                        // Errors go to ignoreError, which does nothing, so a failed user fetch
                        // shows no dialog at all. On success the User goes to UserTagMatcher, and
                        // the dialog is shown only from there. The fetch is kept with the screen,
                        // which cancels it when it is destroyed.
                        SubscriptionExtensions.addSubscription(observable.subscribe(value -> invokeCallback(matcher, value), error -> ignoreError((Throwable) error)), context);
                    }
                    else {
                        // No substitution needed: bind and show at once with the URL as
                        // configured.
                        bindBanner(banner, actionURL);
                    }
                }
                else {
                    // Mask value 2 marks the second parameter as defaulted, so bindBanner receives
                    // a null URL and hides the action button.
                    bindBanner$default(this, banner, null, 2, null);
                }
            }
        }
    }

    /**
     * Must run on the main thread. It may run several times on one instance; each call rewrites
     * the same views, replaces the click and dismiss listeners, and calls show on the same dialog.
     */
    public final void bindBanner(Banner banner, String actionURL) {
        BradatraTextView title = binding.tertiaryText;
        // Title and description are passed straight from the banner, so their visibility follows
        // whether the banner has values for them.
        ViewExtensionsKt.setTextOrHide(title, banner.getTitle());
        BradatraTextView description = binding.secondaryText;
        ViewExtensionsKt.setTextOrHide(description, banner.getDescription());
        ImageView imageView = binding.icon;
        String imageURL = banner.getImageURL();
        if (imageURL != null) {
            // Width and height are the view's current size; before the dialog has first been shown
            // and laid out, these read as 0.
            ViewExtensionsKt.loadImageWithOptions(imageView, imageURL, false, imageView.getWidth(), imageView.getHeight(), null, null);
        }
        else {
            // With no image URL the icon is removed from layout instead of keeping an empty slot.
            ViewExtensionsKt.setVisibleOrGone(imageView, false);
        }
        AuthButton actionButton = binding.authButton;
        String actionTitle = banner.getActionTitle();
        // A title alone does not keep the button visible: with a title but a null URL, the text is
        // set here and the button is then hidden by the URL check below.
        if (actionTitle != null) {
            actionButton.setText(actionTitle);
        }
        else {
            ViewExtensionsKt.setVisibleOrGone(actionButton, false);
        }
        // The listener captures this call's URL; on a later bind the new listener replaces it, so
        // a click opens the URL from the most recent bind.
        if (actionURL != null) {
            PromoBannerDialog promoBannerDialog = this;
            binding.authButton.setOnClickListener(view -> onActionClick(promoBannerDialog, actionURL, view));
        }
        else {
            ViewExtensionsKt.setVisibleOrGone(binding.authButton, false);
        }
        // Set on every bind, replacing any earlier listener; it fires for close clicks, action
        // clicks and any other dismissal alike.
        dialog.setOnDismissListener(di -> onDismiss(di));
        dialog.show();
    }

    /**
     * Dismisses before navigating, so the dismiss listener runs and AppFlags is switched off
     * before the web screen opens with the bound URL.
     */
    public static final void onActionClick(PromoBannerDialog promoBannerDialog, String actionURL, View view) {
        promoBannerDialog.dialog.dismiss();
        AppContextKt.openWebActivity(promoBannerDialog.context, actionURL);
    }

    /**
     * The dialog argument is not read; every dismissal has the same effect.
     */
    public static final void onDismiss(DialogInterface it) {
        AppFlags.setEnabled(false);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Function object passed to the user fetch's onNext through invokeCallback; it holds the
     * banner, the dialog to show and the URL still containing the placeholder.
     */
    public static final class UserTagMatcher extends Lambda implements Function1 {
        public final Banner banner;
        public final PromoBannerDialog promoBannerDialog;
        public final String actionUrl;

        public UserTagMatcher(Banner $banner, PromoBannerDialog $promoBannerDialog, String $actionUrl) {
            // Arity 1, matching the single User argument that invoke receives.
            super(1);
            banner = $banner;
            promoBannerDialog = $promoBannerDialog;
            actionUrl = $actionUrl;
        }

        // Shows the banner with the placeholder replaced by each user tag that starts with the banner's prefix
        public final void replaceUserTags(User $this$replaceUserTags) {
            final String[] userTags = $this$replaceUserTags.getTags();
            Banner banner = UserTagMatcher.this.banner;
            PromoBannerDialog promoBannerDialog = UserTagMatcher.this.promoBannerDialog;
            String actionUrl = UserTagMatcher.this.actionUrl;
            // Each tag that starts with the prefix triggers its own bind and show, so several
            // matches rebind the same dialog in turn and the last match's URL stays on the button.
            // Example: prefix promo_, tags promo_a, x, promo_b gives two binds, ending with
            // promo_b. With no match the dialog is never shown.
            for (String it : userTags) {
                // Read on each pass; the prefix test is case-sensitive because ignoreCase is
                // false.
                String userTagPrefix = banner.getUserTagPrefix();
                if (StringsKt.startsWith(it, userTagPrefix, false)) {
                    // replace substitutes every occurrence of the placeholder with the whole
                    // matching tag, prefix included, not just the part after it.
                    PromoBannerDialog.showBanner(promoBannerDialog, banner, StringsKt.replace(actionUrl, "${UserTagPrefix_TAGVALUE}", it, false));
                }
            }
        }

        @Override
        public Object invoke(Object p1) {
            // The emitted value is cast to User, then Unit is returned to satisfy the Function1
            // contract.
            replaceUserTags((User) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards to bindBanner with the tag-substituted URL.
     */
    public static final void showBanner(PromoBannerDialog promoBannerDialog, Banner $this$showBanner, String it) {
        promoBannerDialog.bindBanner($this$showBanner, it);
    }

    public static final void ignoreError(Throwable throwable) {
    }

    /**
     * Bridges the subscribe lambda to the Function1 instance, passing each emitted value through
     * unchanged.
     */
    public static final void invokeCallback(Function1 $tmp0, Object p0) {
        $tmp0.invoke(p0);
    }

    /**
     * Bit 2 of the mask marks the URL as defaulted, which replaces it with null; the last
     * parameter is not read. Example: mask 2 gives 2 & 2 = 2, so the URL becomes null; mask 0
     * passes the given URL through.
     */
    public static void bindBanner$default(PromoBannerDialog promoBannerDialog, Banner banner, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        promoBannerDialog.bindBanner(banner, str);
    }
}
