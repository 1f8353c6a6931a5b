/*
 * Builds a sign-in button view: it inflates a login button layout into itself, sets the label from
 * a localized key, applies the default font and a remote-config text color, and opens
 * LoginActivity on tap. The constructors do not decide visibility. updateVisibility decides it and
 * has to be called separately. It reads the Android platform entry from the partner config, then
 * reads the login-method list from feature config twice, and shows the view only when hasSession
 * is false and the login conditions hold. No fields are shared between the constructors and
 * updateVisibility, and each reads configuration through ConfigProvider at call time.
 */
package com.bradatra.android.mamo.ui.views;

import com.bradatra.android.mamo.ui.authentication.login.LoginActivity;
import kotlin.reflect.KClass;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import kotlin.text.StringsKt;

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

import app.extensions.ViewExtensionsKt;

import app.databinding.ButtonBaseBinding;

import font.FontLoader;

import app.localization.LocalizationExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.misc.StringResources;

import app.ui.binding.ConfigProvider;

/**
 * A FrameLayout whose content comes from the inflated login button layout. It declares no fields,
 * so the binding, text, color and click handler exist only in the views created during
 * construction. updateVisibility is the only later entry point that changes anything, and it
 * touches only this layout's own visibility, not the inner button.
 */
public final class SigninButtonLayout extends FrameLayout {

    /**
     * Two-argument form, used when the view is created with an attribute set, for example during
     * XML inflation. It forwards 0 as the third argument, which the three-argument constructor
     * passes unchanged to FrameLayout, so no extra default style is requested beyond what attrs
     * carries.
     */
    public SigninButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Java requires the this(...) call to come first, so this check cannot move above the
        // delegation. By the time it runs, the context has already been used by the superclass
        // constructor and by LayoutInflater.from in the delegated constructor, so it does not
        // guard that work.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Does all the setup in one pass: superclass init, inflation, label, typeface, text color,
     * click handler. Colors and typeface are read once here. A later change in remote config or in
     * the default typeface therefore shows only on a newly created instance, unless code elsewhere
     * restyles the button. Visibility is left to updateVisibility.
     */
    public SigninButtonLayout(Context context, AttributeSet attrs, int defStyleRes) {
        // Must be the first statement in Java. It receives the same third argument the caller
        // gave, which is 0 on the two-argument path and on the mask constructor whenever bit 4 is
        // set.
        super(context, attrs, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates layout_login_button with this as parent and attachToRoot true, so the inflated
        // views are added as children of this layout immediately and the returned binding points
        // at them. The binding is a local variable, not a field, so once construction ends this
        // class has no handle on the button. Any later restyling would have to find it through the
        // view tree.
        ButtonBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                com.bradatra.android.mamo.R.layout.layout_login_button, this, true);
        // The label is set from the resource key login_title_non_caps through the setLocalizedText
        // extension rather than directly, so whatever translation lookup that extension performs
        // decides the shown text. It must run after inflation because binding.button does not
        // exist before that.
        LocalizationExtensionsKt.setLocalizedText(binding.button, StringResources.login_title_non_caps);
        // The typeface comes from the shared FontLoader INSTANCE at construction time. As far as
        // this class goes, the button keeps this typeface for its lifetime.
        binding.button.setTypeface(FontLoader.INSTANCE.getDefaultTypeface());

        // Picks the text color by comparing the app_name string resource with a fixed name. The
        // comparison ignores case but requires the whole string to match. "moonbeam" or "MOONBEAM"
        // take the alternative color, while "Moonbeam TV" does not and falls to the else branch.
        if(StringsKt.equals(ViewExtensionsKt.getStringFromRes(this, com.bradatra.android.mamo.R.string.app_name),"Moonbeam",true)){
             // For the matching app name, the remote config's alternative text color is used in
             // place of the button text color. Both getters are called on a config fetched with
             // the constructor's context.
             binding.button.setTextColor(ConfigProvider.getRemoteConfig(context).getAlternativeTextColor());

        }else{
            // Every other app name gets the standard button text color. This is a fresh
            // getRemoteConfig call, so exactly one of the two color getters runs per construction.
            binding.button.setTextColor(ConfigProvider.getRemoteConfig(context).getButtonTextColor());
        }


        // The lambda captures the constructor's context rather than calling v.getContext(), and it
        // hands both the context and the clicked view to startLoginActivity. The launch therefore
        // always goes through the context this view was built with.
        binding.button.setOnClickListener(v -> startLoginActivity(context, v));
    }

