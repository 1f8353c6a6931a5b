/*
 * Drives the download control for one playable through its offline download, keyed by playableId,
 * which getPin also returns. validatePin is the main entry: it stores any PIN the user entered and
 * checks the state of any existing DownloadedAsset. It then shows a status, asks for a license or
 * entitlement, or fetches the viewable and starts the download through startOrResumeDownload.
 * submitEntitlementPin fetches an entitlement token and renews the DRM license with it.
 * Download-manager callbacks go through runIfSameAsset, so only events for this playableId reach
 * the view. The Rx subscriptions are kept in fields so a new call can cancel the old one, and
 * unsubscribe cancels them all.
 */
package com.bradatra.android.mamo.downloads.ui.downloaderControl;

import android.content.Context;

import com.google.gson.Gson;
import com.bradatra.android.downloader.BradatraDownloadManager;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.downloader.error.NetworkConnectionException;
import com.bradatra.android.downloader.util.LicenseRenewalCallback;
import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.internal.MamoGsonFactory;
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
import com.bradatra.android.mamo.api.model.Playable;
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
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.ViewableViewFeature;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.Welcome;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.api.service.entitlement.EntitlementService;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;
import com.bradatra.api.service.entitlement.model.EntitlementResponse;

import app.ui.binding.ConfigProvider;
import app.download.DownloadedAssetsKt;
import downloadevents.DownloadCallback;
import app.entitlement.EntitlementPinPresenter;
import app.extensions.AndroidExtensionsKt;
import app.extensions.EntitlementExtensions;
import media.ImageCache;
import pinstore.PinEntry;
import pinstore.PinStore;
import presenter.DownloadPresenterBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The download manager comes from DownloadPresenterBase through getDownloadManager. Implementing
 * EntitlementPinPresenter lets the PIN dialog call submitEntitlementPin, validatePin, resetPinCode
 * and dismissPinDialog here.
 */
