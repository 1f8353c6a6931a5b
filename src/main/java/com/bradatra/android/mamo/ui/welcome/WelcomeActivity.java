/*
 * Builds the welcome screen shown before sign-in, fills its texts and two buttons from feature
 * settings, and hands the user on to the login or registration activity. onCreate styles the
 * window and binds the layout. It then runs up to six lookup chains in order: the Android platform
 * entry for its register flag, the welcome texts, the register methods, the welcome texts again
 * for the sign-up label, the login methods, and the welcome texts once more for the login label.
 * Each chain compares a fixed class literal against a list of feature types and calls the matching
 * getter. The button and footer listeners lead to static helpers, which reach either
 * launchAuthScreen or a web view, and launchAuthScreen finishes this activity once it has started
 * the next one.
 */
package com.bradatra.android.mamo.ui.welcome;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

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
import com.bradatra.android.mamo.api.model.FooterLink;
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
import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.ui.authentication.login.LoginActivity;
import com.bradatra.android.mamo.ui.authentication.register.RegisterActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import app.ui.binding.ConfigProvider;
import app.databinding.AuthFormBinding3;
import app.databinding.UnderlineButtonsBinding;
import app.extensions.AndroidExtensionsKt;
import app.extensions.ViewExtensionsKt;
import ui2.ScaledDrawable;
import app.di.DrawableRes;
import app.di.IdRes;
import app.di.LayoutIds;
import analytics.tracking.ScreenNavigator;
import app.misc.StringIds;
import app.ui.BaseActivity;
import app.ui.util.AppContextKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The activity's only state is the two action strings. Everything it shows is rebuilt in onCreate
 * from ConfigProvider, so each new instance reads the features again instead of carrying them over
 * from an earlier one.
 */
public final class WelcomeActivity extends BaseActivity {
    /**
     * Intent action for the registration flow. launchAuthScreen never compares against this value
     * directly: any action other than loginAction, this one included, selects RegisterActivity.
     * The string is then copied onto the outgoing intent as its action.
     */
    public final String signUpAction = "start.sign.up";
    /**
     * Intent action for the login flow. It is the only value launchAuthScreen treats specially:
     * LoginActivity is chosen when the argument equals it under Intrinsics.areEqual, which is a
     * null-safe equals.
     */
    public final String loginAction = "start.login";

    /**
     * No-argument constructor, as the Android framework needs for every activity it creates. All
     * setup waits for onCreate, because the window and resources are not ready at construction
     * time.
     */
    public WelcomeActivity() {}

