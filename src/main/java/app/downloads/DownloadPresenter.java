/*
 * Drives the downloads screen: it builds the list of downloaded assets for the view, relays
 * download events to it, and starts deletes, resumes, pauses, PIN resets and license renewals.
 * List loads read every asset from the download manager and emit the list on an io thread. They
 * reshape it on the computation scheduler with small Function1 mapper classes and deliver the
 * result to the view on the Android main thread. Each kind of async work keeps one Subscription
 * field: starting a new job of that kind cancels the previous one, and unsubscribe cancels all
 * four. License renewal has two stages: an entitlement token fetch, then a DRM license renewal
 * that uses that token.
 */
package app.downloads;

import android.content.Context;

import app.download.DownloadedAssetsKt;
import app.extensions.EntitlementExtensions;
import presenter.DownloadPresenterBase;
import app.ui.binding.ConfigProvider;

import com.bradatra.android.downloader.BradatraDownloadManager;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.downloader.error.NetworkConnectionException;
import com.bradatra.android.downloader.util.LicenseRenewalCallback;
import com.bradatra.android.mamo.api.DataManager;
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
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.ViewableViewFeature;
import com.bradatra.android.mamo.api.model.Watchlist;
import com.bradatra.android.mamo.api.model.Welcome;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.api.service.entitlement.EntitlementService;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;
import com.bradatra.api.service.entitlement.model.EntitlementResponse;