public final class DownloaderControlPresenter extends DownloadPresenterBase
        implements EntitlementPinPresenter {

    /**
     * Every UI change goes through this callback interface. The local and inner classes reach it
     * through access$getView$p.
     */
    public final DownloaderControlCallbacks view;
    /**
     * Set only by loadViewableAndDownload. If no asset exists and this is still null,
     * startOrResumeDownload throws "no viewable is loaded".
     */
    public ViewableInterface viewable;

    /**
     * Used as the asset id everywhere: download-manager lookups, the PIN store, shared-preference
     * asset ids and the callback filter in runIfSameAsset.
     */
    public final String playableId;
    public final String viewableId;
    /**
     * May be null, because the constructor does not check it. When present, it is told about fresh
     * starts and resumes in startOrResumeDownload.
     */
    public final DownloadCallback downloadCallback;

    public final DataManager dataManager;
    public final Context context;
    /**
     * Shared by two requests: the entitlement fetch in submitEntitlementPin and the metadata fetch
     * in validatePin. Whichever call ran last holds this field. Only submitEntitlementPin cancels
     * the previous value before replacing it.
     */
    public Subscription pinSubscription;
    public Subscription resetPinSubscription;

    /**
     * Set to true by resumeDownload and back to false by validatePin. While it is true, queued and
     * stopped callbacks leave the view unchanged. Progress, failure and completion callbacks
     * ignore this flag.
     */
    public boolean resuming;

    /**
     * Every argument except downloadCallback is null-checked after the super call. A null there
     * throws before any field is assigned.
     */
    public DownloaderControlPresenter(DownloaderControlCallbacks view, String viewableId, String playableId, DataManager dataManager, BradatraDownloadManager downloadManager, ImageCache imageDownloader, DownloadCallback downloadCallback, Context context) {
        super(downloadManager, imageDownloader);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewableId, "viewableId");
        Intrinsics.checkNotNullParameter(playableId, "playableId");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(imageDownloader, "imageDownloader");
        Intrinsics.checkNotNullParameter(context, "context");

        this.view = view;
        this.viewableId = viewableId;
        this.playableId = playableId;
        this.dataManager = dataManager;
        this.downloadCallback = downloadCallback;
        this.context = context;
    }

    @Override
    public void submitEntitlementPin(EntitlementPinBody pinBody) {
        // The view switches to its completed state before the PIN is stored or the entitlement is
        // fetched.
        view.showCompleted();
        // Cancels the earlier entitlement request, so a slower old response cannot renew the
        // license after this newer one.
        if (this.pinSubscription != null) {
            Subscription subscription = this.pinSubscription;
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
        // The PIN is stored only when it is non-null and non-empty. A null or empty PIN still goes
        // on to the entitlement fetch with the body unchanged.
        if (pinBody != null && pinBody.getPinCode() != null && !(pinBody.getPinCode().length() == 0)) {
            String str = this.playableId;
            Boolean valueOf = null;
            // valueOf stays null if playableId, the localized strings or the PIN store is null.
            // Null is not equal to true, so those cases take the savePins branch.
            if (str != null) {
                LocalizedStringDatabase localizedStrings0 = DownloaderControlView.Companion.getLocalizedStrings();
                PinStore pinStore0 = localizedStrings0 != null ? localizedStrings0.getPinStore() : null;
                valueOf = pinStore0 != null ? pinStore0.hasPin(str) : null;
            }
            // If a PIN already exists for this playable, savePin overwrites it. Otherwise a new
            // entry is added through savePins.
            if (Intrinsics.areEqual((Object) valueOf, (Object) true)) {
                LocalizedStringDatabase localizedStrings = DownloaderControlView.Companion.getLocalizedStrings();
                PinStore pinStore = localizedStrings != null ? localizedStrings.getPinStore() : null;
                if (pinStore != null) {
                    String pinCode = pinBody.getPinCode();
                    Intrinsics.checkNotNullExpressionValue(pinCode, "getPinCode(...)");
                    pinStore.savePin(pinCode, this.playableId);
                }
            } else {
                // The list holds at most one entry. If playableId is null it stays empty, and
                // savePins gets an empty list.
                List arrayList = new ArrayList();
                String str2 = this.playableId;
                if (str2 != null) {
                    String pinCode2 = pinBody.getPinCode();
                    Intrinsics.checkNotNullExpressionValue(pinCode2, "getPinCode(...)");
                    arrayList.add(new PinEntry(pinCode2, str2));
                }
                LocalizedStringDatabase localizedStrings2 = DownloaderControlView.Companion.getLocalizedStrings();
                PinStore pinStore2 = localizedStrings2 != null ? localizedStrings2.getPinStore() : null;
                if (pinStore2 != null) {
                    pinStore2.savePins(arrayList);
                }
            }
        }
        EntitlementService entitlementService = this.dataManager.getEntitlementService();
        Context context = this.context;
        Object obj = null;
        Object cachedValue = null;
        // Looks up the feature in the cached features first, then in the full config.
        KClass featureClass = Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class);
        if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getNavigation()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getNavigation();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getAnalytics()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getOfflineDownload()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getAds()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getAds();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getOpenService()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getOpenService();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getSocialLogin()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getParentalControl()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getIapRestoreButton()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getTvodSeeAllButton()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getChromecast()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getChromecast();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getSettings()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getSettings();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getTerms()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getTerms();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getFaq()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getFaq();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getSubscription()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getSubscription();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getWatchList()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getWatchList();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getPip()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getPip();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Share.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getShare()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getShare();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getLoginMethods()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getRegisterMethods()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getRelatedThumbnails()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getWelcome()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getWelcome();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getNewsletter()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getViewableView()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getViewableView();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getBanner()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getBanner();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getCustomEntitlement()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getPrivacyPolicy()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getSeeAllCollectionDisplay()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getSearchResultDisplay()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getSearchResultFilter()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
            Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
            cachedValue = platforms != null ? platforms.getAndroid() : null;
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getCollectionTitle()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getPayment()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getPayment();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Font.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getFont()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getFont();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getHideThumbnailChannelLogo()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getMms()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getMms();
            }
        } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
            Features features = ConfigProvider.getCachedFeatures(context);
            if (features == null || (cachedValue = features.getMux()) == null) {
                cachedValue = ConfigProvider.getConfig(context).getFeatures().getMux();
            }
        }
        // Only a CustomEntitlementFeature result is passed on. Any other value, including null
        // when both the cached features and the config lack it, leaves obj null. That null is then
        // given to fetchEntitlement as the feature.
        if (cachedValue instanceof CustomEntitlementFeature) {
            obj = cachedValue;
        }
        // The request runs on the io scheduler. The response is delivered on the Android main
        // thread, so the handlers below can update the view directly.
        Observable observeOn = EntitlementExtensions.fetchEntitlement(entitlementService, (CustomEntitlementFeature) obj, this.playableId, pinBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Takes the token from the entitlement response and passes it to renewLicense for this
        // playable. checkNotNullExpressionValue throws if the token is null.
        Function1 tokenHandler = new Function1<EntitlementResponse, Unit>() {
            public void handle(EntitlementResponse entitlementResponse) {
                DownloaderControlPresenter presenter = DownloaderControlPresenter.this;
                String token = entitlementResponse.getToken();
                Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                DownloaderControlPresenter.access$renewLicense(presenter, token);
            }

            @Override
            public Unit invoke(EntitlementResponse ent) {
                handle(ent);
                return Unit.INSTANCE;
            }
        };
        // On success the token handler runs through consumeEntitlement. On failure
        // reportEntitlementError shows an error message tied to playableId.
        this.pinSubscription = observeOn.subscribe(entitlementResponse -> consumeEntitlement(tokenHandler, entitlementResponse), throwable -> reportEntitlementError(this, (Throwable) throwable));
    }

    @Override
    public void resetPinCode(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Cancels any reset still in flight before starting a new one, so only the latest result
        // reaches the view.
        if (this.resetPinSubscription != null) {
            Subscription subscription = this.resetPinSubscription;
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
        // The reset response itself is ignored. Success shows the view's starting state, and
        // failure shows its stopped state.
        this.resetPinSubscription = this.dataManager.getParentalControlService().resetPinCode(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resetPin -> consumeReset(new Function1<Void, Unit>() {
                    @Override
                    public Unit invoke(Void ignored) {
                        view.showStarting();
                        return Unit.INSTANCE;
                    }
                }, resetPin), throwable -> onResetPinFailed(this, (Throwable) throwable));
    }

    @Override
    public void resumeDownload() {
        // Setting resuming first means queued and stopped callbacks that arrive afterwards do not
        // overwrite the view, until validatePin clears the flag.
        this.resuming = true;
        // handleExistingDownload, from the base class, runs only when the download manager already
        // has an asset for this playable.
        DownloadedAsset downloadedAsset = this.getDownloadManager().getDownloadedAsset(getPin());
        if (downloadedAsset != null) {
            handleExistingDownload(downloadedAsset);
        }
        // Runs whether or not an asset was found, and always passes true here. deleteDownload and
        // refreshDownloadState pass false.
        this.view.showCanStartDownload(true);
    }

    /**
     * Removes this playable's download; the control then offers a fresh start.
     */
    @Override
    public void deleteDownload() {
        // Calls the overload that takes the asset id, then resets the control to its
        // start-download state with false.
        deleteDownload(getPin());
        this.view.showCanStartDownload(false);
    }

    @Override
    public void dismissPinDialog() {
        // Dismissing the PIN dialog stops the download in the manager and also drops the asset id
        // from shared preferences, so it is no longer recorded.
        getDownloadManager().stopDownload(getPin());
        SharedPreferencesHelper.INSTANCE.removeAssetId(context, getPin());
    }

    @Override
    public void refreshDownloadState() {
        // The base refresh runs first. The branches below then set the view from the stored asset.
        super.refreshDownloadState();
        DownloadedAsset downloadedAsset = this.getDownloadManager().getDownloadedAsset(this.playableId);

        Unit unit2;
        if (downloadedAsset != null) {
            // isLicenseExpired is true while the current time in seconds is still below the
            // license expiration. In that case the view shows either the plain license-days count
            // or the detailed state.
            if (isLicenseExpired(downloadedAsset.getLicenseExpiration())) {
                // showProgress(days) appears only for state 3 with seven or fewer days left. For
                // example, state 3 with 5 days left gives showProgress(5). State 3 with 10 days,
                // or any other state, gives showDetailedProgress(state, progress, false).
                if (DownloadedAssetsKt.getLicenseDaysLeft(downloadedAsset) > 7 || downloadedAsset.getState() != 3) {
                    this.view.showDetailedProgress(downloadedAsset.getState(), downloadedAsset.getProgress(), false);
                } else {
                    this.view.showProgress(DownloadedAssetsKt.getLicenseDaysLeft(downloadedAsset));
                }
            } else if (downloadedAsset.getState() == 4) {
                this.view.showQueued(false);
            } else if (downloadedAsset.getState() == 3) {
                this.view.hideControls();
            } else {
                resumeDownload();
            }
            unit2 = Unit.INSTANCE;
        } else {
            unit2 = null;
        }
        // unit2 is null only when no asset exists, so a missing asset shows the start-download
        // control with false.
        if (unit2 == null) {
            this.view.showCanStartDownload(false);
        }
    }

    @Override
    public void validatePin(Context context, EntitlementPinBody entitlementPinBody) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Clears the resuming flag set by resumeDownload, so queued and stopped callbacks update
        // the view again from here on.
        this.resuming = false;
        // Stores the PIN with the same rules as submitEntitlementPin: non-empty PINs only,
        // overwrite if one exists, otherwise add a single entry.
        if (entitlementPinBody != null && entitlementPinBody.getPinCode() != null && !(entitlementPinBody.getPinCode().length() == 0)) {
            String str = this.playableId;
            Boolean valueOf = null;
            if (str != null) {
                LocalizedStringDatabase localizedStrings0 = DownloaderControlView.Companion.getLocalizedStrings();
                PinStore pinStore0 = localizedStrings0 != null ? localizedStrings0.getPinStore() : null;
                valueOf = pinStore0 != null ? pinStore0.hasPin(str) : null;
            }
            if (Intrinsics.areEqual((Object) valueOf, (Object) true)) {
                LocalizedStringDatabase localizedStrings = DownloaderControlView.Companion.getLocalizedStrings();
                PinStore pinStore = localizedStrings != null ? localizedStrings.getPinStore() : null;
                if (pinStore != null) {
                    String pinCode = entitlementPinBody.getPinCode();
                    Intrinsics.checkNotNullExpressionValue(pinCode, "getPinCode(...)");
                    pinStore.savePin(pinCode, this.playableId);
                }
            } else {
                List arrayList = new ArrayList();
                String str2 = this.playableId;
                if (str2 != null) {
                    String pinCode2 = entitlementPinBody.getPinCode();
                    Intrinsics.checkNotNullExpressionValue(pinCode2, "getPinCode(...)");
                    arrayList.add(new PinEntry(pinCode2, str2));
                }
                LocalizedStringDatabase localizedStrings2 = DownloaderControlView.Companion.getLocalizedStrings();
                PinStore pinStore2 = localizedStrings2 != null ? localizedStrings2.getPinStore() : null;
                if (pinStore2 != null) {
                    pinStore2.savePins(arrayList);
                }
            }
        }
        DownloadedAsset downloadedAsset = this.getDownloadManager().getDownloadedAsset(getPin());
        if (downloadedAsset != null) {
            int state = downloadedAsset.getState();
            // An existing asset in state 0 or 1 only shows loading. State 3 goes to the license or
            // entitlement request, and state 4 shows resumed. Any other state, such as 2, falls
            // through to the checks below with the asset still set.
            if (state == 0 || state == 1) {
                this.view.showLoading();
                return;
            }
            if (state == 3) {
                requestLicenseOrEntitlement(context, downloadedAsset, entitlementPinBody);
                return;
            }
            if (state == 4) {
                this.view.showResumed();
                return;
            }
        }
        // A download quality of 0 means no quality is chosen, so the view shows retry and nothing
        // starts. Next, a network that downloads may not use shows a NetworkConnectionException.
        int value = this.view.getDownloadQuality();
        if (value == 0) {
            this.view.showRetry();
        } else if (!this.view.getCanDownloadOverCurrentNetwork()) {
            this.view.showException(new NetworkConnectionException());
        } else {
            this.view.showCompleted();
            // An existing asset that fell through the state checks is resumed directly. Without an
            // asset, the viewable metadata must be fetched first so startOrResumeDownload has
            // something to serialize.
            if (downloadedAsset != null) {
                startOrResumeDownload(context, entitlementPinBody);
            } else {
                // Fetches the viewable by viewableId on the io scheduler and delivers it on the
                // main thread.
                Observable observeOn = this.dataManager.getMetaDataService().getViewable(this.viewableId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Function1 viewableHandler = new Function1<ViewableInterface, Unit>() {
                    public final void handle(ViewableInterface it) {
                        DownloaderControlPresenter presenter = DownloaderControlPresenter.this;
                        Intrinsics.checkNotNull(it);
                        // Stores the fetched viewable and starts the download with the same
                        // context and PIN body that were passed to validatePin.
                        DownloaderControlPresenter.access$setViewableAndDownload(presenter, it, context, entitlementPinBody);
                    }

                    @Override
                    public Unit invoke(ViewableInterface it) {
                        handle(it);
                        return Unit.INSTANCE;
                    }
                };
                // Stored in pinSubscription so unsubscribe can cancel it. A fetch failure goes to
                // the view's failure display.
                this.pinSubscription = observeOn.subscribe(viewable -> consumeViewable(viewableHandler, viewable), throwable -> reportViewableError(this, (Throwable) throwable));
            }
        }
    }

    @Override
    public String getPin() {
        return this.playableId;
    }

    /**
     * Called for an asset in state 3. While isLicenseExpired is true the view shows paused.
     * Otherwise the PIN body goes to submitEntitlementPin, which fetches a token and renews the
     * license.
     */
    public final void requestLicenseOrEntitlement(Context context, DownloadedAsset downloadedAsset, EntitlementPinBody entitlementPinBody) {
        if (isLicenseExpired(downloadedAsset.getLicenseExpiration())) {
            this.view.showPaused();
        } else {
            submitEntitlementPin(entitlementPinBody);
        }
    }

    /**
     * j is compared in seconds against currentTimeSeconds. For example, with j = 2000 and a
     * current time of 1000 the result is true. With a current time of 2500 it is false.
     */
    public final boolean isLicenseExpired(long j) {
        return AndroidExtensionsKt.currentTimeSeconds() < j;
    }

    /**
     * Renews the DRM license for playableId, using the entitlement token as the second argument.
     * MyLicenseRenewalCallback reports the outcome. The shared-preference asset id is removed
     * right away, without waiting for that callback.
     */
    public final void renewLicense(String str) {
        LicenseRenewalCallback callback = new MyLicenseRenewalCallback();
        this.getDownloadManager().renewDrmLicense(this.playableId, str, callback);
        SharedPreferencesHelper.INSTANCE.removeAssetId(this.context, this.getPin());
    }

    /**
     * The viewable must be assigned before the call, because startOrResumeDownload reads
     * this.viewable when no asset exists yet.
     */
    public final void loadViewableAndDownload(ViewableInterface viewableInterface, Context context, EntitlementPinBody entitlementPinBody) {
        this.viewable = viewableInterface;
        this.startOrResumeDownload(context, entitlementPinBody);
    }

    @Override
    public void unsubscribe() {
        // Cancels both of this class's pending requests before the base class cleans up its own
        // subscriptions.
        Subscription pinSubscription = this.pinSubscription;
        if (pinSubscription != null) {
            pinSubscription.unsubscribe();
        }
        Subscription resetPinSubscription = this.resetPinSubscription;
        if (resetPinSubscription != null) {
            resetPinSubscription.unsubscribe();
        }
        super.unsubscribe();
    }

    /**
     * Filters download-manager events by asset id. Intrinsics.areEqual is null-safe, so a null id
     * never matches a non-null playableId. For example, "a1" against playableId "a1" runs the
     * update, while "b2" is dropped.
     */
    public final void runIfSameAsset(String str, Function0<Unit> function0) {
        if (Intrinsics.areEqual(str, this.playableId)) {
            function0.invoke();
        }
    }

    /**
     * Starts a fresh download when the manager has no asset for this playable, and resumes it
     * otherwise. Returns the download manager in both cases.
     */
    public final BradatraDownloadManager startOrResumeDownload(Context context, EntitlementPinBody entitlementPinBody)  {
        BradatraDownloadManager downloadManager = this.getDownloadManager();
        DownloadedAsset downloadedAsset = downloadManager.getDownloadedAsset(getPin());
        if (downloadedAsset == null) {
            // onDownloadStarted fires before the viewable is checked, so it is sent even if this
            // method then throws for a missing or unsupported viewable.
            DownloadCallback downloadCallback = this.downloadCallback;

            if (downloadCallback != null) {
                downloadCallback.onDownloadStarted(getPin());
            }

            ViewableInterface viewable = this.viewable;
            Unit unit;
            if (viewable != null) {
                // For a show, the episode matching playableId supplies the header image. The title
                // becomes "show|episode", for example "Series" and "Pilot" give "Series|Pilot". If
                // no episode matches, the show is stored unchanged.
                if (viewable instanceof ViewableInterface.Show) {
                    ViewableInterface.Show viewable1 = (ViewableInterface.Show) viewable;
                    ViewableInterface.VideoViewable.Episode episode = ModelExtensionsKt.findEpisodeByPlayableId(viewable1, this.playableId);

                    if (episode != null) {
                        Playable playable = episode.getDefaultPlayable();
                        if (playable != null) {
                            // The stored copy starts with a watch offset of 0.
                            playable.setWatchOffset(0);
                        }
                        viewable1.setHeaderImage(episode.getHeaderImage());
                        viewable.setTitle(viewable.getTitle() + "|" + episode.getTitle());
                    }
                } else if (viewable instanceof ViewableInterface.VideoViewable.Movie) {
                    ViewableInterface.VideoViewable.Movie viewable1 = (ViewableInterface.VideoViewable.Movie) viewable;
                    Playable playable = viewable1.getDefaultPlayable();
                    if (playable != null) {
                        playable.setWatchOffset(0);
                    }
                } else if (viewable instanceof ViewableInterface.VideoViewable.Program) {
                        ViewableInterface.VideoViewable.Program viewable1 = (ViewableInterface.VideoViewable.Program) viewable;
                        Playable playable = viewable1.getDefaultPlayable();
                        if (playable != null) {
                            playable.setWatchOffset(0);
                        }
                    } else {
                        // Only shows, movies and programs can be downloaded. Any other type throws
                        // before anything is serialized or started.
                        throw new IllegalStateException("Asset not supported for download".toString());
                    }

                Class clazz;
                Gson gson;
                // Serializing with the concrete class makes Gson write that subtype's fields,
                // rather than only those declared on ViewableInterface.
                if (viewable instanceof ViewableInterface.Show) {
                    gson = MamoGsonFactory.INSTANCE.getExcludingGson();
                    clazz = ViewableInterface.Show.class;
                } else if (viewable instanceof ViewableInterface.VideoViewable.Movie) {
                    gson = MamoGsonFactory.INSTANCE.getExcludingGson();
                    clazz = ViewableInterface.VideoViewable.Movie.class;
                } else if (viewable instanceof ViewableInterface.VideoViewable.Program) {
                    gson = MamoGsonFactory.INSTANCE.getExcludingGson();
                    clazz = ViewableInterface.VideoViewable.Program.class;
                } else {
                    gson = null;
                    clazz = null;
                }
                String json = gson.toJson(viewable, clazz);
                Intrinsics.checkNotNull(json);

                // Qualities 1, 2 and 3 are passed to the manager unchanged. Any other value shows
                // retry and starts nothing, but unit is still set, so the method does not throw.
                int i = this.view.getDownloadQuality();

                if (i == 1) {
                    // A null title or type name is sent as an empty string. The asset id is
                    // recorded in shared preferences after the download start is requested, and
                    // the stop, failure and completion callbacks remove it again.
                    getDownloadManager().startDownloadWithQuality(getPin(), null, entitlementPinBody, 1, json, viewable.getTitle() == null ? "" : viewable.getTitle(), viewable.getTypeName() == null ? "" : viewable.getTypeName(), SharedPreferencesHelper.INSTANCE.getDrmSecurityLevel(context));
                    SharedPreferencesHelper.INSTANCE.addAssetId(context, getPin());
                } else if (i == 2) {
                    getDownloadManager().startDownloadWithQuality(getPin(), null, entitlementPinBody, 2, json, viewable.getTitle() == null ? "" : viewable.getTitle(), viewable.getTypeName() == null ? "" : viewable.getTypeName(), SharedPreferencesHelper.INSTANCE.getDrmSecurityLevel(context));
                    SharedPreferencesHelper.INSTANCE.addAssetId(context, this.getPin());
                } else if (i == 3) {
                    getDownloadManager().startDownloadWithQuality(this.getPin(), null, entitlementPinBody, 3, json, viewable.getTitle() == null ? "" : viewable.getTitle(), viewable.getTypeName() == null ? "" : viewable.getTypeName(), SharedPreferencesHelper.INSTANCE.getDrmSecurityLevel(context));
                    SharedPreferencesHelper.INSTANCE.addAssetId(context, this.getPin());
                } else {
                    this.view.showRetry();
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // unit is null only when no viewable was loaded. Starting a fresh download then fails
            // with an exception instead of doing nothing.
            if (unit == null) {
                throw new IllegalStateException("no viewable is loaded".toString());
            }
        } else {
            DownloadCallback mDownloadCallback = this.downloadCallback;
            if (mDownloadCallback != null) {
                mDownloadCallback.onDownloadResumed(getPin());
            }
            // The resume path tells the callback first, then resumes with the stored DRM security
            // level and the PIN body.
            downloadManager.resumeDownload(getPin(), null, SharedPreferencesHelper.INSTANCE.getDrmSecurityLevel(context), entitlementPinBody);
        }
        return downloadManager;
    }

    /**
     * A queued event for this playable shows state 4 at progress 0, unless a resume is in
     * progress.
     */
    @Override
    public void onDownloadAddedToQueue(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        final class QueuedUpdate extends Lambda<Unit> implements Function0<Unit> {
            QueuedUpdate() {
                super(0);
            }

            public final void handle() {
                if (!DownloaderControlPresenter.access$isResuming$p(DownloaderControlPresenter.this)) {
                    DownloaderControlPresenter.access$getView$p(DownloaderControlPresenter.this).showDetailedProgress(4, 0, true);
                }
            }

            @Override
            public Unit invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        runIfSameAsset(assetId, new QueuedUpdate());
    }

    @Override
    public void onDownloadStopped(String str) {
        Intrinsics.checkNotNullParameter(str, "assetId");
        // The shared-preference asset id is removed for any stopped asset, before the check
        // against this playable.
        SharedPreferencesHelper.INSTANCE.removeAssetId(this.context, str);
        final class StoppedUpdate extends Lambda<Unit> implements Function0<Unit> {
            StoppedUpdate() {
                super(0);
            }

            public final void handle() {
                if (!DownloaderControlPresenter.access$isResuming$p(DownloaderControlPresenter.this)) {
                    // The view shows state 2 at progress 0 for this playable, unless resuming is
                    // set.
                    DownloaderControlPresenter.access$getView$p(DownloaderControlPresenter.this).showDetailedProgress(2, 0, true);
                }
            }

            @Override
            public Unit invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        this.runIfSameAsset(str, new StoppedUpdate());
    }

    @Override
    public void onDownloadFailed(String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "assetId");
        Intrinsics.checkNotNullParameter(th, "throwable");
        // As in onDownloadStopped, the preference entry is removed for any asset id. The exception
        // is shown only for this playable, whatever the resuming flag is.
        SharedPreferencesHelper.INSTANCE.removeAssetId(this.context, str);
        final class FailedUpdate extends Lambda<Unit> implements Function0<Unit> {
            FailedUpdate() {
                super(0);
            }

            public final void handle() {
                DownloaderControlPresenter.access$getView$p(DownloaderControlPresenter.this).showException(th);
            }

            @Override
            public Unit invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        this.runIfSameAsset(str, new FailedUpdate());
    }

    @Override
    public void onDownloadProgress(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "assetID");
        final class ProgressUpdate extends Lambda<Unit> implements Function0<Unit> {
            ProgressUpdate() {
                super(0);
            }

            public final void handle() {
                // Progress is passed straight to the view, ignoring the resuming flag and changing
                // no preferences.
                DownloaderControlPresenter.access$getView$p(DownloaderControlPresenter.this).setDownloadProgress(i);
            }

            @Override
            public Unit invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        this.runIfSameAsset(str, new ProgressUpdate());
    }

    @Override
    public void onDownloadComplete(String str) {
        Intrinsics.checkNotNullParameter(str, "assetId");
        // The preference entry is removed for any completed asset. Only this playable's view
        // switches to state 3 at 100.
        SharedPreferencesHelper.INSTANCE.removeAssetId(this.context, str);
        final class CompletedUpdate extends Lambda<Unit> implements Function0<Unit> {
            CompletedUpdate() {
                super(0);
            }

            public final void handle() {
                DownloaderControlPresenter.access$getView$p(DownloaderControlPresenter.this).showDetailedProgress(3, 100, true);
            }

            @Override
            public Unit invoke() {
                handle();
                return Unit.INSTANCE;
            }
        }
        this.runIfSameAsset(str, new CompletedUpdate());
    }

    /**
     * Static bridges that the anonymous, local and inner classes above use to read view and
     * resuming, and to call renewLicense and loadViewableAndDownload.
     */
    public static final DownloaderControlCallbacks access$getView$p(DownloaderControlPresenter $receiver) {
        return $receiver.view;
    }

    public static final boolean access$isResuming$p(DownloaderControlPresenter $receiver) {
        return $receiver.resuming;
    }

    public static final void access$renewLicense(DownloaderControlPresenter $receiver, String licenseId) {
        $receiver.renewLicense(licenseId);
    }

    public static final void access$setViewableAndDownload(DownloaderControlPresenter $receiver, ViewableInterface viewable, Context context, EntitlementPinBody pin) {
        $receiver.loadViewableAndDownload(viewable, context, pin);
    }

    /**
     * Reports the result of renewLicense. A failure shows an error message for the asset id. A
     * success shows state 3 at 100 and ignores the long value it receives. Neither path checks the
     * id against playableId.
     */
    private final class MyLicenseRenewalCallback implements LicenseRenewalCallback {
        @Override
        public void onLicenseRenewalFailure(String str, Throwable th) {
            Intrinsics.checkNotNullParameter(str, "assetId");
            Intrinsics.checkNotNullParameter(th, "throwable");
            DownloaderControlPresenter.access$getView$p(DownloaderControlPresenter.this).showErrorMessage(str, th);
        }

        @Override
        public void onLicenseRenewalSuccess(String str, long j) {
            Intrinsics.checkNotNullParameter(str, "assetId");
            DownloaderControlPresenter.access$getView$p(DownloaderControlPresenter.this).showDetailedProgress(3, 100, true);
        }
    }

    /**
     * Adapter from the Rx success lambda to the viewable handler. It fails fast if the handler is
     * null.
     */
    public static final void consumeViewable(Function1 $tmp0, Object p1) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p1);
    }

    /**
     * Shows a failed metadata fetch from validatePin through the view's failure display.
     */
    public static final void reportViewableError(DownloaderControlPresenter presenter, Throwable t) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showFailure(t);
    }

    /**
     * Adapter from the Rx success lambda to the entitlement token handler in submitEntitlementPin.
     */
    public static final void consumeEntitlement(Function1 $tmp0, Object p1) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p1);
    }

    /**
     * A failed entitlement fetch is shown as an error message tied to playableId.
     */
    public static final void reportEntitlementError(DownloaderControlPresenter presenter, Throwable t) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showErrorMessage(presenter.playableId, t);
    }

    /**
     * Adapter for the reset-PIN success lambda. The handler ignores the response value.
     */
    public static final void consumeReset(Function1 $tmp0, Object p1) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p1);
    }

    /**
     * A failed PIN reset puts the view in its stopped state. The throwable itself is not shown.
     */
    public static final void onResetPinFailed(DownloaderControlPresenter presenter, Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showStopped();
    }

}
