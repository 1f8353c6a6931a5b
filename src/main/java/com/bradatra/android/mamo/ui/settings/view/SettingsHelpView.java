/*
 * Builds the help section of the settings screen as a FrameLayout that holds a RecyclerView of
 * external links taken from the app configuration, and handles taps on those links. The
 * constructor inflates the layout and then calls setupExternalLinks. That method finds the
 * Settings feature object, reading cached features first and the full config second, and gives its
 * external link list to an ExternalLinksAdapter together with a tap callback. The callback acts on
 * the link type: email links go to composeEmail, which prefills a support message with device and
 * session details, while phone and url links can be pointed at configured FAQ or terms addresses
 * through getLinkUrl before the number is dialed or the page opened. A nested ViewFactory lets the
 * tab code create this view through DownloadViewFactory.
 */
package com.bradatra.android.mamo.ui.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ConfigProvider;

import app.databinding.RecyclerListBinding;

import app.extensions.AndroidExtensionsKt;

import app.localization.LocalizationExtensionsKt;

import app.di.AppStrings;
import app.di.LayoutIds;

import app.tabs.DownloadViewFactory;

import kotlin.text.StringsKt;

import analytics.tracking.SettingsTracker;

import app.ui.util.AppContextKt;

import com.bradatra.android.mamo.api.model.Ads;
import com.bradatra.android.mamo.api.model.Analytics;
import com.bradatra.android.mamo.api.model.Banner;
import com.bradatra.android.mamo.api.model.Chromecast;
import com.bradatra.android.mamo.api.model.CollectionTitle;
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.android.mamo.api.model.ExternalLink;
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
import com.bradatra.api.service.signin.model.BradatraSession;

import externallinks.ExternalLinksAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The view is created in code from a Context and keeps no per-link state beyond the binding. Each
 * tap reads the tapped ExternalLink, and getLinkUrl reads the configuration again on every call,
 * so the addresses used are current as of the tap.
 */
public class SettingsHelpView extends FrameLayout {

    /**
     * Compile-time constant false. ViewFactory.isDebugOnly reports this value, so that method
     * always returns false.
     */
    public static final boolean debugMode = false;

    /**
     * Static accessor that ViewFactory.isDebugOnly calls instead of reading the field directly.
     */
    public static boolean getDebugMode() {
        return debugMode;
    }

    /**
     * Binding for the inflated help layout. Its recyclerView is the list that setupExternalLinks
     * fills. The field is assigned in the constructor before any method reads it.
     */
    public final RecyclerListBinding binding;

    public SettingsHelpView(final Context context) {
        super(context);
        // The inflater comes from the same Context the view was created with, so the layout
        // resolves its resources against that Context.
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout at
        // once. The binding must be assigned before setupExternalLinks runs, because that method
        // reads binding.recyclerView; calling it earlier would dereference a null field.
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.layout_settings_section_help, this, true);