    /**
     * Public static helper that opens LoginActivity with an explicit intent that carries no extras
     * and no flags. Because it is static, other code can open the same screen without holding an
     * instance of this view.
     */
    public static final void startLoginActivity(Context context, View v) {
        // The error text names the parameter "$context". A null context throws here, before any
        // intent is built or startActivity is called.
        Intrinsics.checkNotNullParameter(context, "$context");
        // The explicit component is LoginActivity.class, so the launch does not depend on intent
        // filters. Nothing is returned, and no result is awaited.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Decides whether this layout is shown. Neither constructor calls it, so the owner must call
     * it, and until then the view keeps whatever visibility it already has. It runs three lookups
     * in sequence, computes three booleans, and ends with one call to setVisibleOrGone. It stores
     * nothing, so calling it again after a login, logout or config change recomputes everything
     * from scratch.
     */
    public final void updateVisibility() {
        // Each lookup takes the feature from the local overrides, falls back to the partner config
        // when it is missing there, and yields null if it is not of the requested type.
        Context context = getContext();
        // Every ConfigProvider call in the first lookup uses this context. The check fails fast if
        // getContext() ever yields null.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The key for the first lookup is fixed to the Platform class. In the chain below, only
        // the branch that compares against Platform can match. The 29 comparisons before it are
        // evaluated and fail in order, and the 6 branches after it are never compared. Replacing
        // this key with another model class selects that class's branch instead.
        KClass platformClass = Reflection.getOrCreateKotlinClass(Platform.class);
        Platform platform;
        // First of 36 class comparisons. Each one creates the KClass for its branch type and tests
        // equality with the key. For the Platform key this test is false, as are the next 28, so
        // none of their getters is called.
        if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            // A null Features object from getFeatures is treated the same as an absent override.
            // The code moves on to the partner config instead of throwing on a method call.
            if (overrides != null) {
                value = overrides.getNavigation();
            }else{
                value = null;
            }
            // The partner fallback triggers only on null. An override that is present but of the
            // wrong type is kept here and then dropped by the cast below, so in that case the
            // partner value is never consulted.
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getNavigation();
            }
            // instanceof is false for null, so both a missing value and a value of another type
            // end as null rather than causing a ClassCastException. For example, a Navigation
            // object checked against Platform gives null.
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getAnalytics();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getAnalytics();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getOfflineDownload();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getOfflineDownload();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getAds();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getAds();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getOpenService();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getOpenService();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getSocialLogin();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getSocialLogin();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getParentalControl();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getParentalControl();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getIapRestoreButton();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getIapRestoreButton();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getTvodSeeAllButton();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getTvodSeeAllButton();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getChromecast();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getChromecast();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getSettings();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getSettings();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getTerms();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getTerms();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getFaq();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getFaq();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getSubscription();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getSubscription();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getWatchList();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getWatchList();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getPip();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getPip();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getShare();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getShare();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getLoginMethods();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getLoginMethods();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getRegisterMethods();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getRegisterMethods();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getRelatedThumbnails();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getRelatedThumbnails();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getWelcome();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getWelcome();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getNewsletter();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getNewsletter();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getViewableView();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getViewableView();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getBanner();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getBanner();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getCustomEntitlement();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getCustomEntitlement();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getPrivacyPolicy();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getPrivacyPolicy();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getSeeAllCollectionDisplay();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getSearchResultDisplay();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getSearchResultDisplay();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getSearchResultFilter();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getSearchResultFilter();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            // getPlatforms may return null. That case is handled just below, leaves platform null,
            // and makes registerEnabled null as well.
            Platforms platforms = ConfigProvider.getPartnerConfig(context).getPlatforms();
            Object androidPlatform;
            if (platforms != null) {
                androidPlatform = platforms.getAndroid();
            }else{
                androidPlatform = null;
            }
            // The Android entry is kept only if it is a Platform. With no Platforms object or no
            // Android entry, platform is null. The register flag then becomes null, which the
            // check after the chains treats the same as registration being off.
            platform = androidPlatform instanceof Platform ? (Platform) androidPlatform : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getCollectionTitle();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getCollectionTitle();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getPayment();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getPayment();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getFont();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getFont();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getHideThumbnailChannelLogo();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getMms();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getMms();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else if (Intrinsics.areEqual(platformClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features overrides = ConfigProvider.getFeatures(context);
            Object value;
            if (overrides != null) {
                value = overrides.getMux();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context).getFeatures().getMux();
            }
            platform = value instanceof Platform ? (Platform) value : null;
        } else {
            // Reached only when the key matches no branch. The fixed Platform key cannot get here,
            // but a model class without its own branch would end here and yield null without any
            // error.
            platform = null;
        }
        // A boxed Boolean with three states: TRUE, FALSE, or null when there is no platform or the
        // platform leaves the flag unset. Only TRUE later counts as registration being on.
        Boolean registerEnabled = platform == null ? null : platform.getRegisterEnabled();
        // The view's context is read again for the second lookup, so this lookup uses its own
        // locals and is independent of the first.
        Context context1 = getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        // The key for the second lookup is the Login array type. The chain stops at its 18th
        // comparison, the Login[] branch, after 17 failed comparisons. The remaining branches are
        // not compared.
        KClass loginClass = Reflection.getOrCreateKotlinClass(Login[].class);
        Login[] loginMethods;
        if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getNavigation();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getNavigation();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getAnalytics();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getAnalytics();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getOfflineDownload();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getOfflineDownload();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getAds();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getAds();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getOpenService();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getOpenService();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getSocialLogin();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getSocialLogin();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getParentalControl();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getParentalControl();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getIapRestoreButton();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getIapRestoreButton();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getTvodSeeAllButton();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getTvodSeeAllButton();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getChromecast();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getChromecast();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getSettings();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getSettings();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getTerms();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getTerms();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getFaq();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getFaq();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getSubscription();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getSubscription();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getWatchList();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getWatchList();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getPip();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getPip();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getShare();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getShare();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            // An empty override list is not null, so it still wins over the partner list and makes
            // noLoginMethods true below. Only a null override list lets the partner list through.
            if (overrides2 != null) {
                value = overrides2.getLoginMethods();
            }else{
                value = null;
            }
            if(value == null){
                // The partner config's own login list, read only when the override is absent. It
                // can be null itself, and the cast below keeps that as null.
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getLoginMethods();
            }
            // The cast keeps the array as it is and does not check its length. An empty array
            // passes through unchanged and is judged by the emptiness test after the chain.
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getRegisterMethods();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getRegisterMethods();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getRelatedThumbnails();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getRelatedThumbnails();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getWelcome();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getWelcome();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getNewsletter();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getNewsletter();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getViewableView();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getViewableView();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getBanner();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getBanner();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getCustomEntitlement();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getCustomEntitlement();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getPrivacyPolicy();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getPrivacyPolicy();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getSeeAllCollectionDisplay();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getSeeAllCollectionDisplay();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getSearchResultDisplay();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getSearchResultDisplay();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getSearchResultFilter();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getSearchResultFilter();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms2 = ConfigProvider.getPartnerConfig(context1).getPlatforms();
            Object androidPlatform;
            if (platforms2 != null) {
                androidPlatform = platforms2.getAndroid();
            }else{
                androidPlatform = null;
            }
            // For the Login[] key this Platform branch is not reached. If it were, the Android
            // entry is not a Login array, so the result would be null.
            loginMethods = androidPlatform instanceof Login[] ? (Login[]) androidPlatform : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getCollectionTitle();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getCollectionTitle();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getPayment();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getPayment();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getFont();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getFont();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getHideThumbnailChannelLogo();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getHideThumbnailChannelLogo();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getMms();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getMms();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features overrides2 = ConfigProvider.getFeatures(context1);
            Object value;
            if (overrides2 != null) {
                value = overrides2.getMux();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context1).getFeatures().getMux();
            }
            loginMethods = value instanceof Login[] ? (Login[]) value : null;
        } else {
            // Null result for an unmatched key. With Login[] the chain has already matched at its
            // 18th branch, so this line is not reached for this key.
            loginMethods = null;
        }
        // True when registration is not on: null or FALSE give true, and TRUE gives false. For
        // example, registerEnabled = TRUE makes this false. Combined with a non-empty first login
        // list, that satisfies the first half of the final condition.
        boolean isRegister = registerEnabled == null || !registerEnabled.booleanValue();
        // True for a null or zero-length login array. A null array or an empty array gives true,
        // and an array holding 2 methods gives false. The test short-circuits, so length is never
        // read on null.
        boolean noLoginMethods = loginMethods == null || loginMethods.length == 0;
        // The third lookup starts here. It repeats the second lookup with new locals and the same
        // Login[] key, so getFeatures, and possibly getPartnerConfig, are called once more.
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Same key as the second lookup, so this chain also stops at the Login[] branch, the 18th
        // comparison. Its result is kept separately in loginMethods2.
        KClass loginClass2 = Reflection.getOrCreateKotlinClass(Login[].class);
        Login[] loginMethods2;
        if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getNavigation();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getNavigation();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getAnalytics();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getAnalytics();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getOfflineDownload();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getOfflineDownload();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getAds();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getAds();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getOpenService();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getOpenService();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getSocialLogin();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getSocialLogin();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getParentalControl();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getParentalControl();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getIapRestoreButton();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getIapRestoreButton();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getTvodSeeAllButton();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getTvodSeeAllButton();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getChromecast();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getChromecast();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getSettings();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getSettings();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getTerms();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getTerms();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getFaq();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getFaq();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getSubscription();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getSubscription();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getWatchList();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getWatchList();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getPip();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getPip();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getShare();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getShare();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getLoginMethods();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getLoginMethods();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getRegisterMethods();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getRegisterMethods();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getRelatedThumbnails();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getRelatedThumbnails();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getWelcome();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getWelcome();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getNewsletter();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getNewsletter();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getViewableView();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getViewableView();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getBanner();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getBanner();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getCustomEntitlement();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getCustomEntitlement();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getPrivacyPolicy();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getPrivacyPolicy();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getSeeAllCollectionDisplay();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getSeeAllCollectionDisplay();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getSearchResultDisplay();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getSearchResultDisplay();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getSearchResultFilter();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getSearchResultFilter();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms3 = ConfigProvider.getPartnerConfig(context2).getPlatforms();
            Object androidPlatform;
            if (platforms3 != null) {
                androidPlatform = platforms3.getAndroid();
            }else{
                androidPlatform = null;
            }
            // Same outcome as in the second chain: not reached for the Login[] key, and an Android
            // Platform object would not pass the Login array cast.
            loginMethods2 = androidPlatform instanceof Login[] ? (Login[]) androidPlatform : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getCollectionTitle();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getCollectionTitle();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getPayment();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getPayment();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getFont();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getFont();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getHideThumbnailChannelLogo();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getHideThumbnailChannelLogo();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getMms();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getMms();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else if (Intrinsics.areEqual(loginClass2, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features overrides4 = ConfigProvider.getFeatures(context2);
            Object value;
            if (overrides4 != null) {
                value = overrides4.getMux();
            }else{
                value = null;
            }
            if(value == null){
                value=ConfigProvider.getPartnerConfig(context2).getFeatures().getMux();
            }
            loginMethods2 = value instanceof Login[] ? (Login[]) value : null;
        } else {
            // Null for an unmatched key. Not reached with Login[], which matched earlier in the
            // chain.
            loginMethods2 = null;
        }
        // The same null-or-empty test as noLoginMethods, applied to the third lookup's result. Its
        // negation forms the second half of the final condition.
        boolean noLogin = loginMethods2 == null || loginMethods2.length == 0;
        // The context is read once more, for the session check. hasSession receives this view's
        // context.
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        // Passes true only while hasSession is false and either registration is on with login
        // methods present, or the third lookup found login methods. With no session,
        // registerEnabled null and 2 methods: isRegister is true, so the first half is false, and
        // noLogin is false, so the second half is true; the result is true. With 0 methods both
        // halves are false, so the result is false. With a session the result is false whatever
        // the config. When both login reads agree, the register flag never changes the outcome.
        ViewExtensionsKt.setVisibleOrGone(this, !SharedPreferencesHelper.INSTANCE.hasSession(context3)
                && ((!isRegister && !noLoginMethods) || !noLogin));
    }

    /**
     * Constructor carrying a defaults mask, in the shape Kotlin callers use for omitted default
     * arguments. The marker parameter is never read; it only keeps this signature distinct from
     * the three-argument constructor.
     */
    public /* synthetic */ SigninButtonLayout(Context context, AttributeSet attrs,
            int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 4 marks the third argument as omitted. With i = 7, mask 4 gives a style
        // argument of 0, while mask 0 passes 7 through. No other mask bit affects the result.
        this(context, attrs, (i2 & 4) != 0 ? 0 : i);
    }

}