import media.ImageDownloader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class DownloadPresenter extends DownloadPresenterBase implements DownloaderListPresenter {

    /**
     * Every UI update ends up here: listener callbacks, Rx results and license renewal callbacks
     * all report through this view.
     */
    public final DownloadsView view;

    /**
     * Holds the pending entitlement token request from renewLicense, which each call cancels and
     * replaces.
     */
    public Subscription entitlementSubscription;

    /**
     * Holds the pending bulk delete from deleteDownloads; a new delete cancels the one before it.
     */
    public Subscription downloadSubscription;

    /**
     * Holds the pending request from resetPinCode; a new reset cancels the one before it.
     */
    public Subscription pinResetSubscription;

    /**
     * loadDownloads and loadShowDownloads share this field, so at most one list load of either
     * kind can deliver rows at a time.
     */
    public Subscription listSubscription;

    /**
     * Supplies the parental control service used by resetPinCode and the entitlement service used
     * by renewLicense.
     */
    public final DataManager dataManager;

    public DownloadPresenter(
            DownloadsView view,
            DataManager dataManager,
            BradatraDownloadManager downloadManager,
            ImageDownloader imageDownloader) {
        super(downloadManager, imageDownloader);
        // A null argument throws here, naming the parameter.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(imageDownloader, "imageDownloader");
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * Counts downloaded assets whose parsed movie, or failing that whose parsed program, has the
     * given id. A movie match skips the program check, so each asset counts at most once. Example:
     * assets parsing as movie m1, program m1 and movie m2 give countDownloadsFor("m1") == 2.
     */
    public final int countDownloadsFor(String bradatraId) {
        List<DownloadedAsset> downloadedAssets = getDownloadManager().getAllDownloadedAssets();
        int size;
        if (downloadedAssets != null) {
            Iterable iterable = downloadedAssets;
            Collection destination = new ArrayList();
            for (Object element : iterable) {
                DownloadedAsset it = (DownloadedAsset) element;
                // When the movie parse succeeds but with a different id, the program parse still
                // runs below. An asset therefore counts if either id matches.
                ViewableInterface.VideoViewable.Movie pm = DownloadedAssetsKt.parseMovie(it);
                String id = pm != null ? pm.getBradatraId() : null;
                // A null id on both sides is equal here, so passing a null bradatraId counts every
                // asset that parses to neither a movie nor a program.
                if (Intrinsics.areEqual(id, bradatraId)) {
                    destination.add(element);
                    continue;
                }
                ViewableInterface.VideoViewable.Program pp = DownloadedAssetsKt.parseProgram(it);
                String id1 = pp != null ? pp.getBradatraId() : null;
                if (Intrinsics.areEqual(id1, bradatraId)) {
                    destination.add(element);
                }
            }
            size = ((List) destination).size();
        } else {
            // With no asset list from the download manager there is nothing to count, so the
            // result is 0.
            size = 0;
        }
        return size;
    }

    /**
     * isBatch is false for the full list and true for a single show's episodes. This holds both
     * for the empty loading placeholder and for the delivered rows of Pair objects.
     */
    public final void showDownloadList(List list, boolean isBatch) {
        view.showItems(list, isBatch);
    }

    /**
     * This is the second stage of license renewal, reached from EntitlementTokenHandler once
     * renewLicense has a token. The download manager reports the outcome through the callback. The
     * callback uses the asset id handed back to it, not the one passed in here.
     */
    public final void renewLicenseWithToken(final String assetId, String token) {
        getDownloadManager().renewDrmLicense(assetId, token, new LicenseRenewalCallback() {
            @Override
            public void onLicenseRenewalFailure(String assetId, Throwable e) {
                Intrinsics.checkNotNullParameter(assetId, "assetId");
                Intrinsics.checkNotNullParameter(e, "error");
                DownloadsView view = DownloadPresenter.this.view;
                // A failure shows the error for the asset and then marks its download finished, in
                // that order.
                view.showError(assetId, e);
                view.showDownloadFinished(assetId);
            }

            @Override
            public void onLicenseRenewalSuccess(String assetId, long remainingMillis) {
                Intrinsics.checkNotNullParameter(assetId, "assetId");
                // The remaining time in milliseconds fills the slot that onDownloadComplete leaves
                // null.
                DownloadPresenter.this.view.showDownloadComplete(assetId, remainingMillis);
            }
        });
    }

    /**
     * Reloads the full downloads list. Each asset becomes a pair of asset and parsed viewable.
     * Any earlier list load is cancelled first so that a
     * stale result cannot overwrite this one.
     */
    @Override
    public void loadDownloads() {
        // Cancelling the old load also drops its doOnTerminate, so its hideLoading never runs. The
        // loading indicator is then driven by this load's own start and end actions.
        Subscription subscription = listSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // The asset list is read right here, on the calling thread. subscribeOn(io) below only
        // moves the emission of this ready list, not the read itself.
        List<DownloadedAsset> downloadedAssets = getDownloadManager().getAllDownloadedAssets();
        // Observable.just emits the whole list as one item on an io thread. observeOn(computation)
        // then moves all mapping after it to the computation scheduler.
        Observable observable = Observable
                .just(downloadedAssets)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
        // Flattening turns the single list emission into one emission per asset, so each asset is
        // mapped and deduplicated on its own.
        Function1 flattener = DownloadedAssetsFlattener.INSTANCE;
        Observable flattened = observable.flatMapIterable(value -> mapToIterable(flattener, value));
        Function1 pairMapper = AssetViewablePairMapper.INSTANCE;
        Observable pairs = flattened.map(value -> mapToPair(pairMapper, value));
        Function1 idMapper = ViewableBradatraIdMapper.INSTANCE;
        // distinct keeps the first pair for each viewable id and drops the later ones. All pairs
        // without a viewable share the null key, so only the first of them survives. Two assets
        // that parse to the same movie id also collapse into one row.
        Observable ids = pairs.distinct(value -> mapToBradatraId(idMapper, value));
        // A fresh ViewableTripleMapper is made per load and passes each pair through unchanged, so
        // the rows are the same Pair objects that distinct let through.
        Function1 tripleMapper = new ViewableTripleMapper();
        // toList waits for every asset and emits one list, even an empty one, which then crosses
        // to the main thread. doOnSubscribe clears the view and shows loading as soon as subscribe
        // is called. doOnTerminate hides loading on completion or on error; on error it runs
        // before the empty state is shown.
        Observable listObservable = ids
                .map(value -> mapToTriple(tripleMapper, value))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> refreshAllDownloads(DownloadPresenter.this)).doOnTerminate(() -> finishLoading(DownloadPresenter.this));
        // The handler receives the single list. An empty list shows the empty state; any other
        // list becomes the rows of a full, non-batch list.
        Function1 onLoaded = new DownloadsLoadedHandler();
        // Any failure in the chain, from flattening through mapping, ends in showLoadError. That
        // shows the empty state and drops the error.
        listSubscription = listObservable.subscribe(
                value -> callListSubscriber(onLoaded, value),
                error -> showLoadError(DownloadPresenter.this, (Throwable) error));
    }

    /**
     * Deletes the download of one asset. An unknown asset id does nothing.
     */
    @Override
    public void deleteDownload(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        DownloadedAsset downloadedAsset = this.getDownloadManager().getDownloadedAsset(assetId);
        if (downloadedAsset != null) {
            // Going through deleteDownloads cancels any bulk delete in progress and reloads the
            // full list once the delete ends.
            this.deleteDownloads(CollectionsKt.listOf(downloadedAsset));
        }
    }

    /**
     * Returns the stored state of the asset, or null when the asset is unknown.
     */
    @Override
    public Integer getDownloadState(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        DownloadedAsset downloadedAsset = this.getDownloadManager().getDownloadedAsset(assetId);
        // The state is boxed so that an unknown asset can return null instead of a state code.
        return downloadedAsset != null ? Integer.valueOf(downloadedAsset.getState()) : null;
    }

    @Override
    public void onDownloadAddedToQueue(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // A queued download is shown as acquiring a license.
        this.view.showAcquiringLicense(assetId);
    }

    @Override
    public void onDownloadComplete(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // No license expiration is passed with a finished download.
        this.view.showDownloadComplete(assetId, null);
    }

    @Override
    public void onDownloadFailed(String assetId, Throwable throwable) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Failures surface as warnings, not errors. resumeDownload routes a disallowed network
        // through here as well, with a NetworkConnectionException.
        this.view.showWarning(assetId, throwable);
    }

    @Override
    public void onDownloadProgress(String assetID, int progress) {
        Intrinsics.checkNotNullParameter(assetID, "assetID");
        this.view.showDownloadProgress(assetID, progress);
    }

    @Override
    public void onDownloadStarted(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // notifyDownloadStarted also uses showPreparing to mark rows being deleted, so the same
        // row state covers both cases.
        this.view.showPreparing(assetId);
    }

    @Override
    public void onDownloadStopped(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // A stopped download is shown as paused, the state pauseDownload leads to through
        // stopDownload.
        this.view.showDownloadPaused(assetId);
    }

    /**
     * Loads the downloaded episodes of one show, given its id, sorted by season. This load
     * replaces any list load already running, including a full list load from loadDownloads, because
     * both share listSubscription.
     */
    @Override
    public void loadShowDownloads(String viewableId) {
        Intrinsics.checkNotNullParameter(viewableId, "viewableId");
        // If a full-list load is still running, cancelling it here means its rows never reach the
        // view; this show list takes its place.
        Subscription subscription = listSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // The asset list is read eagerly on the calling thread, as in loadDownloads. The threading
        // below is also the same: the emission runs on io, and mapping, filtering and sorting run
        // on computation.
        List<DownloadedAsset> downloadedAssets = getDownloadManager().getAllDownloadedAssets();
        Observable observable = Observable
                .just(downloadedAssets)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
        Function1 flattener = ShowAssetsFlattener.INSTANCE;
        Observable flattened = observable.flatMapIterable(value -> flattenShows(flattener, value));
        Function1 tripleMapper = AssetShowTripleMapper.INSTANCE;
        // Each asset is paired with its parsed show. Unlike loadDownloads there is no distinct
        // step, so every episode asset of the show stays a separate row.
        Observable triples = flattened.map(value -> mapToAssetShowTriple(tripleMapper, value));
        // viewableId is known to be non-null here. Assets with no parsed show have a null id, so
        // they never match and are dropped.
        Function1 showIdMatcher = new ShowIdMatcher(viewableId);
        // toList gathers the matches into one list so they can be sorted together. If nothing
        // matches, the list is empty and the handler shows the empty state.
        Observable filtered = triples
                .filter(value -> filterByShowId(showIdMatcher, value))
                .toList();
        // Sorting runs on the computation scheduler, before the switch to the main thread. It
        // orders the episodes by season, with unresolved seasons first.
        Function1 sorter = SeasonSorter.INSTANCE;
        // This is the same loading sequence as loadDownloads, but with isBatch true. Both the
        // empty placeholder and the sorted result reach the view as a batch.
        Observable listObservable = filtered
                .map(value -> mapToSortedList(sorter, value))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> refreshShowDownloads(DownloadPresenter.this)).doOnTerminate(() -> finishLoadingShows(DownloadPresenter.this));
        Function1 onLoaded = new ShowDownloadsLoadedHandler();
        // A failure ends in the empty state, and the error itself is not shown.
        listSubscription = listObservable.subscribe(
                value -> callSubscriberWithList(onLoaded, value),
                error -> showShowLoadError(DownloadPresenter.this, (Throwable) error));
    }

    @Override
    public void resetPinCode(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // A second reset request cancels the first, so only the latest request's outcome reaches
        // the view.
        Subscription subscription = pinResetSubscription;
        if (subscription != null) subscription.unsubscribe();

        // The service call runs on io and is observed on the main thread, because both handlers
        // touch the view.
        Observable o = dataManager.getParentalControlService().resetPinCode(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Success is shown once for each item the service emits. A call that completes without
        // emitting shows neither success nor failure, because completion is not handled.
        Function1 handler = new PinResetHandler();
        this.pinResetSubscription = o.subscribe(
                value -> callPinSubscriber(handler, value),
                error -> showPinError(DownloadPresenter.this, (Throwable) error));
    }

    /**
     * Deletes every given asset on a background thread, showing each row as busy on the main
     * thread first. When the work ends it reloads the full list through RenewalRefreshHandler;
     * when it fails the list is reloaded too, so no row stays busy.
     */
    @Override
    public void deleteDownloads(List downloadAssets) {
        Intrinsics.checkNotNullParameter(downloadAssets, "downloadAssets");
        // Cancelling the earlier delete also drops its follow-up reload, leaving the reload from
        // this delete to replace it.
        Subscription subscription = downloadSubscription;
        if (subscription != null) subscription.unsubscribe();

        // fromCallable runs queueAssets once per subscription on io and emits its Unit.
        // RenewalRefreshHandler receives that Unit on the main thread.
        Observable observable = Observable.fromCallable(() -> queueAssets(downloadAssets, DownloadPresenter.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> notifyDownloadStarted(downloadAssets, DownloadPresenter.this));

        // On success the handler only reloads the full list. Because loadDownloads shares
        // listSubscription, this also replaces any show list currently loaded.
        Function1 action = new RenewalRefreshHandler();
        // The error path reloads as well. If queueAssets throws partway through, the assets before
        // the failing one are already deleted, and the reload shows what remains.
        this.downloadSubscription = observable.subscribe(value -> callSubscriber(action, value), error -> loadDownloads());
    }

    @Override
    public void unsubscribe() {
        // Each pending job is cancelled so that no late result touches the view. The fields keep
        // their old Subscriptions, and unsubscribing them again on a later call has no further
        // effect.
        Subscription subscription = entitlementSubscription;
        if (subscription != null) subscription.unsubscribe();
        subscription = downloadSubscription;
        if (subscription != null) subscription.unsubscribe();
        subscription = pinResetSubscription;
        if (subscription != null) subscription.unsubscribe();
        subscription = listSubscription;
        if (subscription != null) subscription.unsubscribe();
        // Base class cleanup runs after this class's four jobs are cancelled.
        super.unsubscribe();
    }

    @Override
    public void resumeDownload(
            Context context,
            String assetId,
            EntitlementPinBody entitlementPin) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // The view decides whether the current network allows downloads. When it does not, nothing
        // is resumed and the row gets a warning through onDownloadFailed.
        if (this.view.getCanDownloadOverCurrentNetwork()) {
            // The DRM security level is read from shared preferences on each resume.
            // entitlementPin may be null and is passed on as given.
            getDownloadManager().resumeDownload(assetId, null, SharedPreferencesHelper.INSTANCE.getDrmSecurityLevel(context), entitlementPin);
        } else {
            // The NetworkConnectionException is created here, without any download attempt.
            this.onDownloadFailed(assetId, new NetworkConnectionException());
        }
    }

    @Override
    public void pauseDownload(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // Pausing is done by stopping the download in the download manager.
        this.getDownloadManager().stopDownload(assetId);
    }

    @Override
    public void renewLicense(Context context, String assetId, EntitlementPinBody entitlementPin) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // Only one entitlement request is kept. A second renewal call cancels the first before its
        // token can start a license renewal.
        Subscription subscription = entitlementSubscription;
        if (subscription != null) subscription.unsubscribe();

        // found stays null unless a branch below finds a CustomEntitlementFeature. feature then
        // becomes that value, or null.
        CustomEntitlementFeature feature = null;
        Object found = null;
        Observable observable;
        // The two halves run the same feature lookup and differ only in the last argument passed
        // to fetchEntitlement.
        if (entitlementPin != null) {
            EntitlementService service = this.dataManager.getEntitlementService();
            // Looks up the configured feature of the requested type, preferring the local features over the app config
            KClass featureClass = Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class);
            Object value;
            // Every branch has the same shape. value takes the local getter's result only when
            // features is non-null, because the || short-circuits. Otherwise, or when that getter
            // returns null, the same getter is read from the app config.
            if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                // Example: local features exist but getNavigation returns null, so the app
                // config's navigation value is read instead.
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getNavigation()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getNavigation();
                }
                // A value that is not a CustomEntitlementFeature, including null, leaves found
                // unchanged.
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getAnalytics()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getOfflineDownload()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getAds()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getAds();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getOpenService()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getOpenService();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSocialLogin()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getParentalControl()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getIapRestoreButton()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getTvodSeeAllButton()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getChromecast()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getChromecast();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSettings()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSettings();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getTerms()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getTerms();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getFaq()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getFaq();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSubscription()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSubscription();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getWatchList()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getWatchList();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getPip()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getPip();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Share.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getShare()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getShare();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getLoginMethods()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getRegisterMethods()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getRelatedThumbnails()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getWelcome()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getWelcome();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getNewsletter()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getViewableView()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getViewableView();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getBanner()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getBanner();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                Features features = ConfigProvider.getFeatures(context);
                CustomEntitlementFeature customEntitlement;
                if (features == null || (customEntitlement = features.getCustomEntitlement()) == null) {
                    // Example: local features exist but hold no custom entitlement, so the app
                    // config's value is used. If that is null too, feature ends up null.
                    customEntitlement = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
                }
                if (customEntitlement instanceof CustomEntitlementFeature) {
                    found = customEntitlement;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getPrivacyPolicy()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSeeAllCollectionDisplay()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSearchResultDisplay()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSearchResultFilter()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
                Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
                if (platforms != null) {
                    value = platforms.getAndroid();
                } else {
                    // With no platforms in the app config, value is null and found stays null.
                    value = null;
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getCollectionTitle()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getPayment()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getPayment();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Font.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getFont()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getFont();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getHideThumbnailChannelLogo()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getMms()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getMms();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getMux()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getMux();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            }
            // found is either null or a CustomEntitlementFeature, so this cast cannot throw.
            feature = (CustomEntitlementFeature) found;

            // The PIN the caller supplied goes to fetchEntitlement together with the feature,
            // which may be null.
            observable = EntitlementExtensions.fetchEntitlement(service, feature, assetId, entitlementPin);
        } else {
            EntitlementService service = this.dataManager.getEntitlementService();
            // Looks up the configured feature of the requested type, preferring the local features over the app config
            KClass featureClass = Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class);
            Object value;
            // The branches in this half have the same shape as in the PIN half: local features
            // first, app config second, kept only if the value is a CustomEntitlementFeature.
            if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getNavigation()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getNavigation();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getAnalytics()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getAnalytics();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getOfflineDownload()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getOfflineDownload();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Ads.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getAds()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getAds();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getOpenService()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getOpenService();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSocialLogin()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSocialLogin();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getParentalControl()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getParentalControl();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getIapRestoreButton()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getIapRestoreButton();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getTvodSeeAllButton()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getTvodSeeAllButton();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getChromecast()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getChromecast();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Settings.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSettings()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSettings();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Terms.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getTerms()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getTerms();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Faq.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getFaq()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getFaq();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSubscription()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSubscription();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getWatchList()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getWatchList();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Pip.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getPip()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getPip();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Share.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getShare()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getShare();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Login[].class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getLoginMethods()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getLoginMethods();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Register[].class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getRegisterMethods()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getRegisterMethods();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getRelatedThumbnails()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getRelatedThumbnails();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getWelcome()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getWelcome();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getNewsletter()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getNewsletter();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getViewableView()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getViewableView();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Banner.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getBanner()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getBanner();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                Features features = ConfigProvider.getFeatures(context);
                CustomEntitlementFeature customEntitlement;
                if (features == null || (customEntitlement = features.getCustomEntitlement()) == null) {
                    customEntitlement = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
                }
                if (customEntitlement instanceof CustomEntitlementFeature) {
                    found = customEntitlement;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getPrivacyPolicy()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getPrivacyPolicy();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSeeAllCollectionDisplay()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSeeAllCollectionDisplay();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSearchResultDisplay()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getSearchResultFilter()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Platform.class))) {
                // As above, the Android platform entry is read from the app config only.
                Platforms platforms = ConfigProvider.getConfig(context).getPlatforms();
                if (platforms != null) {
                    value = platforms.getAndroid();
                } else {
                    value = null;
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getCollectionTitle()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getCollectionTitle();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getPayment()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getPayment();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Font.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getFont()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getFont();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getHideThumbnailChannelLogo()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getHideThumbnailChannelLogo();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Mms.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getMms()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getMms();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            } else if (Intrinsics.areEqual(featureClass, Reflection.getOrCreateKotlinClass(Mux.class))) {
                Features features = ConfigProvider.getFeatures(context);
                if (features == null || (value = features.getMux()) == null) {
                    value = ConfigProvider.getConfig(context).getFeatures().getMux();
                }
                if (value instanceof CustomEntitlementFeature) {
                    found = value;
                }
            }
            feature = (CustomEntitlementFeature) found;

            // With no PIN, the request is made with null in the PIN slot.
            observable = EntitlementExtensions.fetchEntitlement(
                    service,
                    feature,
                    assetId,
                    null);
        }

        // The entitlement request runs on io, and its token or error comes back on the main
        // thread.
        Observable finalObservable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The handler keeps assetId so that the token it receives starts the license renewal for
        // this asset.
        Function1 onVerified = new EntitlementTokenHandler(assetId);
        // A failed token request shows the error for this asset, and no license renewal is
        // started.
        this.entitlementSubscription = finalObservable.subscribe(
                value -> callLoadedSubscriber(onVerified, value),
                error -> reportAssetError(DownloadPresenter.this, assetId, (Throwable) error));
    }

    /**
     * This is the doOnSubscribe action for loadDownloads. It clears the view to an empty,
     * non-batch list and shows loading before any result arrives.
     */
    public static final void refreshAllDownloads(DownloadPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.showDownloadList(CollectionsKt.emptyList(), false);
        presenter.view.showLoading();
    }

    /**
     * This doOnTerminate action runs when a full-list load completes or fails; a load cancelled by
     * unsubscribe does not run it.
     */
    public static final void finishLoading(DownloadPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideLoading();
    }

    /**
     * These static bridges adapt the Function1 mapper objects to Rx lambdas, casting each result
     * to the type the operator needs. A result of another type throws ClassCastException inside
     * the chain and reaches that chain's error handler.
     */
    public static final Pair mapToTriple(Function1 tripleMapper, Object p0) {
        Intrinsics.checkNotNullParameter(tripleMapper, "$tmp0");
        return (Pair) tripleMapper.invoke(p0);
    }

    /**
     * The returned id is the key for distinct. null is a valid key, and it groups all assets that
     * have no viewable.
     */
    public static final String mapToBradatraId(Function1 idMapper, Object p0) {
        Intrinsics.checkNotNullParameter(idMapper, "$tmp0");
        return (String) idMapper.invoke(p0);
    }

    public static final Pair mapToPair(Function1 pairMapper, Object p0) {
        Intrinsics.checkNotNullParameter(pairMapper, "$tmp0");
        return (Pair) pairMapper.invoke(p0);
    }

    /**
     * The flattener's result must be an Iterable for flatMapIterable to emit its elements one by
     * one.
     */
    public static final Iterable mapToIterable(Function1 flattener, Object p0) {
        Intrinsics.checkNotNullParameter(flattener, "$tmp0");
        return (Iterable) flattener.invoke(p0);
    }

    /**
     * Runs on the background scheduler and deletes each asset in the order given.
     */
    public static final Unit queueAssets(List downloadAssets, DownloadPresenter presenter) {
        Intrinsics.checkNotNullParameter(downloadAssets, "$downloadAssets");
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        // The deletes run one after another. An exception from one stops the loop, and
        // fromCallable turns it into the error that triggers a reload.
        for (Object element : (List) downloadAssets) {
            DownloadedAsset downloadedAsset = (DownloadedAsset) element;
            presenter.getDownloadManager().deleteDownload(downloadedAsset.getAssetId());
        }
        // Unit is the single value emitted, and RenewalRefreshHandler receives it on success.
        return Unit.INSTANCE;
    }

    /**
     * This is the doOnSubscribe action of deleteDownloads. It marks every row as preparing when
     * subscribe is called, which is before queueAssets is scheduled on io.
     */
    public static final void notifyDownloadStarted(List downloadAssets, DownloadPresenter presenter) {
        Intrinsics.checkNotNullParameter(downloadAssets, "$downloadAssets");
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        for (Object element : (List) downloadAssets) {
            DownloadedAsset downloadedAsset = (DownloadedAsset) element;
            DownloadsView view = presenter.view;
            String assetId = downloadedAsset.getAssetId();
            // A null asset id throws here instead of reaching the view.
            Intrinsics.checkNotNullExpressionValue(assetId, "getAssetId(...)");
            view.showPreparing(assetId);
        }
    }

    /**
     * This bridge is the success handler of deleteDownloads; its value is the Unit from
     * queueAssets.
     */
    public static final void callSubscriber(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * This bridge receives each item the PIN reset service emits.
     */
    public static final void callPinSubscriber(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    /**
     * A failed PIN reset is told to the user.
     */
    public static final void showPinError(DownloadPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showPinResetFailure();
    }

    /**
     * This bridge receives the whole list once per full-list load.
     */
    public static final void callListSubscriber(Function1 handler, Object list) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(list);
    }

    /**
     * The error is dropped; the view only learns that there is nothing to show.
     */
    public static final void showLoadError(DownloadPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showEmptyState();
    }

    /**
     * assetId is the one captured in renewLicense, so the error lands on the row that asked for
     * renewal.
     */
    public static final void reportAssetError(DownloadPresenter presenter, String assetId, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(assetId, "$assetId");
        DownloadsView downloadsView = presenter.view;
        // This check throws if the Throwable handed over by Rx is ever null.
        Intrinsics.checkNotNull(error);
        downloadsView.showErrorWithCause(assetId, error);
    }

    /**
     * This bridge receives each EntitlementResponse and hands it to EntitlementTokenHandler.
     */
    public static final void callLoadedSubscriber(Function1 handler, Object entitlementResponse) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(entitlementResponse);
    }

    /**
     * This is the doOnSubscribe action for loadShowDownloads. It matches refreshAllDownloads,
     * except that the empty placeholder list is marked as a batch.
     */
    public static final void refreshShowDownloads(DownloadPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.showDownloadList(CollectionsKt.emptyList(), true);
        presenter.view.showLoading();
    }

    /**
     * Hides loading when a show load completes or fails; the body is the same as finishLoading.
     */
    public static final void finishLoadingShows(DownloadPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideLoading();
    }

    public static final Iterable flattenShows(Function1 flattener, Object p0) {
        Intrinsics.checkNotNullParameter(flattener, "$tmp0");
        return (Iterable) flattener.invoke(p0);
    }

    public static final Pair mapToAssetShowTriple(Function1 tripleMapper, Object p0) {
        Intrinsics.checkNotNullParameter(tripleMapper, "$tmp0");
        return (Pair) tripleMapper.invoke(p0);
    }

    /**
     * filter needs a Boolean, and ShowIdMatcher always returns a non-null one from areEqual.
     */
    public static final Boolean filterByShowId(Function1 matcher, Object p0) {
        Intrinsics.checkNotNullParameter(matcher, "$tmp0");
        return (Boolean) matcher.invoke(p0);
    }

    /**
     * Returns the sorted copy that SeasonSorter builds; the collected list itself is left as it
     * was.
     */
    public static final List mapToSortedList(Function1 sorter, Object p0) {
        Intrinsics.checkNotNullParameter(sorter, "$tmp0");
        return (List) sorter.invoke(p0);
    }

    public static final void callSubscriberWithList(Function1 handler, Object list) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(list);
    }

    /**
     * This is the same fallback as showLoadError: any show-list failure shows the empty state.
     */
    public static final void showShowLoadError(DownloadPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showEmptyState();
    }

    /**
     * Gives the row of asset and viewable, the list's one row type (kotlin.Pair).
     */
    private final class ViewableTripleMapper extends Lambda implements Function1 {
        ViewableTripleMapper() {
            super(1);
        }

        public final Pair invoke(Pair pair) {
            return pair;
        }

        @Override
        public Object invoke(Object o) {
            // The cast rejects anything that is not a Pair with ClassCastException.
            return invoke((Pair) o);
        }
    }

    /**
     * Consumes the single list from loadDownloads on the main thread.
     */
    private final class DownloadsLoadedHandler extends Lambda implements Function1 {
        DownloadsLoadedHandler() {
            super(1);
        }

        public final void invoke(List list) {
            // An empty result is not passed to showDownloadList, because the placeholder from
            // refreshAllDownloads already left the list empty.
            if (list.isEmpty()) {
                DownloadsView downloadsView = DownloadPresenter.this.view;
                downloadsView.showEmptyState();
            } else {
                Intrinsics.checkNotNull(list);
                DownloadPresenter.this.showDownloadList(list, false);
            }
        }

        @Override
        public Object invoke(Object o) {
            invoke((List) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * This is the success step of deleteDownloads. It ignores the Unit and reloads the full list,
     * so the deleted rows disappear.
     */
    private final class RenewalRefreshHandler extends Lambda implements Function1 {
        RenewalRefreshHandler() {
            super(1);
        }

        public final void refreshAfterRenewal(Unit unit) {
            DownloadPresenter.this.loadDownloads();
        }

        @Override
        public Object invoke(Object o) {
            refreshAfterRenewal((Unit) o);
            return Unit.INSTANCE;
        }
    }

    private final class PinResetHandler extends Lambda implements Function1 {
        PinResetHandler() {
            super(1);
        }

        /**
         * Each emitted item, typed Void, shows success; the item itself is never read.
         */
        public final void invoke(Void aVoid) {
            DownloadPresenter.this.view.showPinResetSuccess();
        }

        @Override
        public Object invoke(Object o) {
            invoke((Void) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries the asset id from renewLicense into the second stage, because the Rx callback only
     * receives the response.
     */
    private final class EntitlementTokenHandler extends Lambda implements Function1 {
        private final String assetId;

        EntitlementTokenHandler(String assetId) {
            super(1);
            this.assetId = assetId;
        }

        public final void saveToken(EntitlementResponse response) {
            String token = response.getToken();
            // A null token throws here, before any license renewal is attempted.
            Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
            DownloadPresenter.this.renewLicenseWithToken(this.assetId, token);
        }

        @Override
        public Object invoke(Object o) {
            saveToken((EntitlementResponse) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * This is the show-list counterpart of DownloadsLoadedHandler: a non-empty list goes to the
     * view with isBatch true.
     */
    private final class ShowDownloadsLoadedHandler extends Lambda implements Function1 {
        ShowDownloadsLoadedHandler() {
            super(1);
        }

        public final void invoke(List list) {
            if (list.isEmpty()) {
                DownloadsView downloadsView = DownloadPresenter.this.view;
                downloadsView.showEmptyState();
            } else {
                Intrinsics.checkNotNull(list);
                DownloadPresenter.this.showDownloadList(list, true);
            }
        }

        @Override
        public Object invoke(Object o) {
            invoke((List) o);
            return Unit.INSTANCE;
        }
    }
}