        // The list is filled once here from the configuration available now. setupExternalLinks is
        // public, so calling it again builds a new adapter from whatever the config holds at that
        // later time.
        setupExternalLinks();
    }

    /**
     * Looks up the Settings feature object. When that object has a non-null external link list,
     * the method installs an adapter with a tap handler and a LinearLayoutManager on the recycler.
     * If no Settings object is found, or its list is null, nothing is set and the recycler stays
     * empty.
     */
    public final void setupExternalLinks() {
        // The Context is read once and reused for every config lookup and for the LayoutManager
        // below.
        final Context context = getContext();
        // The target type is fixed to Settings, so of all the comparisons below only the Settings
        // branch can match. Every earlier comparison fails and passes on to the next one. Two
        // KClass objects for the same Java class compare equal through Intrinsics.areEqual.
        KClass clazz = Reflection.getOrCreateKotlinClass(Settings.class);
        Object navigation;
        // Feature lookup by type: the primary features first, then the app config's features
        if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            // Pattern used by every features branch: take the entry from the cached Features when
            // the cache exists and the entry is non-null, otherwise read the same entry from the
            // full config's Features. Example: the cache is present but getNavigation() returns
            // null, so the assignment inside the condition yields null and the fallback read runs.
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getNavigation()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getNavigation();
            }
            // Any value that is not a Settings becomes null here, so the cast after the chain
            // cannot throw ClassCastException whatever this branch returned.
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            // Same cache-then-config lookup as above. It is skipped because the target KClass is
            // Settings, not Analytics.
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getAnalytics()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getOfflineDownload()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getAds()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getAds();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getOpenService()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getOpenService();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getSocialLogin()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getParentalControl()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getIapRestoreButton()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getTvodSeeAllButton()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getChromecast()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getChromecast();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Settings.class))) {
            // This is the branch that matches. The Settings entry comes from the cached Features
            // when present and non-null, otherwise from the config's Features. A null from both
            // leaves navigation null, and no list is built.
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getSettings()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getSettings();
            }
            // With the lookup typed as Settings, a non-null entry passes this check and is kept
            // for the cast below.
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getTerms()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getTerms();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getFaq()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getFaq();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getSubscription()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getSubscription();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getWatchList()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getWatchList();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getPip()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getPip();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getShare()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getShare();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Login[].class))) {
            // Here an array class literal is compared, so this branch would match only if the
            // target type were Login[]. Like every other branch, it still filters its result with
            // the Settings instanceof check.
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getLoginMethods()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Register[].class))) {
            // Same array-class comparison as the login branch, here for Register[]. It does not
            // match a Settings target.
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getRegisterMethods()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getRelatedThumbnails()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getWelcome()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getWelcome();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getNewsletter()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getViewableView()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getViewableView();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getBanner()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getBanner();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getCustomEntitlement()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getPrivacyPolicy()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getSeeAllCollectionDisplay()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getSearchResultDisplay()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getSearchResultFilter()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Platform.class))) {
            // Platform differs from the other branches. It reads the platforms block straight from
            // the full config with no cache step and takes the Android entry, or null when
            // platforms is absent.
            Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
            if (platforms != null) {
                navigation = platforms.getAndroid();
            } else {
                navigation = null;
            }
            // Even the Android platform entry is dropped unless it is a Settings instance.
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getCollectionTitle()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getPayment()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getPayment();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getFont()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getFont();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getHideThumbnailChannelLogo()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getMms()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getMms();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
            if (cachedFeatures == null || (navigation = cachedFeatures.getMux()) == null) {
                navigation = ConfigProvider.getConfig(context).getFeatures().getMux();
            }
            if (!(navigation instanceof Settings)) {
                navigation = null;
            }
        } else {
            // Reached only when the target type matches none of the listed classes. With Settings
            // as the target it is not reached.
            navigation = null;
        }
        // navigation has already been narrowed to a Settings or null, so this cast yields one of
        // those two.
        final Settings settings = (Settings) navigation;
        if (settings != null) {
            // A null list leaves the recycler without an adapter or layout manager. An empty list
            // still gets both and simply shows no rows.
            final List<ExternalLink> externalLinks = settings.getExternalLinks();
            if (externalLinks != null) {
                // The adapter receives the list and a callback invoked with the tapped
                // ExternalLink. The callback returns Unit and carries no result back to the
                // adapter.
                binding.recyclerView.setAdapter(new ExternalLinksAdapter(externalLinks, new Function1<ExternalLink, Unit>() {
                    @Override
                    public Unit invoke(ExternalLink link) {
                        // The type string chooses the action. Any type other than email, phone or
                        // url falls out of the switch, and the tap does nothing.
                        String type = link.getType();
                        // The switch selects a case by hash code, and each case then confirms with
                        // equals. A different string that happens to share a hash takes no action.
                        switch (type.hashCode()) {
                            case 96619420:
                                if (type.equals("email")) {
                                    // The contact event is recorded on every email tap, before the
                                    // address is checked. A link without a to value is therefore
                                    // tracked but opens nothing.
                                    SettingsTracker.INSTANCE.openContactLink();
                                    String targetAddress = link.getTo();
                                    // Email links take their address only from to. The feature key
                                    // is not consulted for them.
                                    if (targetAddress != null) {
                                        composeEmail(targetAddress);
                                    }
                                }
                                break;

                            case 106642798:
                                if (type.equals("phone")) {
                                    // target1 starts null and is filled from the feature key
                                    // first, then from to. A key that resolves therefore wins over
                                    // the literal value in the link.
                                    String target1 = null;
                                    String featureKey1 = link.getFeatureKey();
                                    if (featureKey1 != null) {
                                        // Tracking is keyed by featureKey and happens only when a
                                        // key exists, even if getLinkUrl then resolves nothing for
                                        // it.
                                        SettingsTracker.INSTANCE.openExternalLink(featureKey1);
                                        // getLinkUrl returns a value only for the keys faq and
                                        // terms. Any other key yields null, and the to value is
                                        // used. Example: key terms with a configured Terms url
                                        // makes that url the dial target, while key support yields
                                        // null, so the link's to value is dialed.
                                        String resolvedNumber1 = getLinkUrl(featureKey1);
                                        if (resolvedNumber1 != null) {
                                            target1 = resolvedNumber1;
                                        }
                                    }
                                    // Reached when there was no key, or the key resolved to null.
                                    // The link's own to value is the fallback.
                                    if (target1 == null) {
                                        target1 = link.getTo();
                                    }
                                    if (target1 != null) {
                                        // Dialing goes through AppContextKt.dialNumber with the
                                        // view's Context. Nothing happens when neither the key nor
                                        // to supplied a target.
                                        AppContextKt.dialNumber(getContext(), target1);
                                    }
                                }
                                break;

                            case 116079:
                                if (type.equals("url")) {
                                    // Same resolution order as phone links: the configured url for
                                    // faq or terms first, then the link's to value.
                                    String target2 = null;
                                    String featureKey2 = link.getFeatureKey();
                                    if (featureKey2 != null) {
                                        // Recorded before resolution, so a url tap with an unknown
                                        // key is still tracked under that key.
                                        SettingsTracker.INSTANCE.openExternalLink(featureKey2);
                                        // Example: key faq, and the cached Features hold a Faq
                                        // whose url is set. That url is opened even if the link's
                                        // to field holds another address.
                                        String resolvedUrl = getLinkUrl(featureKey2);
                                        if (resolvedUrl != null) {
                                            target2 = resolvedUrl;
                                        }
                                    }
                                    if (target2 == null) {
                                        target2 = link.getTo();
                                    }
                                    if (target2 != null) {
                                        // The chosen address goes to openWebActivity with the
                                        // view's Context. A null target skips it without any
                                        // message.
                                        AppContextKt.openWebActivity(getContext(), target2);
                                    }
                                }
                                break;
                        }
                        // Returned for every type, whether handled or not.
                        return Unit.INSTANCE;
                    }
                }));

                // A LinearLayoutManager built from a Context lays items out vertically. It is set
                // in the same call as the adapter, so the list has both in place before its next
                // layout pass.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }
    }

    /**
     * Maps a feature key to a configured address. faq gives the url of the Faq feature object,
     * terms gives the url of the Terms object, and any other key, including null, returns null.
     * Each key runs the same typed lookup as setupExternalLinks, with the target type fixed to the
     * object it needs.
     */
    public final String getLinkUrl(String featureKey) {
        // Stays null when the key is unknown, or when the looked-up object or its url is absent.
        String str = null;
        // Intrinsics.areEqual accepts a null key. A null featureKey fails both comparisons, and
        // the method returns null.
        if (Intrinsics.areEqual(featureKey, "faq")) {
            Object navigation;
            Context context = getContext();
            // The target type is Faq, so only the Faq branch below matches. All earlier
            // comparisons fail.
            KClass clazz = Reflection.getOrCreateKotlinClass(Faq.class);

            if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                // Cached Features come first. The full config is read only when the cache is null
                // or lacks the entry.
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getNavigation()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getNavigation();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getAnalytics()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getOfflineDownload()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Ads.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getAds()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getAds();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getOpenService()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getOpenService();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSocialLogin()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getParentalControl()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getIapRestoreButton()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getTvodSeeAllButton()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getChromecast()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getChromecast();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Settings.class))) {
                // Not matched for a Faq target. Even if it were, the instanceof test below would
                // drop a value that is not a Faq.
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSettings()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSettings();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Terms.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getTerms()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getTerms();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Faq.class))) {
                // This is the matching branch: a Faq from the cache, otherwise from the config. A
                // null from both makes the method return null for faq.
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getFaq()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getFaq();
                }
                // Keeps the later cast to Faq from failing. A value of any other type becomes
                // null.
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSubscription()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSubscription();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getWatchList()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getWatchList();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Pip.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getPip()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getPip();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Share.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getShare()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getShare();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Login[].class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getLoginMethods()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Register[].class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getRegisterMethods()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getRelatedThumbnails()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getWelcome()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getWelcome();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getNewsletter()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getViewableView()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getViewableView();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Banner.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getBanner()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getBanner();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getCustomEntitlement()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getPrivacyPolicy()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSeeAllCollectionDisplay()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSearchResultDisplay()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSearchResultFilter()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Platform.class))) {
                // Platform branch: it reads only the Android entry of the config's platforms, with
                // no cache step, and then filters it by the Faq type.
                Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
                if (platforms != null) {
                    navigation = platforms.getAndroid();
                } else {
                    navigation = null;
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getCollectionTitle()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getPayment()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getPayment();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Font.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getFont()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getFont();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getHideThumbnailChannelLogo()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Mms.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getMms()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getMms();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Mux.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getMux()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getMux();
                }
                if (!(navigation instanceof Faq)) {
                    navigation = null;
                }
            } else {
                // Reached only for a target type absent from the list. With Faq as the target it
                // is not reached.
                navigation = null;
            }
            // navigation is a Faq or null at this point, so the cast cannot fail.
            Faq faq = (Faq) navigation;

            if (faq != null) {
                // The url can itself be null. Callers treat that the same as a missing Faq and
                // fall back to the link's to value.
                str = faq.getUrl();
            }
        } else if (Intrinsics.areEqual(featureKey, "terms")) {
            Object navigation;
            Context context = getContext();
            // Only the Terms branch below matches this target.
            KClass clazz = Reflection.getOrCreateKotlinClass(Terms.class);

            if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getNavigation()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getNavigation();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getAnalytics()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getOfflineDownload()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Ads.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getAds()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getAds();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getOpenService()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getOpenService();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSocialLogin()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getParentalControl()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getIapRestoreButton()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getTvodSeeAllButton()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getChromecast()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getChromecast();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Settings.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSettings()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSettings();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Terms.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getTerms()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getTerms();
                }
                // Any value that is not a Terms becomes null, so the cast below cannot throw.
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Faq.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getFaq()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getFaq();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSubscription()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSubscription();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getWatchList()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getWatchList();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Pip.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getPip()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getPip();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Share.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getShare()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getShare();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Login[].class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getLoginMethods()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Register[].class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getRegisterMethods()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getRelatedThumbnails()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getWelcome()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getWelcome();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getNewsletter()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getViewableView()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getViewableView();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Banner.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getBanner()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getBanner();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getCustomEntitlement()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getPrivacyPolicy()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSeeAllCollectionDisplay()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSearchResultDisplay()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getSearchResultFilter()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Platform.class))) {
                // Same platform handling as in the other chains, filtered here by the Terms type.
                Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
                if (platforms != null) {
                    navigation = platforms.getAndroid();
                } else {
                    navigation = null;
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getCollectionTitle()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getPayment()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getPayment();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Font.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getFont()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getFont();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getHideThumbnailChannelLogo()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Mms.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getMms()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getMms();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else if (Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(Mux.class))) {
                Features cachedFeatures = ConfigProvider.getCachedFeatures(context);
                if (cachedFeatures == null || (navigation = cachedFeatures.getMux()) == null) {
                    navigation = ConfigProvider.getConfig(context).getFeatures().getMux();
                }
                if (!(navigation instanceof Terms)) {
                    navigation = null;
                }
            } else {
                navigation = null;
            }
            // navigation is a Terms or null here.
            Terms terms = (Terms) navigation;

            if (terms != null) {
                // A Terms object with a null url still leaves str null.
                str = terms.getUrl();
            }
        }
        // Single exit point. The value is null unless the matched path found a non-null object
        // with a non-null url.
        return str;
    }

    /**
     * Builds an ACTION_SENDTO email intent addressed to the given address, with the app name in
     * the subject and a diagnostic block in the body. It starts the intent only from an Activity
     * context, and only when some installed app can handle it.
     */
    public final void composeEmail(String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: data URI limits handling to email apps. The recipient is supplied through
        // EXTRA_EMAIL instead of the URI.
        intent.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        final Context context = getContext();
        // The subject is the fixed prefix followed by the app name, localized for this Context.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Regarding: " + LocalizationExtensionsKt.getLocalizedString(context, AppStrings.app_name));
        // Three appendln calls on an empty builder put three line breaks first, leaving blank
        // lines above the diagnostic block.
        StringBuilder str = StringsKt.appendln(StringsKt.appendln(StringsKt.appendln(new StringBuilder())));
        // The opening divider separates the blank area from the diagnostic lines.
        str.append("----------------------------------------");
        str = StringsKt.appendln(str);
        // Each field is appended and then followed by appendln, which gives one field per line.
        str.append("android version: " + Build.VERSION.RELEASE);
        str = StringsKt.appendln(str);
        // The app version name comes from the package info through the Context extension.
        str.append("app version: " + AndroidExtensionsKt.getAppVersionName(context));
        str = StringsKt.appendln(str);
        str.append("device model: " + Build.MODEL);
        str = StringsKt.appendln(str);
        SharedPreferencesHelper prefs = SharedPreferencesHelper.INSTANCE;
        Context context2 = getContext();
        // The session is read from shared preferences. When it is null, no email is known, and
        // string concatenation writes the literal text null on the email line.
        BradatraSession session = prefs.getSession(context2);
        String optimalEmail = null;
        if (session != null) {
            CharSequence email = session.getEmail();
            // An email of length 0 counts as missing. Example: a session with an empty email
            // writes its open ID on the email line, while a session with a non-empty email writes
            // that email.
            if (email == null || email.length() == 0) {
                optimalEmail = session.getOpenId();
            } else {
                optimalEmail = session.getEmail();
            }
        }
        str.append("user email: " + optimalEmail);
        str = StringsKt.appendln(str);
        Context context3 = getContext();
        // The session is fetched a second time for the user ID. A null session writes null as the
        // ID.
        BradatraSession session2 = prefs.getSession(context3);
        str.append("user ID: " + (session2 != null ? session2.getUserId() : null));
        str = StringsKt.appendln(str);
        // The closing divider ends the diagnostic block.
        str.append("----------------------------------------");
        // Two more line breaks end the body before it is stored as EXTRA_TEXT.
        intent.putExtra(Intent.EXTRA_TEXT, StringsKt.appendln(StringsKt.appendln(str)).toString());
        // startActivity is called on an Activity here. A view created with any other kind of
        // Context skips the launch entirely.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // resolveActivity checks that an installed app can handle the intent. When none can, the
        // method returns without launching, so no ActivityNotFoundException is raised.
        if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Shared factory instance through which callers create this view as a tab.
     */
    public static final ViewFactory Companion = new ViewFactory();

    /**
     * Adapts the view to DownloadViewFactory. The enabled flag comes from the interface's default
     * logic, and the debug flag comes from debugMode.
     */
    public static final class ViewFactory implements DownloadViewFactory {

        @Override
        public boolean isTabEnabled() {
            // Delegates to the interface's default implementation, passing this factory as the
            // receiver.
            return DownloadViewFactory.DefaultViewFactory.isTabEnabled(this);
        }

        /**
         * Returns the constant debugMode, so this always returns false.
         */
        public boolean isDebugOnly() {
            return SettingsHelpView.getDebugMode();
        }

        @Override
        public View createTabView(Context context) {
            // Each call builds a new view, and each new view reads the config and installs its own
            // adapter in its constructor.
            return new SettingsHelpView(context);
        }
    }
}
