package com.bradatra.android.mamo.ui.authentication.register;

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
import com.bradatra.android.mamo.api.model.InputField;
import com.bradatra.android.mamo.api.model.InputGroup;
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
import com.bradatra.android.mamo.api.model.Validation;
import com.bradatra.android.mamo.api.model.ViewableViewFeature;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.Welcome;
import app.ui.binding.ConfigProvider;
import app.extensions.AndroidExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import registration.RegisterView;
import app.misc.StringIds;
import app.signin.AbstractAuthActivity;

import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Registration screen that builds a single email registration method locally and reports register
 * failures through a localized error dialog.
 */
public final class RegisterActivity
        extends AbstractAuthActivity
        implements RegisterView {
    /**
     * Called by the registration flow when registering fails. The dialog title is always the
     * generic register failure text, and the body is the resource id passed in.
     */
    @Override
    public void showRegisterError(int messageResId) {
        // Both strings go through the localization lookup rather than plain getString, so the
        // dialog follows the same localized text as the rest of the screen.
        AndroidExtensionsKt.showErrorDialog(
                this,
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.auth_failed_to_register
                ),
                LocalizationExtensionsKt.getLocalizedString(this, messageResId)
        );
    }

    /**
     * Rebuilds the form every time it is restored. The register method is defined here, not read
     * from config, so the form always has exactly one group with one email field.
     */
    @Override
    public void restoreStore(Map store) {
        // Throws at once on a null store, before any form is built or handed to the presenter.
        Intrinsics.checkNotNullParameter(store, "store");
        // The email field uses the same key for its id and its type. Only one validation rule is
        // attached, and its message is the localized "not an email" text.
        InputField inputField = new InputField(
                "email",
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.auth_hint_email
                ),
                "email",
                Boolean.TRUE,
                Boolean.FALSE,
                CollectionsKt.listOf(new Validation(
                        "^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+([A-Za-z0-9]{2,12})$",
                        LocalizationExtensionsKt.getLocalizedString(
                                this,
                                StringIds.auth_not_an_email_message
                        )
                )),
                null,
                64,
                null
        );
        // The group title comes from getRegisterTitle, so it can be an empty string when no
        // register method is configured. The body text is the same one used for the Register
        // below.
        InputGroup inputGroup = new InputGroup(
                getRegisterTitle(),
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.register_sappa_email_registration_body
                ),
                CollectionsKt.listOf(inputField)
        );
        // The title and body repeat those of the group. The endpoint, the "PUT" method and the
        // "next" action travel with the form, so whatever handles the presenter's register call
        // uses these values as they are.
        Register registerMethod = new Register(
                getRegisterTitle(),
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.register_sappa_email_registration_body
                ),
                "https://client-api.tvservice.example/api/login/v1/auth/partner",
                "PUT",
                LocalizationExtensionsKt.getLocalizedString(
                        this,
                        StringIds.register_button
                ),
                "next",
                CollectionsKt.listOf(inputGroup)
        );

        // The form has to be registered before the store is restored. The restore then fills
        // values into the fields that already exist, such as the "email" key defined above.
        this.getPresenter().register(registerMethod);
        // The store is handed on as received. Keys that match no field id in the registered form
        // have no field to fill.
        this.getPresenter().restore(store);
    }

    // Resolves the configured register methods (cached features first, then the app config)
    // and returns the title of the first one.
    @Override
    public String getRegisterTitle() {
        Register[] registerMethods;
        Object result;
        // The array class is fixed here, so the chain below always selects the branch that
        // compares against Register[]. There, the register methods are read from the features.
        KClass componentClass = Reflection.getOrCreateKotlinClass(Register[].class);
        Register[] registerMethodsArray = null;

        // Every branch follows the same lookup order. Cached features are used first, the app
        // config's features are the fallback when the cached value is null, and a result that is
        // not a Register[] leaves the array null.
        if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            // getCachedFeatures can return null, for example when nothing is cached. The safe call
            // then skips straight to the config fallback.
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getNavigation() : null;

            if (result == null) {
                // This fallback calls getFeatures() on the config without a null check, so the
                // config is expected to always carry features.
                result = ConfigProvider.getConfig(this).getFeatures().getNavigation();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getAnalytics();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getAnalytics();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getOfflineDownload();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getOfflineDownload();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getAds();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getAds();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getOpenService();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getOpenService();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSocialLogin() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSocialLogin();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getParentalControl() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getParentalControl();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getIapRestoreButton() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getIapRestoreButton();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getTvodSeeAllButton() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getTvodSeeAllButton();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getChromecast() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getChromecast();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSettings() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSettings();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getTerms() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getTerms();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getFaq() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getFaq();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSubscription() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSubscription();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getWatchList() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getWatchList();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getPip();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getPip();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getShare();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getShare();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getLoginMethods();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getLoginMethods();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            // A null cached Features object and a null getRegisterMethods() both end in the same
            // config lookup.
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getRegisterMethods() : null;

            if (result == null) {
                // The config value wins only when the cached one is null. A cached empty array is
                // not null, so it is kept and gives an empty title further down.
                result = ConfigProvider.getConfig(this).getFeatures().getRegisterMethods();
            }

            // The instanceof check both casts the result and filters it. A null result, or a value
            // of any other type, leaves registerMethodsArray null.
            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getRelatedThumbnails() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getRelatedThumbnails();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getWelcome() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getWelcome();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getNewsletter() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getNewsletter();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getViewableView() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getViewableView();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getBanner() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getBanner();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getCustomEntitlement() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getCustomEntitlement();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getPrivacyPolicy() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getPrivacyPolicy();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSeeAllCollectionDisplay() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSeeAllCollectionDisplay();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSearchResultDisplay() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSearchResultDisplay();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getSearchResultFilter() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getSearchResultFilter();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            // Platform values come only from the config. There is no cached features lookup for
            // them.
            Platforms platforms = ConfigProvider.getConfig(this).getPlatforms();
            result = platforms != null ? platforms.getAndroid() : null;

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getCollectionTitle() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getCollectionTitle();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getPayment();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getPayment();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getFont();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getFont();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);

            if (features != null) {
                result = features.getHideThumbnailChannelLogo();
            } else {
                result = null;
            }

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getHideThumbnailChannelLogo();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else if (Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getMms() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getMms();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        } else {
            // A class that matches none of the listed types returns an empty title without looking
            // anything up.
            if (!Intrinsics.areEqual(componentClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
                return "";
            }

            Features features = ConfigProvider.getCachedFeatures(this);
            result = features != null ? features.getMux() : null;

            if (result == null) {
                result = ConfigProvider.getConfig(this).getFeatures().getMux();
            }

            if (result instanceof Register[]) {
                registerMethodsArray = (Register[]) result;
            }

            registerMethods = registerMethodsArray;
        }

        // There are three empty-title cases: no array was resolved, the array has no elements, or
        // the first element has a null title. Callers get "" and never null.
        if (registerMethods == null) {
            return "";
        }

        // Only the first configured method matters. For example, an array of two methods titled
        // "Sign up" and "Join" yields "Sign up". An empty array yields null here, which becomes
        // "".
        Register registerMethod = ArraysKt.firstOrNull(registerMethods);

        if (registerMethod != null) {
            // The title can be null even when a Register exists, so it is mapped to "" as well.
            String title = registerMethod.getTitle();
            return title != null ? title : "";
        } else {
            return "";
        }
    }
}