    @Override
    public void attachBaseContext(Context newBase) {
        // The incoming context is replaced with a ContextWrapper around the result of
        // AndroidExtensionsKt.createNormalFontContext, before any resource is resolved or any view
        // is inflated for this activity. A null newBase is passed on as null, not wrapped, so the
        // helper is never called with null.
        Context wrapper = newBase != null ? new ContextWrapper(AndroidExtensionsKt.createNormalFontContext(newBase)) : null;
        // super.attachBaseContext must receive the wrapped context, or the wrapper is lost for the
        // whole activity. It can only be called once per activity, because ContextWrapper refuses
        // to have its base context set a second time.
        super.attachBaseContext(wrapper);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that BaseActivity's own setup is done before the window,
        // the orientation and the content view are changed below.
        super.onCreate(savedInstanceState);
        // A ScreenNavigator is created for this activity and openWelcomeScreen is called on it
        // before any layout exists. The navigator is not stored, so this single call is its only
        // use.
        new ScreenNavigator(this).openWelcomeScreen();
        Window window = getWindow();
        // The welcome background is loaded by resource id through the activity's resources, which
        // come from the wrapped base context set in attachBaseContext.
        Drawable drawable = getResources().getDrawable(DrawableRes.bg_welcome_screen);
        // The drawable is wrapped in ScaledDrawable and installed as the window background, not a
        // view background. It therefore lies behind the whole content view set a few lines later,
        // and shows wherever that layout is transparent.
        ScaledDrawable drawableWrapper = new ScaledDrawable(drawable);
        window.setBackgroundDrawable(drawableWrapper);
        // Phones are locked to portrait. When the isTablet boolean resource is true, no
        // orientation is requested, so tablets rotate as the manifest and the system allow.
        // Because the flag is a resource, resource qualifiers decide which devices count as
        // tablets.
        if (!getResources().getBoolean(IdRes.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Sets activity_welcome_layout as the content view and returns its generated binding. The
        // cast to AuthFormBinding3 assumes this is that layout's binding class. Every view used
        // later (welcomeLabel, welcomeSubLabel, footerContainer, signupButton, loginButton) is
        // reached through this single binding.
        AuthFormBinding3 authFormBinding2 = (AuthFormBinding3) DataBindingUtil.setContentView(this, LayoutIds.activity_welcome_layout);
        // Each lookup below takes the feature of the requested type from the cached features,
        // falling back to the app config when it is not cached.
        KClass clazz = Reflection.getOrCreateKotlinClass(Platform.class);
        // feature starts as null and stays null if no comparison below matches clazz. With clazz
        // fixed to Platform, this chain resolves to the Android platform entry, whose only use is
        // to feed registerEnabled.
        Object feature = null;
        // Each branch compares clazz with one feature type through Intrinsics.areEqual, which
        // calls equals on the two KClass objects. For clazz equal to Platform this first test is
        // false, and so is every test before the Platform branch, so none of their getters is
        // called here.
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            // The assignment sits inside the condition. If cachedFeatures is null, the ||
            // short-circuits and the cached getter is never called. If the cached getter returns
            // null, the config fallback runs as well. Only a non-null cached value skips
            // getConfig. Example: cache present with navigation null → config navigation is used.
            if (cachedFeatures == null || (feature = cachedFeatures.getNavigation()) == null) {
                // The fallback calls getFeatures() on the result of getConfig(this) without a null
                // check, so this path counts on both the config and its features being present
                // whenever a branch reaches it.
                feature = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }
            // The instanceof test is what makes the later (Platform) cast safe: a value of any
            // other type, such as a Navigation object, is turned into null instead of reaching the
            // cast. In this chain, a non-Platform value would simply leave registerEnabled false.
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getAnalytics()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getOfflineDownload()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getAds()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getAds();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getOpenService()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getSocialLogin()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getParentalControl()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            // Every branch calls getCachedFeatures again for itself, and no chain keeps a Features
            // reference for later ones. Each of the later lookups in onCreate therefore reads the
            // cache afresh.
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getIapRestoreButton()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getTvodSeeAllButton()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getChromecast()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getSettings()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getTerms()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getFaq()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getSubscription()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getWatchList()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getPip()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPip();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getShare()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getShare();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getLoginMethods()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getRegisterMethods()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getRelatedThumbnails()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getWelcome()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getNewsletter()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getViewableView()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getBanner()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getCustomEntitlement()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getPrivacyPolicy()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getSeeAllCollectionDisplay()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getSearchResultDisplay()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getSearchResultFilter()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Platform.class))) {
            // getPlatforms may return null. In that case feature stays null, and registerEnabled
            // resolves to false further down.
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            // getAndroid is the only accessor read from Platforms. Its result still has to pass
            // the instanceof check below before it counts as a Platform.
            feature = platforms != null ? platforms.getAndroid() : null;
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getCollectionTitle()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getPayment()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getFont()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getFont();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getHideThumbnailChannelLogo()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getMms()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getMms();
            }
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures == null || (feature = cachedFeatures.getMux()) == null) {
                feature = ConfigProvider.getConfig(this).getFeatures().getMux();
            }
            // The last comparison in the list. When clazz matches nothing, control leaves the
            // chain with feature still null, which makes registerEnabled false.
            if (!(feature instanceof Platform)) {
                feature = null;
            }
        }
        // This cast cannot fail: by now feature is either null or a Platform instance, because
        // each branch replaces any other value with null.
        Platform platform = (Platform) feature;
        // registerEnabled is the one switch that both buttons read later. It decides whether the
        // sign-up button can be visible and which style the login button gets. Worked case:
        // platforms null → feature null → platform null → registerEnabled false.
        boolean registerEnabled = platform != null ? platform.getRegisterEnabled() : false;
        // Second lookup, now keyed by Welcome. It walks the same comparison list but filters for
        // Welcome, and the branch at the Welcome comparison is the one that runs.
        KClass clazz2 = Reflection.getOrCreateKotlinClass(Welcome.class);
        // welcomeFeature supplies the screen's labels and footer. It stays null when neither the
        // cache nor the config holds a Welcome, and in that case the whole text block below is
        // skipped.
        Object welcomeFeature = null;
        // Every comparison ahead of Welcome in the list, from Navigation through
        // RelatedThumbnails, is false for clazz2, and those branches do not touch ConfigProvider.
        if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getNavigation()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getAnalytics()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getOfflineDownload()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getAds()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getAds();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getOpenService()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getSocialLogin()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getParentalControl()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getIapRestoreButton()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getTvodSeeAllButton()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getChromecast()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getSettings()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getTerms()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getFaq()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getSubscription()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getWatchList()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getPip()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getPip();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getShare()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getShare();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getLoginMethods()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getRegisterMethods()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getRelatedThumbnails()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            // Worked cases: cache present but getWelcome() null →
            // getConfig(this).getFeatures().getWelcome() is used. Cache absent → the same config
            // fallback, without getWelcome being called on the cache at all.
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getWelcome()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }
            // When both sources give null, the instanceof test fails and the result stays null.
            // That is the case in which both labels keep the text declared in the layout.
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getNewsletter()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getViewableView()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getBanner()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getCustomEntitlement()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getPrivacyPolicy()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getSeeAllCollectionDisplay()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getSearchResultDisplay()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getSearchResultFilter()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            welcomeFeature = platforms != null ? platforms.getAndroid() : null;
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getCollectionTitle()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getPayment()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getFont()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getFont();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getHideThumbnailChannelLogo()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getMms()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getMms();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        } else if (Intrinsics.areEqual(clazz2, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features cachedFeatures2 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures2 == null || (welcomeFeature = cachedFeatures2.getMux()) == null) {
                welcomeFeature = ConfigProvider.getConfig(this).getFeatures().getMux();
            }
            if (!(welcomeFeature instanceof Welcome)) {
                welcomeFeature = null;
            }
        }
        // This cast cannot fail, for the same reason as the Platform cast: only a Welcome instance
        // or null can arrive here.
        Welcome welcome = (Welcome) welcomeFeature;
        // Labels, footer and link all depend on a Welcome being found. Without one, the footer
        // layout is never inflated into footerContainer, and both labels keep what the layout
        // declares.
        if (welcome != null) {
            // getLabel and getSubLabel go straight into setText. A TextView accepts a null
            // CharSequence and shows it as empty text, so a missing label blanks the view rather
            // than failing.
            authFormBinding2.welcomeLabel.setText(welcome.getLabel());
            authFormBinding2.welcomeSubLabel.setText(welcome.getSubLabel());
            // The terms-and-conditions footer is inflated here with attachToParent set to true, so
            // it is added to footerContainer at once. Because this runs once per onCreate, each
            // activity instance puts exactly one footer in the container.
            UnderlineButtonsBinding underlineButtonsBinding = (UnderlineButtonsBinding) DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.onboarding_terms_and_condition, authFormBinding2.footerContainer, true);
            // The footer label comes from the Welcome block and is set even when no footer link is
            // configured.
            underlineButtonsBinding.footerLabel.setText(welcome.getFooterLabel());
            TextView textView = underlineButtonsBinding.footerLinkLabel;
            FooterLink footerLink = welcome.getFooterLink();
            // A missing footerLink gives the link label null text, which shows as empty. The view
            // itself stays in place and is not hidden.
            textView.setText(footerLink != null ? footerLink.getLabel() : null);
            FooterLink footerLink2 = welcome.getFooterLink();
            // getFooterLink is called again here rather than reusing footerLink. url ends up null
            // when either the link or its URL is absent.
            String url = footerLink2 != null ? footerLink2.getUrl() : null;
            // Only a non-null URL gets a click listener. Example: footerLink with a label but a
            // null url → the label shows and tapping it does nothing.
            if (url != null) {
                // The lambda captures this and the effectively final url, and passes them with the
                // clicked view to the static openLink helper, which does not use the view.
                underlineButtonsBinding.footerLinkLabel.setOnClickListener(view -> openLink(this, url, view));
            }
        }
        // authButton refers to the same view as authFormBinding2.signupButton. The empty-array
        // branch below hides it through the binding field, and the other branch works on this
        // local; both are one view.
        AuthButton authButton = authFormBinding2.signupButton;
        // Third lookup, keyed by the Register array class, which gives the configured registration
        // methods.
        KClass clazz3 = Reflection.getOrCreateKotlinClass(Register[].class);
        // value stays null when neither source has register methods. The check after the chain
        // treats null exactly like an empty array.
        Object value = null;
        // As in the earlier chains, comparisons before the Register[] entry are false for clazz3,
        // and the ones after it are never evaluated because else-if stops at the match.
        if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getNavigation()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getAnalytics()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getOfflineDownload()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getAds()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getAds();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getOpenService()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getSocialLogin()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getParentalControl()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getIapRestoreButton()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getTvodSeeAllButton()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getChromecast()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getSettings()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getTerms()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getFaq()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getSubscription()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getWatchList()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getPip()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getPip();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getShare()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getShare();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getLoginMethods()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getRegisterMethods()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }
            // instanceof Register[] is true only for arrays whose runtime component type is
            // Register or a subtype. Any other value becomes null.
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getRelatedThumbnails()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getWelcome()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getNewsletter()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getViewableView()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getBanner()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getCustomEntitlement()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getPrivacyPolicy()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getSeeAllCollectionDisplay()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getSearchResultDisplay()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getSearchResultFilter()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            value = platforms != null ? platforms.getAndroid() : null;
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getCollectionTitle()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getPayment()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getFont()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getFont();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getHideThumbnailChannelLogo()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getMms()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getMms();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        } else if (Intrinsics.areEqual(clazz3, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features cachedFeatures3 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures3 == null || (value = cachedFeatures3.getMux()) == null) {
                value = ConfigProvider.getConfig(this).getFeatures().getMux();
            }
            if (!(value instanceof Register[])) {
                value = null;
            }
        }
        // This cast cannot fail: value is either null or an array accepted by the instanceof
        // Register[] test.
        Register[] registerArr = (Register[]) value;
        // The sign-up button is hidden by passing false to setVisibleOrGone whenever there are no
        // register methods, whatever registerEnabled says. Example: registerMethods = [] with
        // registerEnabled true → hidden, and no label, style or listener is set on it.
        if (registerArr == null || registerArr.length == 0) {
            ViewExtensionsKt.setVisibleOrGone(authFormBinding2.signupButton, false);
        } else {
            // With at least one method, visibility follows registerEnabled alone. When
            // registerEnabled is false, the steps below still give the hidden button its text,
            // style and click listener.
            ViewExtensionsKt.setVisibleOrGone(authButton, registerEnabled);
            // Fourth lookup: the Welcome block again. It runs only inside this branch and is read
            // fresh instead of reusing welcome from above, so ConfigProvider is consulted once
            // more.
            KClass clazz4 = Reflection.getOrCreateKotlinClass(Welcome.class);
            // signupWelcome is only used to pick the sign-up label. Its null case falls back to a
            // string resource, not to an empty text.
            Object signupWelcome = null;
            // As in the second chain, comparisons before Welcome fail for clazz4, and the list
            // after Welcome is never evaluated.
            if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getNavigation()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getNavigation();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getAnalytics()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getOfflineDownload()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Ads.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getAds()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getAds();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getOpenService()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getOpenService();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getSocialLogin()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getParentalControl()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getIapRestoreButton()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getTvodSeeAllButton()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getChromecast()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getChromecast();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Settings.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getSettings()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getSettings();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Terms.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getTerms()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getTerms();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Faq.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getFaq()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getFaq();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getSubscription()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getSubscription();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getWatchList()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getWatchList();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Pip.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getPip()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getPip();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Share.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getShare()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getShare();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Login[].class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getLoginMethods()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Register[].class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getRegisterMethods()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getRelatedThumbnails()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getWelcome()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getWelcome();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getNewsletter()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getViewableView()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getViewableView();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Banner.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getBanner()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getBanner();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getCustomEntitlement()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getPrivacyPolicy()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getSeeAllCollectionDisplay()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getSearchResultDisplay()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getSearchResultFilter()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Platform.class))) {
                Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
                signupWelcome = platforms != null ? platforms.getAndroid() : null;
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getCollectionTitle()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getPayment()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getPayment();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Font.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getFont()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getFont();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getHideThumbnailChannelLogo()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Mms.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getMms()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getMms();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz4, Reflection.getOrCreateKotlinClass(Mux.class))) {
                Features cachedFeatures4 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures4 == null || (signupWelcome = cachedFeatures4.getMux()) == null) {
                    signupWelcome = ConfigProvider.getConfig(this).getFeatures().getMux();
                }
                if (!(signupWelcome instanceof Welcome)) {
                    signupWelcome = null;
                }
            }
            // This cast cannot fail: only a Welcome instance or null remains after the filter.
            Welcome welcome2 = (Welcome) signupWelcome;
            String label = welcome2 != null ? welcome2.getSignupLabel() : null;
            // Examples: a Welcome whose signupLabel is null, or no Welcome at all, both lead to
            // the register_button string. Any non-null label, even an empty one, is used as it is.
            if (label != null) {
                authButton.setText(label);
            } else {
                // The resource-id overload provides the fallback text, so the button is never left
                // without a label in this branch.
                authButton.setText(StringIds.register_button);
            }
            // The sign-up button always uses the fill_primary style; only the login button's style
            // depends on registerEnabled.
            authButton.setButtonStyle("fill_primary");
            // The click goes through the static onSignUpClick helper, which passes signUpAction to
            // launchAuthScreen and so leads to RegisterActivity.
            authButton.setOnClickListener(view2 -> onSignUpClick(this, view2));
        }
        // authButton2 is the login button. It is either fully configured in the branch below or
        // hidden at the very end of onCreate.
        AuthButton authButton2 = authFormBinding2.loginButton;
        // Fifth lookup, keyed by the Login array class, which gives the configured login methods.
        KClass clazz5 = Reflection.getOrCreateKotlinClass(Login[].class);
        // value2 stays null when neither source has login methods. The check after the chain
        // treats that like an empty array.
        Object value2 = null;
        if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getNavigation()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getAnalytics()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getOfflineDownload()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getAds()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getAds();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getOpenService()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getSocialLogin()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getParentalControl()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getIapRestoreButton()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getTvodSeeAllButton()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getChromecast()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getSettings()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getTerms()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getFaq()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getSubscription()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getWatchList()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getPip()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getPip();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getShare()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getShare();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getLoginMethods()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }
            // instanceof Login[] lets through only arrays whose runtime component type is Login or
            // a subtype. Anything else is replaced by null before the cast.
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getRegisterMethods()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getRelatedThumbnails()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getWelcome()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getNewsletter()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getViewableView()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getBanner()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getCustomEntitlement()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getPrivacyPolicy()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getSeeAllCollectionDisplay()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getSearchResultDisplay()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getSearchResultFilter()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            value2 = platforms != null ? platforms.getAndroid() : null;
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getCollectionTitle()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getPayment()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getFont()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getFont();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getHideThumbnailChannelLogo()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getMms()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getMms();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        } else if (Intrinsics.areEqual(clazz5, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features cachedFeatures5 = ConfigProvider.getCachedFeatures(this);
            if (cachedFeatures5 == null || (value2 = cachedFeatures5.getMux()) == null) {
                value2 = ConfigProvider.getConfig(this).getFeatures().getMux();
            }
            if (!(value2 instanceof Login[])) {
                value2 = null;
            }
        }
        // This cast cannot fail: only null or an array accepted by instanceof Login[] reaches it.
        Login[] loginArr = (Login[]) value2;
        // The login button is set up only when at least one login method exists. This path never
        // calls setVisibleOrGone, so the button keeps whatever visibility the layout gives it.
        if (loginArr != null && loginArr.length != 0) {
            // Sixth and last lookup, the Welcome block a third time, read fresh to find the login
            // label.
            KClass clazz6 = Reflection.getOrCreateKotlinClass(Welcome.class);
            Object loginWelcome = null;
            // Comparisons before Welcome fail for clazz6, and else-if skips the rest of the list
            // once the Welcome branch has run.
            if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getNavigation()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getNavigation();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getAnalytics()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getOfflineDownload()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Ads.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getAds()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getAds();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getOpenService()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getOpenService();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getSocialLogin()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getParentalControl()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getIapRestoreButton()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getTvodSeeAllButton()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getChromecast()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getChromecast();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Settings.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getSettings()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getSettings();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Terms.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getTerms()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getTerms();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Faq.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getFaq()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getFaq();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getSubscription()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getSubscription();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getWatchList()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getWatchList();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Pip.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getPip()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getPip();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Share.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getShare()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getShare();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Login[].class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getLoginMethods()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Register[].class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getRegisterMethods()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getRelatedThumbnails()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getWelcome()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getWelcome();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getNewsletter()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getViewableView()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getViewableView();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Banner.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getBanner()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getBanner();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getCustomEntitlement()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getPrivacyPolicy()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getSeeAllCollectionDisplay()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getSearchResultDisplay()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getSearchResultFilter()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Platform.class))) {
                Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
                loginWelcome = platforms != null ? platforms.getAndroid() : null;
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getCollectionTitle()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getPayment()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getPayment();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Font.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getFont()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getFont();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getHideThumbnailChannelLogo()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Mms.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getMms()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getMms();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            } else if (Intrinsics.areEqual(clazz6, Reflection.getOrCreateKotlinClass(Mux.class))) {
                Features cachedFeatures6 = ConfigProvider.getCachedFeatures(this);
                if (cachedFeatures6 == null || (loginWelcome = cachedFeatures6.getMux()) == null) {
                    loginWelcome = ConfigProvider.getConfig(this).getFeatures().getMux();
                }
                if (!(loginWelcome instanceof Welcome)) {
                    loginWelcome = null;
                }
            }
            // This cast cannot fail: only a Welcome instance or null comes out of the chain.
            Welcome welcome3 = (Welcome) loginWelcome;
            String label2 = welcome3 != null ? welcome3.getLoginLabel() : null;
            // Examples: loginLabel present → that text is shown. loginLabel null, or no Welcome →
            // the login_button string resource is shown instead.
            if (label2 != null) {
                authButton2.setText(label2);
            } else {
                authButton2.setText(StringIds.login_button);
            }
            // The style depends on registerEnabled, not on whether the sign-up button ended up
            // visible. Cases: registerEnabled true with register methods → sign-up filled, login
            // stroked. registerEnabled false → sign-up hidden, login filled. registerEnabled true
            // but no register methods → sign-up hidden, login still stroked.
            authButton2.setButtonStyle(registerEnabled ? "stroke_light_theme" : "fill_primary");
            // The click goes through the static onLoginClick helper, which passes loginAction to
            // launchAuthScreen and so leads to LoginActivity.
            authButton2.setOnClickListener(view3 -> onLoginClick(this, view3));
            // This return skips the setVisibleOrGone call below. Without it, the login button
            // would be hidden even when login methods exist.
            return;
        }
        // Reached only when loginArr is null or empty. The login button is then hidden, and it has
        // no label or listener set from the configuration.
        ViewExtensionsKt.setVisibleOrGone(authButton2, false);
    }

    /**
     * Chooses the target activity from action, forwards a destination marker when one applies,
     * starts the target and closes this screen. Example: "start.login" → LoginActivity;
     * "start.sign.up", null or any other string → RegisterActivity.
     */
    public final void launchAuthScreen(String action) {
        Class<?> clazz;
        // Intrinsics.areEqual handles a null action without throwing, and null counts as not
        // equal, which selects RegisterActivity.
        if (Intrinsics.areEqual(action, this.loginAction)) {
            clazz = LoginActivity.class;
        } else {
            clazz = RegisterActivity.class;
        }
        // An explicit intent aimed at the chosen class inside this app.
        Intent intent = new Intent(this, clazz);
        // The action string is copied onto the intent, so the started activity receives the same
        // value that was used to choose it.
        intent.setAction(action);
        // The destination marker is read from the intent that opened this welcome screen. When the
        // extra is absent, the result is null and the forwarding block is skipped.
        String stringExtra = getIntent().getStringExtra("intent_data_destination_activity");
        Object handled = null;
        if (stringExtra != null) {
            // Only the simple name of ViewableViewActivity is recognized. Any other non-null
            // marker is dropped and not copied to the new intent.
            if (Intrinsics.areEqual(stringExtra, ViewableViewActivity.class.getSimpleName())) {
                // The marker is copied onto the outgoing intent under the same extra key, so the
                // login or register screen receives it unchanged.
                intent.putExtra("intent_data_destination_activity", ViewableViewActivity.class.getSimpleName());
                // In this case the auth screen is started for a result, with request code 100.
                startActivityForResult(intent, 100);
                // Unit.INSTANCE only serves as a non-null flag here; it carries no other data.
                handled = Unit.INSTANCE;
            }
        }
        // Plain startActivity runs when no ViewableViewActivity destination started the auth
        // screen above.
        if (handled == null) {
            startActivity(intent);
        }
        // The fade animations replace the default transition. overridePendingTransition applies to
        // the transition that was just requested, so it has to come right after the start call.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // finish runs on both paths, so the welcome screen is gone once it has handed over, and
        // back navigation from the auth screen does not return to it.
        finish();
    }

    /**
     * Static target of the sign-up button lambda. The clicked view is not used, and the sign-up
     * action string selects RegisterActivity in launchAuthScreen.
     */
    public static final void onSignUpClick(WelcomeActivity this$0, View view) {
        this$0.launchAuthScreen(this$0.signUpAction);
    }

    /**
     * Static target of the login button lambda. The clicked view is not used, and loginAction is
     * the one value that selects LoginActivity.
     */
    public static final void onLoginClick(WelcomeActivity this$0, View view) {
        this$0.launchAuthScreen(this$0.loginAction);
    }

    /**
     * Static target of the footer link lambda. It passes the captured, non-null URL to
     * AppContextKt.openWebActivity with this activity as the context, and does not use the view.
     */
    public static final void openLink(WelcomeActivity this$0, String url, View view) {
        AppContextKt.openWebActivity(this$0, url);
    }

    @Override
    public boolean shouldInitialize() {
        // This screen answers false to BaseActivity's shouldInitialize query, whatever the
        // configuration says.
        return false;
    }
}
