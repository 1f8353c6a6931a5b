/*
 * Loads one viewable from the metadata service on a background thread, maps it into display rows
 * and publishes them as a header-and-body pair for the screen. Each load reads several feature
 * settings (cached features first, bundled config second), plus the login session and the caller's
 * offer id, and passes them to the row mapper. Before publishing, new rows take over the selected
 * tab, item meta and broadcast progress from the previous load, so a reload does not reset what
 * the user sees. Entitlement and restore results from the billing repository are merged into one
 * stream, and loading flags and errors go out as separate LiveData values.
 */
package app.viewable;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.format.BillingRepository;
import app.misc.SingleEventLiveData;
import app.offers2.RowOptions;
import app.offers2.ViewableMapper;
import app.extensions.SubscriptionExtensions;
import app.ui.binding.ConfigProvider;
import app.ui.binding.PartnerTheme;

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

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import state.ViewableInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.reflect.KClass;

import com.bradatra.android.mamo.ui.viewable.models.BroadcastItem;
import com.bradatra.android.mamo.ui.viewable.models.FirstHeader;
import com.bradatra.android.mamo.ui.viewable.models.ItemMeta;
import com.bradatra.android.mamo.ui.viewable.models.ListItem;
import com.bradatra.android.mamo.ui.viewable.models.RowList;

import rx.Observable;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

import kotlin.Pair;

/**
 * Screen-scoped state holder that turns a fetched viewable into LiveData for the view layer. It
 * keeps the last mapped row list between loads so state can be carried forward, and it owns the Rx
 * subscriptions it starts. All LiveData writes use setValue, so every path that reaches them has
 * to run on the main thread; the Rx chain in loadViewable is built to make sure of that.
 */
public final class ViewableViewModel extends ViewModel {

    /**
     * Application passed in at construction. It is read through getApplication() for every config
     * lookup and for the session check during mapping, and it is also used once to get the billing
     * repository.
     */
    private final Application application;

    /**
     * Source of the metadata service that loadViewable queries. It is used only when a load
     * starts, never while mapping.
     */
    private final DataManager dataManager;

    /**
     * Theme passed unchanged into RowOptions on every load. It is fixed for the life of this
     * instance, so a theme change needs a new view model.
     */
    private final PartnerTheme partnerTheme;

    /**
     * TRUE while a viewable request is running and FALSE once it finishes or fails. It stays unset
     * until the first load starts, so observers should treat no value as not loading.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Carries each failure from the viewable request. Only postError writes it, and only from the
     * Rx error callback.
     */
    private final SingleEventLiveData<Throwable> errors = new SingleEventLiveData<>();

    private final MutableLiveData placeholderState = new MutableLiveData();

    private final MutableLiveData auxState = new MutableLiveData();

    /**
     * Holds a Pair of the first FirstHeader and the non-header items. It is declared raw and
     * exposed through getSections with a typed signature, and buildSections is its only writer.
     */
    private final MutableLiveData sections = new MutableLiveData();

    /**
     * Exposed through getSelection as a Boolean LiveData. No method in this class sets it, so any
     * value comes from callers that hold the returned object.
     */
    private final MutableLiveData selection = new MutableLiveData();

    /**
     * Billing repository got once from BillingRepository.Companion.getOrCreate. The purchase,
     * entitlement and restore streams all come from it, and onCleared clears its purchase state.
     */
    private final BillingRepository repository;

    /**
     * Merges the entitlement and restore streams. Whichever source emitted last decides the
     * current value, and both sources write the same ViewableInfo type without any change.
     */
    private final MediatorLiveData<ViewableInfo> mediator;

    /**
     * The repository's purchase-completed LiveData, passed through as is. It is typed raw here and
     * handed out by getViewable as LiveData of Boolean.
     */
    private final LiveData viewable;

    /**
     * Row list from the most recent successful load. It is null until the first response arrives,
     * and it is the old side that applyStateUpdates reads to carry tab, meta and progress state
     * into the next load.
     */
    private List<ListItem> viewables;

    /**
     * Collects the subscription from each loadViewable call. onCleared clears it, which in RxJava
     * 1 unsubscribes every member but leaves the container usable.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Checks the three dependencies, gets the billing repository and sets up the merged
     * entitlement and restore stream. Nothing is fetched here; data arrives only after
     * loadViewable is called.
     */
    public ViewableViewModel(
            Application application,
            DataManager dataManager,
            PartnerTheme partnerTheme
    ) {
        super();
        // These Kotlin intrinsics throw at once if any argument is null, so a null dependency
        // fails at construction rather than during a later load.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(partnerTheme, "partnerTheme");
        this.application = application;
        this.dataManager = dataManager;
        this.partnerTheme = partnerTheme;
        // The repository is got before mediator and viewable are set up, because both of them read
        // LiveData from it.
        repository = BillingRepository.Companion.getOrCreate(application);
        mediator = new MediatorLiveData<>();
        // Only the reference is stored. Nothing observes it inside this class, so it emits only to
        // observers the view attaches through getViewable.
        viewable = repository.getPurchaseCompleted();
        LiveData<ViewableInfo> first = repository.getEntitlementState();
        // MediatorLiveData observes a source only while the mediator itself has an active
        // observer. Entitlement updates are therefore passed on only while the screen is observing
        // getMediator.
        mediator.addSource(first, new FunctionObserver(new Function1() {

            @Override
            public Object invoke(Object object) {
                // The Function1 contract receives Object, so the value is cast back to
                // ViewableInfo. A source emitting another type would fail here with
                // ClassCastException.
                handle((ViewableInfo) object);
                return Unit.INSTANCE;
            }

            public final void handle(ViewableInfo viewableInfo) {
                // Forwards the value unchanged, including null. A null entitlement emission
                // therefore clears the mediator's current value.
                mediator.setValue(viewableInfo);
            }
        }));
        // Restore results feed the same mediator as entitlement results. For example, if
        // entitlement emits A and then restore emits B, observers see A and then B, and B stays
        // until either source emits again.
        LiveData<ViewableInfo> last = repository.getRestoreState();
        // This observer has the same body as the entitlement one. The two sources cannot be told
        // apart downstream, so observers react only to the latest ViewableInfo.
        mediator.addSource(last, new FunctionObserver(new Function1() {

            @Override
            public Object invoke(Object object) {
                handle((ViewableInfo) object);
                return Unit.INSTANCE;
            }

            public final void handle(ViewableInfo viewableInfo) {
                mediator.setValue(viewableInfo);
            }
        }));
    }

    /**
     * Sets TRUE only when the flag is set. With false it leaves the current value alone rather
     * than writing FALSE; hiding is left to hideLoading.
     */
    private void showLoading(boolean enabled) {
        if (enabled) {
            loading.setValue(Boolean.TRUE);
        }
    }

    /**
     * Sets FALSE only when the flag is set, so hideLoading(false) does nothing. The load chain
     * passes true.
     */
    private void hideLoading(boolean enabled) {
        if (enabled) {
            loading.setValue(Boolean.FALSE);
        }
    }

    /**
     * Writes through setValue, which works because the error callback in loadViewable runs after
     * observeOn(mainThread).
     */
    private void postError(Throwable error) {
        errors.setValue(error);
    }

    /**
     * Carries UI state from the old rows (list) into the new rows (list2) by changing objects
     * inside list2, and returns list2 on every path. Only the first RowList in each list is used,
     * and within it only the first ItemMeta and the first BroadcastItem among its tabs. Example:
     * old RowList at index 2 with progress P, new RowList at index 0 with progress 0; afterwards
     * the new RowList has index 2 and its BroadcastItem has progress P. list2 must be non-null
     * whenever list is non-null.
     */
    public final List applyStateUpdates(List list, List list2) {
        RowList rowList;
        Object object;
        Object object2;
        // The first load has no earlier rows, so the new list is returned untouched.
        if (list == null) {
            return list2;
        } else {
            Iterator iterator = ((Iterable)list).iterator();

            Object object3;
            // Linear search for the first RowList. When the iterator runs out, object3 is set to
            // null so that the cast below yields null instead of keeping the last non-matching
            // item.
            do {
                if (!iterator.hasNext()) {
                    object3 = null;
                    break;
                }

                object3 = iterator.next();
            } while(!(object3 instanceof RowList));

            RowList rowList3 = (RowList)object3;
            // If the old rows had no RowList, there is no tab state to copy and the new list is
            // returned as mapped.
            if (rowList3 == null) {
                return list2;
            } else {
                // Same search on the new list. Its result is the object that gets changed, so the
                // returned list shows the copied state.
                Iterator iterator2 = ((Iterable)list2).iterator();

                do {
                    if (!iterator2.hasNext()) {
                        object = null;
                        break;
                    }

                    object = iterator2.next();
                } while(!(object instanceof RowList));

                rowList = (RowList)object;
                // If the new response produced no RowList, nothing can take the old state, and
                // list2 is returned with no changes.
                if (rowList == null) {
                    return list2;
                } else {
                    // The selected tab is copied before the item checks. It carries over even when the
                    // later steps find no ItemMeta or BroadcastItem.
                    rowList.setSelectedIndex(rowList3.getSelectedIndex());
                    // The old RowList's tabs are scanned for the first ItemMeta, reusing object3
                    // as the search slot now that rowList3 holds the earlier result.
                    Iterator iterator3 = ((Iterable)rowList3.getTabs()).iterator();

                    do {
                        if (!iterator3.hasNext()) {
                            object3 = null;
                            break;
                        }

                        object3 = iterator3.next();
                    } while(!(object3 instanceof ItemMeta));

                    ItemMeta itemMeta = (ItemMeta)object3;
                    // Meta is copied only when both the old and the new RowList contain an
                    // ItemMeta. If either lacks one, this step is skipped and processing goes on
                    // to progress.
                    if (itemMeta != null) {
                        Iterator iterator5 = ((Iterable)rowList.getTabs()).iterator();

                        do {
                            if (!iterator5.hasNext()) {
                                object2 = null;
                                break;
                            }

                            object2 = iterator5.next();
                        } while(!(object2 instanceof ItemMeta));

                        ItemMeta itemMeta2 = (ItemMeta)object2;
                        // Overwrites whatever meta the mapper set on the new item with the old
                        // item's meta, so the old value wins even if the response had fresher
                        // meta.
                        if (itemMeta2 != null) {
                            itemMeta2.setMeta(itemMeta.getMeta());
                        }
                    }

                    // Second scan of the old tabs, this time for a BroadcastItem. It is
                    // independent of the ItemMeta result above.
                    Iterator iterator7 = ((Iterable)rowList3.getTabs()).iterator();

                    do {
                        if (!iterator7.hasNext()) {
                            object3 = null;
                            break;
                        }

                        object3 = iterator7.next();
                    } while(!(object3 instanceof BroadcastItem));

                    BroadcastItem broadcastItem2 = (BroadcastItem)object3;
                    // No old BroadcastItem means no progress to carry. By this point the selected
                    // index and any meta have already been copied into list2.
                    if (broadcastItem2 == null)
                        return list2;


                    Iterator iterator9 = ((Iterable)rowList.getTabs()).iterator();

                    do {
                        if (!iterator9.hasNext()) {
                            object = null;
                            break;
                        }

                        object = iterator9.next();
                    } while(!(object instanceof BroadcastItem));

                    BroadcastItem broadcastItem = (BroadcastItem)object;
                    // If the new tabs lack a BroadcastItem, the old progress is dropped, and the
                    // result still holds the earlier copies.
                    if (broadcastItem == null)
                        return list2;
                    // Copies playback progress from the old item, so a reload keeps the position
                    // shown instead of the value in the new response.
                    broadcastItem.setProgress(broadcastItem2.getProgress());
                    return list2;
                }
            }
        }
    }


    /**
     * Splits a row list into the Pair published on sections. The first item is the first
     * FirstHeader found, or null; the second is every item whose type is not HEADER, in original
     * order. Example: [FirstHeader h, Row a, HEADER x, Row b] gives (h, [a, b] plus h too if h's
     * own type is not HEADER). With a null list, (null, null) is published.
     */
    public final void buildSections(List list) {
        FirstHeader header;
        // instanceof filtering lets this pass run over any objects. The second pass below casts
        // every item to ListItem, so non-ListItem entries would throw there.
        if (list != null) {
            ArrayList headers = new ArrayList();
            for (Object item : (Iterable) list) {
                if (item instanceof FirstHeader) {
                    headers.add(item);
                }
            }
            // firstOrNull returns null for an empty result, so a list with no FirstHeader
            // publishes a null header rather than failing.
            header = (FirstHeader) CollectionsKt.firstOrNull(headers);
        } else {
            header = null;
        }
        Collection collection2;
        // The body keeps the items' order and leaves out only items whose getType() is HEADER, so
        // one HEADER-typed item anywhere in the list is dropped from the body.
        if (list != null) {
            Collection collection3 = (Collection)(new ArrayList());
            Iterator iterator = ((Iterable)list).iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                // Casts without a check. A list handed in here must hold only ListItem instances.
                if (((ListItem) item).getType() != ListItem.ItemType.HEADER) {
                    collection3.add(item);
                }
            }

            collection2 = collection3;
        } else {
            collection2 = null;
        }

        // One setValue with both halves, so observers never see a header from one load paired with
        // a body from another.
        sections.setValue(new Pair(header, collection2));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Log.d("ViewableViewViewModel", "onCleared called");
        // Clears purchase state held in the repository, so a purchase result from this screen is
        // not replayed to the next screen that uses the same repository.
        repository.clearPurchaseState();
        // clear() unsubscribes every member. A request still in flight is cut off before its
        // handler or doOnTerminate can run.
        subscriptions.clear();
    }

    /**
     * Fetches a viewable, maps it into rows using the feature config, and publishes the sections.
     * offerId and date (the day an EPG programme was opened for) may be null; only viewableId is
     * checked.
     */
    public final void loadViewable(String viewableId, String offerId, String date) {
        // Only viewableId is null-checked; a null id throws here before any request is made.
        Intrinsics.checkNotNullParameter(viewableId, "viewableId");
        // Local alias of the shared CompositeSubscription. The new subscription is added to it at
        // the end so onCleared can cancel it.
        CompositeSubscription disposables = subscriptions;
        // The request runs on the IO scheduler and results come back on the main thread.
        // doOnSubscribe runs on the thread that calls subscribe, which is this method's caller, so
        // loadViewable must be called on the main thread for setValue to work. doOnTerminate sits
        // after observeOn, so loading goes FALSE on the main thread after the data handler has run
        // on success, and before postError runs on failure.
        Observable observable = (dataManager.getMetaDataService().getViewable(viewableId, date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(() -> showLoading(true)).doOnTerminate(() -> hideLoading(true)));
        // Kotlin-style one-argument function object that maps a fetched viewable and publishes it.
        // It captures offerId and reads the enclosing view model's fields, so each call of
        // loadViewable creates a fresh handler bound to that call's offer.
        final class ViewableHandler extends Lambda implements Function1 {
            public ViewableHandler() {
                // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
                super(1);
            }

            /**
             * Runs on the main thread for each emitted viewable. It resolves the settings
             * RowOptions needs, maps the viewable into rows, merges in the previous rows' state,
             * stores the result and publishes sections. Config and the login session are read at
             * this point, when the response arrives, not when loadViewable was called.
             */
            public final void handle(ViewableInterface viewable) {
                ViewableMapper mapper = ViewableMapper.INSTANCE;
                // Throws on a null emission. In RxJava 1 an exception thrown from the onNext
                // action is routed to the error action, so it ends up in postError.
                Intrinsics.checkNotNull(viewable);

                // Each lookup prefers the cached features and falls back to the bundled config.
                Application application1 = getApplication();
                // The class being looked up is fixed to Share, so of the branches below only the
                // Share one can match; the rest never run for this block.
                Class<Share> componentName = Share.class;

                // Comparison is done on Kotlin KClass objects made from the Java class, so array
                // types such as Login[] get their own distinct KClass and match only their own
                // branch.
                KClass c = Reflection.getOrCreateKotlinClass(componentName);

                // Object slot shared by every lookup block in this handler. Each block writes its
                // raw result here and then casts it with instanceof, which is why it is reset to
                // null between blocks.
                Object navigation = null;

                // In each branch the assignment inside the condition sets navigation to the cached
                // value. If the cache is null or that value is null, the right side of the || runs
                // and replaces it with the bundled config's value.
                if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features localCachedFeature = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeature == null || (navigation = localCachedFeature.getNavigation()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getNavigation();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features localCachedFeature2 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeature2 == null || (navigation = localCachedFeature2.getAnalytics()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getAnalytics();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features localCachedFeature3 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeature3 == null || (navigation = localCachedFeature3.getOfflineDownload()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getOfflineDownload();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features localCachedFeature4 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeature4 == null || (navigation = localCachedFeature4.getAds()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getAds();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features localCachedFeatures5 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures5 == null || (navigation = localCachedFeatures5.getOpenService()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getOpenService();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features localCachedFeatures6 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures6 == null || (navigation = localCachedFeatures6.getSocialLogin()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getSocialLogin();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features localCachedFeatures7 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures7 == null || (navigation = localCachedFeatures7.getParentalControl()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getParentalControl();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features localCachedFeatures22 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures22 == null || (navigation = localCachedFeatures22.getIapRestoreButton()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getIapRestoreButton();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features localCachedFeatures8 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures8 == null || (navigation = localCachedFeatures8.getTvodSeeAllButton()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getTvodSeeAllButton();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features localCachedFeatures9 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures9 == null || (navigation = localCachedFeatures9.getChromecast()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getChromecast();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features localCachedFeatures10 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures10 == null || (navigation = localCachedFeatures10.getSettings()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getSettings();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features localCachedFeatures11 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures11 == null || (navigation = localCachedFeatures11.getTerms()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getTerms();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features localCachedFeatures12 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures12 == null || (navigation = localCachedFeatures12.getFaq()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getFaq();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features localCachedFeatures13 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures13 == null || (navigation = localCachedFeatures13.getSubscription()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getSubscription();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features localCachedFeatures14 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures14 == null || (navigation = localCachedFeatures14.getWatchList()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getWatchList();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features localCachedFeatures15 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures15 == null || (navigation = localCachedFeatures15.getPip()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getPip();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features localCachedFeatures16 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures16 == null || (navigation = localCachedFeatures16.getShare()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getShare();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features localCachedFeatures17 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures17 == null || (navigation = localCachedFeatures17.getLoginMethods()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getLoginMethods();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features localCachedFeatures18 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures18 == null || (navigation = localCachedFeatures18.getRegisterMethods()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getRegisterMethods();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features localCachedFeatures19 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures19 == null || (navigation = localCachedFeatures19.getRelatedThumbnails()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getRelatedThumbnails();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features localCachedFeatures20 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures20 == null || (navigation = localCachedFeatures20.getWelcome()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getWelcome();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features localCachedFeatures21 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures21 == null || (navigation = localCachedFeatures21.getNewsletter()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getNewsletter();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features localCachedFeaturesVDP = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesVDP == null || (navigation = localCachedFeaturesVDP.getViewableView()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getViewableView();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features localCachedFeatures23 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures23 == null || (navigation = localCachedFeatures23.getBanner()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getBanner();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features localCachedFeatures24 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures24 == null || (navigation = localCachedFeatures24.getCustomEntitlement()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getCustomEntitlement();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features localCachedFeatures25 = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeatures25 == null || (navigation = localCachedFeatures25.getPrivacyPolicy()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getPrivacyPolicy();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features localCachedFeaturesDisplay = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesDisplay == null || (navigation = localCachedFeaturesDisplay.getSeeAllCollectionDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getSeeAllCollectionDisplay();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features localCachedFeaturesSearch = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesSearch == null || (navigation = localCachedFeaturesSearch.getSearchResultDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getSearchResultDisplay();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features localCachedFeaturesFilter = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesFilter == null || (navigation = localCachedFeaturesFilter.getSearchResultFilter()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getSearchResultFilter();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    // The Platform branch reads only the bundled config's platforms and never the
                    // cached features. If platforms is null the result is null.
                    Platforms platforms = ConfigProvider.getConfig(application1).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features localCachedFeaturesTitle = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesTitle == null || (navigation = localCachedFeaturesTitle.getCollectionTitle()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getCollectionTitle();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features localCachedFeaturesPayment = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesPayment == null || (navigation = localCachedFeaturesPayment.getPayment()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getPayment();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features localCachedFeaturesFont = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesFont == null || (navigation = localCachedFeaturesFont.getFont()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getFont();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features localCachedHideThumbnailChannelLogo = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedHideThumbnailChannelLogo == null || (navigation = localCachedHideThumbnailChannelLogo.getHideThumbnailChannelLogo()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getHideThumbnailChannelLogo();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features localCachedFeaturesMms = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesMms == null || (navigation = localCachedFeaturesMms.getMms()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getMms();
                } else if (Intrinsics.areEqual(c, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features localCachedFeaturesMux = ConfigProvider.getCachedFeatures(application1);
                    if (localCachedFeaturesMux == null || (navigation = localCachedFeaturesMux.getMux()) == null)
                        navigation = ConfigProvider.getConfig(application1).getFeatures().getMux();
                }
                // The instanceof cast gives null when the lookup produced nothing or produced
                // another type, so RowOptions can receive null for the Share setting.
                Share feature = navigation instanceof Share ? (Share) navigation : null;

                // Reset before the next block. The Watchlist branch below depends on it: when
                // cached features are null, it does not assign navigation before checking it, so a
                // value left over from the Share block would skip the fallback and then fail the
                // Watchlist cast.
                navigation = null;
                Application application2 = getApplication();
                Class<Watchlist> componentName2 = Watchlist.class;

                // This block looks up Watchlist, so only the Watchlist branch at the matching
                // comparison runs.
                KClass c2 = Reflection.getOrCreateKotlinClass(componentName2);
                Watchlist feature2 = null;
                if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features localCachedFeature2 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeature2 == null || (navigation = localCachedFeature2.getNavigation()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getNavigation();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features localCachedFeature4 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeature4 == null || (navigation = localCachedFeature4.getAnalytics()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getAnalytics();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features localCachedFeature5 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeature5 == null || (navigation = localCachedFeature5.getOfflineDownload()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getOfflineDownload();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features localCachedFeaturesFlag = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeaturesFlag == null || (navigation = localCachedFeaturesFlag.getAds()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getAds();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features localCachedFeatures6 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures6 == null || (navigation = localCachedFeatures6.getOpenService()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getOpenService();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features localCachedFeatures7 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures7 == null || (navigation = localCachedFeatures7.getSocialLogin()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getSocialLogin();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features localCachedFeatures8 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures8 == null || (navigation = localCachedFeatures8.getParentalControl()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getParentalControl();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features localCachedFeatures32 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures32 == null || (navigation = localCachedFeatures32.getIapRestoreButton()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getIapRestoreButton();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features localCachedFeatures42 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures42 == null || (navigation = localCachedFeatures42.getTvodSeeAllButton()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getTvodSeeAllButton();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features localCachedFeatures9 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures9 == null || (navigation = localCachedFeatures9.getChromecast()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getChromecast();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features localCachedFeatures10 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures10 == null || (navigation = localCachedFeatures10.getSettings()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getSettings();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features localCachedFeatures11 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures11 == null || (navigation = localCachedFeatures11.getTerms()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getTerms();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features localCachedFeatures12 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures12 == null || (navigation = localCachedFeatures12.getFaq()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getFaq();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features localCachedFeatureSub = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatureSub == null || (navigation = localCachedFeatureSub.getSubscription()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getSubscription();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features localCachedFeatures13 = ConfigProvider.getCachedFeatures(application2);
                    // Unlike the other branches, this one assigns only when cached features exist
                    // and then checks navigation separately. The result is the same: cached
                    // watchlist first, otherwise the bundled config, provided navigation was null
                    // on entry.
                    if (localCachedFeatures13 != null)
                        navigation = localCachedFeatures13.getWatchList();
                    if (navigation == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getWatchList();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features localCachedFeatures14 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures14 == null || (navigation = localCachedFeatures14.getPip()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getPip();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features localCachedFeatures15 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures15 == null || (navigation = localCachedFeatures15.getShare()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getShare();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features localCachedFeatures16 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures16 == null || (navigation = localCachedFeatures16.getLoginMethods()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getLoginMethods();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features localCachedFeatures17 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures17 == null || (navigation = localCachedFeatures17.getRegisterMethods()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getRegisterMethods();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features localCachedFeatures18 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures18 == null || (navigation = localCachedFeatures18.getRelatedThumbnails()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getRelatedThumbnails();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features localCachedFeatures19 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures19 == null || (navigation = localCachedFeatures19.getWelcome()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getWelcome();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features localCachedFeatures20 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures20 == null || (navigation = localCachedFeatures20.getNewsletter()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getNewsletter();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features localCachedFeatures21 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures21 == null || (navigation = localCachedFeatures21.getViewableView()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getViewableView();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features localCachedFeatures22 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures22 == null || (navigation = localCachedFeatures22.getBanner()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getBanner();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features localCachedFeatures23 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures23 == null || (navigation = localCachedFeatures23.getCustomEntitlement()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getCustomEntitlement();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features localCachedFeatures24 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures24 == null || (navigation = localCachedFeatures24.getPrivacyPolicy()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getPrivacyPolicy();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features localCachedFeatures25 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeatures25 == null || (navigation = localCachedFeatures25.getSeeAllCollectionDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getSeeAllCollectionDisplay();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features localCachedFeaturesSearch15 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeaturesSearch15 == null || (navigation = localCachedFeaturesSearch15.getSearchResultDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getSearchResultDisplay();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features localCachedFeaturesFilter16 = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeaturesFilter16 == null || (navigation = localCachedFeaturesFilter16.getSearchResultFilter()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getSearchResultFilter();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platforms = ConfigProvider.getConfig(application2).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features localCachedFeaturesTitle = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeaturesTitle == null || (navigation = localCachedFeaturesTitle.getCollectionTitle()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getCollectionTitle();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features localCachedFeaturesPayment = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeaturesPayment == null || (navigation = localCachedFeaturesPayment.getPayment()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getPayment();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features localCachedFeaturesFont = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeaturesFont == null || (navigation = localCachedFeaturesFont.getFont()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getFont();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features localCachedHideThumbnailChannelLogo = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedHideThumbnailChannelLogo == null || (navigation = localCachedHideThumbnailChannelLogo.getHideThumbnailChannelLogo()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getHideThumbnailChannelLogo();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features localCachedFeaturesMms = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeaturesMms == null || (navigation = localCachedFeaturesMms.getMms()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getMms();
                } else if (Intrinsics.areEqual(c2, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features localCachedFeaturesMux = ConfigProvider.getCachedFeatures(application2);
                    if (localCachedFeaturesMux == null || (navigation = localCachedFeaturesMux.getMux()) == null)
                        navigation = ConfigProvider.getConfig(application2).getFeatures().getMux();
                }
                // Watchlist setting, or null if neither source had one. It becomes the second
                // RowOptions argument.
                feature2 = navigation instanceof Watchlist ? (Watchlist) navigation : null;

                // Cleared again so the OfflineDownload lookup starts from null and an unmatched
                // comparison leaves the result null.
                navigation = null;
                Application application3 = getApplication();
                Class<OfflineDownload> componentName3 = OfflineDownload.class;

                // KClass for OfflineDownload. The comparison chain below reaches its third branch,
                // and no earlier branch matches.
                KClass c3 = Reflection.getOrCreateKotlinClass(componentName3);
                OfflineDownload feature3 = null;

                if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features localCachedFeature3 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeature3 == null || (navigation = localCachedFeature3.getNavigation()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getNavigation();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features localCachedFeature5 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeature5 == null || (navigation = localCachedFeature5.getAnalytics()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getAnalytics();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    // The matching branch for this block. It prefers the cached offline download
                    // setting and falls back to the bundled config when the cache or its field is
                    // null.
                    Features localCachedFeature6 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeature6 == null || (navigation = localCachedFeature6.getOfflineDownload()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getOfflineDownload();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features localCachedFeatures7 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures7 == null || (navigation = localCachedFeatures7.getAds()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getAds();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features localCachedFeatures8 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures8 == null || (navigation = localCachedFeatures8.getOpenService()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getOpenService();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features localCachedFeatures9 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures9 == null || (navigation = localCachedFeatures9.getSocialLogin()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getSocialLogin();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features localCachedFeatures10 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures10 == null || (navigation = localCachedFeatures10.getParentalControl()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getParentalControl();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features localCachedFeatures32 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures32 == null || (navigation = localCachedFeatures32.getIapRestoreButton()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getIapRestoreButton();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features localCachedFeatures42 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures42 == null || (navigation  = localCachedFeatures42.getTvodSeeAllButton()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getTvodSeeAllButton();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features localCachedFeatures11 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures11 == null || (navigation = localCachedFeatures11.getChromecast()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getChromecast();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features localCachedFeatures12 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures12 == null || (navigation = localCachedFeatures12.getSettings()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getSettings();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features localCachedFeatures13 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures13 == null || (navigation = localCachedFeatures13.getTerms()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getTerms();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features localCachedFeatures14 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures14 == null || (navigation = localCachedFeatures14.getFaq()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getFaq();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features localCachedFeatures15 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures15 == null || (navigation = localCachedFeatures15.getSubscription()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getSubscription();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features localCachedFeatureWatchlist = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatureWatchlist == null || (navigation = localCachedFeatureWatchlist.getWatchList()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getWatchList();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features localCachedFeatures17 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures17 == null || (navigation = localCachedFeatures17.getPip()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getPip();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features localCachedFeatures18 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures18 == null || (navigation = localCachedFeatures18.getShare()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getShare();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features localCachedFeatures19 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures19 == null || (navigation = localCachedFeatures19.getLoginMethods()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getLoginMethods();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features localCachedFeatures20 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures20 == null || (navigation = localCachedFeatures20.getRegisterMethods()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getRegisterMethods();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features localCachedFeatures21 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures21 == null || (navigation = localCachedFeatures21.getRelatedThumbnails()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getRelatedThumbnails();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features localCachedFeatures22 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures22 == null || (navigation = localCachedFeatures22.getWelcome()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getWelcome();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features localCachedFeatures23 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures23 == null || (navigation = localCachedFeatures23.getNewsletter()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getNewsletter();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features localCachedFeaturesVDP = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesVDP == null || (navigation = localCachedFeaturesVDP.getViewableView()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getViewableView();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features localCachedFeatures24 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures24 == null || (navigation = localCachedFeatures24.getBanner()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getBanner();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features localCachedFeatures25 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures25 == null || (navigation = localCachedFeatures25.getCustomEntitlement()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getCustomEntitlement();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features localCachedFeatures26 = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeatures26 == null || (navigation = localCachedFeatures26.getPrivacyPolicy()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getPrivacyPolicy();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features localCachedFeaturesDisplay = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesDisplay == null || (navigation = localCachedFeaturesDisplay.getSeeAllCollectionDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getSeeAllCollectionDisplay();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features localCachedFeaturesSearch = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesSearch == null || (navigation = localCachedFeaturesSearch.getSearchResultDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getSearchResultDisplay();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features localCachedFeaturesFilter = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesFilter == null || (navigation = localCachedFeaturesFilter.getSearchResultFilter()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getSearchResultFilter();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platforms = ConfigProvider.getConfig(application3).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features localCachedFeaturesTitle = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesTitle == null || (navigation = localCachedFeaturesTitle.getCollectionTitle()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getCollectionTitle();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features localCachedFeaturesPayment = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesPayment == null || (navigation = localCachedFeaturesPayment.getPayment()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getPayment();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features localCachedFeaturesFont = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesFont == null || (navigation = localCachedFeaturesFont.getFont()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getFont();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features localCachedHideThumbnailChannelLogo = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedHideThumbnailChannelLogo == null || (navigation = localCachedHideThumbnailChannelLogo.getHideThumbnailChannelLogo()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getHideThumbnailChannelLogo();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features localCachedFeaturesMms = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesMms == null || (navigation = localCachedFeaturesMms.getMms()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getMms();
                } else if (Intrinsics.areEqual(c3, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features localCachedFeaturesMux = ConfigProvider.getCachedFeatures(application3);
                    if (localCachedFeaturesMux == null || (navigation = localCachedFeaturesMux.getMux()) == null)
                        navigation = ConfigProvider.getConfig(application3).getFeatures().getMux();
                }
                // Offline download setting, or null. It is passed third to RowOptions.
                feature3 = navigation instanceof OfflineDownload ? (OfflineDownload) navigation : null;

                // Reset before the login-methods lookup, whose result type is an array rather than
                // a single object.
                navigation = null;
                Application application4 = getApplication();
                // Declared raw because Login[].class is an array class. Its KClass matches only
                // the Login[] branch, not any single-object feature branch.
                Class componentName4 = Login[].class;

                KClass c4 = Reflection.getOrCreateKotlinClass(componentName4);
                // Starts null and is assigned only from the instanceof cast below, so it is null
                // if the lookup produced no array.
                Login[] feature4 = null;
                if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features localCachedFeatures1 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures1 == null || (navigation = localCachedFeatures1.getNavigation()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getNavigation();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features localCachedFeatures2 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures2 == null || (navigation = localCachedFeatures2.getAnalytics()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getAnalytics();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features localCachedFeatures3 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures3 == null || (navigation = localCachedFeatures3.getOfflineDownload()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getOfflineDownload();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features localCachedFeatures4 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures4 == null || (navigation = localCachedFeatures4.getAds()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getAds();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features localCachedFeatures5 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures5 == null || (navigation = localCachedFeatures5.getOpenService()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getOpenService();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features localCachedFeatures6 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures6 == null || (navigation = localCachedFeatures6.getSocialLogin()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getSocialLogin();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features localCachedFeatures7 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures7 == null || (navigation = localCachedFeatures7.getParentalControl()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getParentalControl();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features localCachedFeatures23 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures23 == null || (navigation = localCachedFeatures23.getIapRestoreButton()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getIapRestoreButton();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features localCachedFeatures33 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures33 == null || (navigation  = localCachedFeatures33.getTvodSeeAllButton()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getTvodSeeAllButton();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features localCachedFeatures8 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures8 == null || (navigation = localCachedFeatures8.getChromecast()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getChromecast();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features localCachedFeatures9 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures9 == null || (navigation = localCachedFeatures9.getSettings()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getSettings();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features localCachedFeatures10 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures10 == null || (navigation = localCachedFeatures10.getTerms()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getTerms();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features localCachedFeatures11 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures11 == null || (navigation = localCachedFeatures11.getFaq()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getFaq();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features localCachedFeatures12 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures12 == null || (navigation = localCachedFeatures12.getSubscription()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getSubscription();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features localCachedFeatures13 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures13 == null || (navigation = localCachedFeatures13.getWatchList()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getWatchList();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features localCachedFeatures14 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures14 == null || (navigation = localCachedFeatures14.getPip()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getPip();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features localCachedFeatures15 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures15 == null || (navigation = localCachedFeatures15.getShare()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getShare();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    // The matching branch. An empty cached array is non-null and is used as it is;
                    // the config fallback happens only when the cached value is null.
                    Features localCachedFeatures16 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures16 == null || (navigation = localCachedFeatures16.getLoginMethods()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getLoginMethods();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features localCachedFeatures17 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures17 == null || (navigation = localCachedFeatures17.getRegisterMethods()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getRegisterMethods();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features localCachedFeatures18 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures18 == null || (navigation = localCachedFeatures18.getRelatedThumbnails()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getRelatedThumbnails();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features localCachedFeatures19 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures19 == null || (navigation = localCachedFeatures19.getWelcome()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getWelcome();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features localCachedFeatures20 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures20 == null || (navigation = localCachedFeatures20.getNewsletter()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getNewsletter();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features localCachedFeaturesVDP = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesVDP == null || (navigation = localCachedFeaturesVDP.getViewableView()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getViewableView();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features localCachedFeatures21 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures21 == null || (navigation = localCachedFeatures21.getBanner()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getBanner();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features localCachedFeatures22 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures22 == null || (navigation = localCachedFeatures22.getCustomEntitlement()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getCustomEntitlement();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features localCachedFeatures24 = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeatures24 == null || (navigation = localCachedFeatures24.getPrivacyPolicy()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getPrivacyPolicy();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features localCachedFeaturesDisplay = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesDisplay == null || (navigation = localCachedFeaturesDisplay.getSeeAllCollectionDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getSeeAllCollectionDisplay();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features localCachedFeaturesSearch = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesSearch == null || (navigation = localCachedFeaturesSearch.getSearchResultDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getSearchResultDisplay();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features localCachedFeaturesFilter = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesFilter == null || (navigation = localCachedFeaturesFilter.getSearchResultFilter()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getSearchResultFilter();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platforms = ConfigProvider.getConfig(application4).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features localCachedFeaturesTitle = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesTitle == null || (navigation = localCachedFeaturesTitle.getCollectionTitle()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getCollectionTitle();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features localCachedFeaturesPayment = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesPayment == null || (navigation = localCachedFeaturesPayment.getPayment()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getPayment();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features localCachedFeaturesFont = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesFont == null || (navigation = localCachedFeaturesFont.getFont()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getFont();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features localCachedHideThumbnailChannelLogo = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedHideThumbnailChannelLogo == null || (navigation = localCachedHideThumbnailChannelLogo.getHideThumbnailChannelLogo()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getHideThumbnailChannelLogo();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features localCachedFeaturesMms = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesMms == null || (navigation = localCachedFeaturesMms.getMms()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getMms();
                } else if (Intrinsics.areEqual(c4, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features localCachedFeaturesMux = ConfigProvider.getCachedFeatures(application4);
                    if (localCachedFeaturesMux == null || (navigation = localCachedFeaturesMux.getMux()) == null)
                        navigation = ConfigProvider.getConfig(application4).getFeatures().getMux();
                }
                // Login methods array, possibly empty, or null. It is the fourth RowOptions
                // argument.
                feature4 = navigation instanceof Login[] ? (Login[]) navigation : null;

                // Reset before the register-methods lookup.
                navigation = null;
                Application application5 = getApplication();

                Class<Register[]> componentName5 = Register[].class;
                // Register[] KClass, which matches only the Register[] branch of the chain.
                KClass c5 = Reflection.getOrCreateKotlinClass(componentName5);
                Register[] feature5 = null;
                if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features localCachedFeatures1 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures1 == null || (navigation = localCachedFeatures1.getNavigation()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getNavigation();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features localCachedFeatures2 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures2 == null || (navigation = localCachedFeatures2.getAnalytics()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getAnalytics();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features localCachedFeatures3 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures3 == null || (navigation  = localCachedFeatures3.getOfflineDownload()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getOfflineDownload();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features localCachedFeatures4 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures4 == null || (navigation  = localCachedFeatures4.getAds()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getAds();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features localCachedFeatures5 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures5 == null || (navigation  = localCachedFeatures5.getOpenService()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getOpenService();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features localCachedFeatures6 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures6 == null || (navigation  = localCachedFeatures6.getSocialLogin()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getSocialLogin();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features localCachedFeatures7 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures7 == null || (navigation  = localCachedFeatures7.getParentalControl()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getParentalControl();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features localCachedFeatures23 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures23 == null || (navigation  = localCachedFeatures23.getIapRestoreButton()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getIapRestoreButton();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features localCachedFeatures33 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures33 == null || (navigation  = localCachedFeatures33.getTvodSeeAllButton()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getTvodSeeAllButton();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features localCachedFeatures8 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures8 == null || (navigation  = localCachedFeatures8.getChromecast()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getChromecast();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features localCachedFeatures9 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures9 == null || (navigation  = localCachedFeatures9.getSettings()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getSettings();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features localCachedFeatures10 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures10 == null || (navigation = localCachedFeatures10.getTerms()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getTerms();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features localCachedFeatures11 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures11 == null || (navigation = localCachedFeatures11.getFaq()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getFaq();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features localCachedFeatures12 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures12 == null || (navigation = localCachedFeatures12.getSubscription()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getSubscription();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features localCachedFeatures13 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures13 == null || (navigation = localCachedFeatures13.getWatchList()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getWatchList();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features localCachedFeatures14 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures14 == null || (navigation = localCachedFeatures14.getPip()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getPip();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features localCachedFeatures15 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures15 == null || (navigation = localCachedFeatures15.getShare()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getShare();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features localCachedFeatures16 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures16 == null || (navigation = localCachedFeatures16.getLoginMethods()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getLoginMethods();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    // The matching branch. As with login methods, an empty cached array counts as
                    // present and stops the fallback.
                    Features localCachedFeatures17 = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeatures17 == null || (navigation = localCachedFeatures17.getRegisterMethods()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getRegisterMethods();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features localCachedFeatures18 = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeatures18 == null || (navigation = localCachedFeatures18.getRelatedThumbnails()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getRelatedThumbnails();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features localCachedFeatures19 = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeatures19 == null || (navigation = localCachedFeatures19.getWelcome()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getWelcome();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features localCachedFeatures20 = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeatures20 == null || (navigation = localCachedFeatures20.getNewsletter()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getNewsletter();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features localCachedFeaturesVDP = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeaturesVDP == null || (navigation = localCachedFeaturesVDP.getViewableView()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getViewableView();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features localCachedFeatures21 = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeatures21 == null || (navigation = localCachedFeatures21.getBanner()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getBanner();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features localCachedFeatures22 = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeatures22 == null || (navigation = localCachedFeatures22.getCustomEntitlement()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getCustomEntitlement();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features localCachedFeatures24 = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeatures24 == null || (navigation = localCachedFeatures24.getPrivacyPolicy()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getPrivacyPolicy();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features localCachedFeaturesDisplay = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeaturesDisplay == null || (navigation = localCachedFeaturesDisplay.getSeeAllCollectionDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getSeeAllCollectionDisplay();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features localCachedFeaturesSearch = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeaturesSearch == null || (navigation = localCachedFeaturesSearch.getSearchResultDisplay()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getSearchResultDisplay();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features localCachedFeaturesFilter = ConfigProvider.getCachedFeatures(application5);

                    if (localCachedFeaturesFilter == null || (navigation = localCachedFeaturesFilter.getSearchResultFilter()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getSearchResultFilter();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platforms = ConfigProvider.getConfig(application5).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features localCachedFeaturesTitle = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeaturesTitle == null || (navigation = localCachedFeaturesTitle.getCollectionTitle()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getCollectionTitle();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features localCachedFeaturesPayment = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeaturesPayment == null || (navigation = localCachedFeaturesPayment.getPayment()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getPayment();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features localCachedFeaturesFont = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeaturesFont == null || (navigation = localCachedFeaturesFont.getFont()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getFont();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features localCachedHideThumbnailChannelLogo = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedHideThumbnailChannelLogo == null || (navigation = localCachedHideThumbnailChannelLogo.getHideThumbnailChannelLogo()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getHideThumbnailChannelLogo();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features localCachedFeaturesMms = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeaturesMms == null || (navigation = localCachedFeaturesMms.getMms()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getMms();
                } else if (Intrinsics.areEqual(c5, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features localCachedFeaturesMux = ConfigProvider.getCachedFeatures(application5);
                    if (localCachedFeaturesMux == null || (navigation = localCachedFeaturesMux.getMux()) == null)
                        navigation = ConfigProvider.getConfig(application5).getFeatures().getMux();
                }
                // Register methods array, or null. It is the fifth RowOptions argument.
                feature5 = navigation instanceof Register[] ? (Register[]) navigation : null;

                // Reset before the platform lookup. This matters because the Platform branch below
                // assigns navigation on both of its paths, including the explicit null.
                navigation = null;
                Application application6 = getApplication();

                Class<Platform> componentName6 = Platform.class;

                // Platform KClass. Only the Platform branch matches, so this block ignores cached
                // features entirely.
                KClass c6 = Reflection.getOrCreateKotlinClass(componentName6);
                Platform android2 = null;
                if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features localCachedFeatures1 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures1 == null || (navigation = localCachedFeatures1.getNavigation()) == null) navigation = ConfigProvider.getConfig(application6).getFeatures().getNavigation();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features localCachedFeatures2 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures2 == null || (navigation = localCachedFeatures2.getAnalytics()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getAnalytics();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features localCachedFeatures3 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures3 == null || (navigation = localCachedFeatures3.getOfflineDownload()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getOfflineDownload();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features localCachedFeatures4 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures4 == null || (navigation = localCachedFeatures4.getAds()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getAds();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features localCachedFeatures5 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures5 == null || (navigation = localCachedFeatures5.getOpenService()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getOpenService();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features localCachedFeatures6 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures6 == null || (navigation = localCachedFeatures6.getSocialLogin()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getSocialLogin();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features localCachedFeatures7 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures7 == null || (navigation = localCachedFeatures7.getParentalControl()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getParentalControl();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features localCachedFeatures23 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures23 == null || (navigation = localCachedFeatures23.getIapRestoreButton()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getIapRestoreButton();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features localCachedFeatures33 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures33 == null || (navigation  = localCachedFeatures33.getTvodSeeAllButton()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getTvodSeeAllButton();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features localCachedFeatures8 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures8 == null || (navigation  = localCachedFeatures8.getChromecast()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getChromecast();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features localCachedFeatures9 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures9 == null || (navigation = localCachedFeatures9.getSettings()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getSettings();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features localCachedFeatures10 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures10 == null || (navigation = localCachedFeatures10.getTerms()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getTerms();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features localCachedFeatures11 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures11 == null || (navigation = localCachedFeatures11.getFaq()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getFaq();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features localCachedFeatures12 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures12 == null || (navigation = localCachedFeatures12.getSubscription()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getSubscription();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features localCachedFeatures13 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures13 == null || (navigation = localCachedFeatures13.getWatchList()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getWatchList();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features localCachedFeatures14 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures14 == null || (navigation = localCachedFeatures14.getPip()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getPip();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features localCachedFeatures15 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures15 == null || (navigation = localCachedFeatures15.getShare()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getShare();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features localCachedFeatures16 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures16 == null || (navigation = localCachedFeatures16.getLoginMethods()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getLoginMethods();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features localCachedFeatures17 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures17 == null || (navigation = localCachedFeatures17.getRegisterMethods()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getRegisterMethods();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features localCachedFeatures18 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures18 == null || (navigation = localCachedFeatures18.getRelatedThumbnails()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getRelatedThumbnails();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features localCachedFeatures19 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures19 == null || (navigation = localCachedFeatures19.getWelcome()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getWelcome();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features localCachedFeatures20 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures20 == null || (navigation = localCachedFeatures20.getNewsletter()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getNewsletter();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features localCachedFeaturesVDP = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesVDP == null || (navigation = localCachedFeaturesVDP.getViewableView()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getViewableView();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features localCachedFeatures21 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures21 == null || (navigation = localCachedFeatures21.getBanner()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getBanner();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features localCachedFeatures22 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures22 == null || (navigation = localCachedFeatures22.getCustomEntitlement()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getCustomEntitlement();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features localCachedFeatures24 = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeatures24 == null || (navigation = localCachedFeatures24.getPrivacyPolicy()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getPrivacyPolicy();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features localCachedFeaturesDisplay = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesDisplay == null || (navigation = localCachedFeaturesDisplay.getSeeAllCollectionDisplay()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getSeeAllCollectionDisplay();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features localCachedFeaturesSearch = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesSearch == null || (navigation = localCachedFeaturesSearch.getSearchResultDisplay()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getSearchResultDisplay();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features localCachedFeaturesFilter = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesFilter == null || (navigation = localCachedFeaturesFilter.getSearchResultFilter()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getSearchResultFilter();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    // The matching branch. If the config has a platforms object, its Android entry
                    // is used; otherwise the result is null.
                    Platforms platforms = ConfigProvider.getConfig(application6).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features localCachedFeaturesTitle = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesTitle == null || (navigation = localCachedFeaturesTitle.getCollectionTitle()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getCollectionTitle();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features localCachedFeaturesPayment = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesPayment == null || (navigation = localCachedFeaturesPayment.getPayment()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getPayment();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features localCachedFeaturesFont = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesFont == null || (navigation = localCachedFeaturesFont.getFont()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getFont();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features localCachedHideThumbnailChannelLogo = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedHideThumbnailChannelLogo == null || (navigation = localCachedHideThumbnailChannelLogo.getHideThumbnailChannelLogo()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getHideThumbnailChannelLogo();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features localCachedFeaturesMms = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesMms == null || (navigation = localCachedFeaturesMms.getMms()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getMms();
                } else if (Intrinsics.areEqual(c6, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features localCachedFeaturesMux = ConfigProvider.getCachedFeatures(application6);
                    if (localCachedFeaturesMux == null || (navigation = localCachedFeaturesMux.getMux()) == null)navigation = ConfigProvider.getConfig(application6).getFeatures().getMux();
                }
                // Android platform settings, or null when the config has no platforms or its entry
                // is of another type. It is the sixth RowOptions argument.
                android2 = navigation instanceof Platform ? (Platform) navigation : null;

                // Read at response time from the final field, so every load uses the theme given
                // at construction.
                PartnerTheme partnerTheme = getPartnerTheme();
                // Session presence is checked when the response arrives. Logging in or out while
                // the request is in flight therefore changes how the rows are mapped.
                boolean storeLoggedIn = SharedPreferencesHelper.INSTANCE.hasSession(getApplication());

                // The offerId captured from this loadViewable call. It may be null and is passed
                // to RowOptions as it is.
                String offer = offerId;

                // Reset before the viewable-view feature lookup.
                navigation = null;
                Application application7 = getApplication();
                Class<ViewableViewFeature> componentName7 = ViewableViewFeature.class;

                // ViewableViewFeature KClass. It matches only the ViewableViewFeature branch.
                KClass c7 = Reflection.getOrCreateKotlinClass(componentName7);
                ViewableViewFeature vdpFeature = null;
                if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features localCachedFeatures1 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures1 == null || (navigation = localCachedFeatures1.getNavigation()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getNavigation();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features localCachedFeatures2 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures2 == null || (navigation = localCachedFeatures2.getAnalytics()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getAnalytics();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features localCachedFeatures3 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures3 == null || (navigation = localCachedFeatures3.getOfflineDownload()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getOfflineDownload();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features localCachedFeatures4 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures4 == null || (navigation = localCachedFeatures4.getAds()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getAds();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features localCachedFeatures5 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures5 == null || (navigation = localCachedFeatures5.getOpenService()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getOpenService();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features localCachedFeatures6 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures6 == null || (navigation = localCachedFeatures6.getSocialLogin()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getSocialLogin();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features localCachedFeatures7 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures7 == null || (navigation = localCachedFeatures7.getParentalControl()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getParentalControl();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features localCachedFeatures23 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures23 == null || (navigation = localCachedFeatures23.getIapRestoreButton()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getIapRestoreButton();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features localCachedFeatures33 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures33 == null || (navigation  = localCachedFeatures33.getTvodSeeAllButton()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getTvodSeeAllButton();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features localCachedFeatures8 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures8 == null || (navigation  = localCachedFeatures8.getChromecast()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getChromecast();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features localCachedFeatures9 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures9 == null || (navigation = localCachedFeatures9.getSettings()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getSettings();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features localCachedFeatures10 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures10 == null || (navigation = localCachedFeatures10.getTerms()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getTerms();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features localCachedFeatures11 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures11 == null || (navigation = localCachedFeatures11.getFaq()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getFaq();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features localCachedFeatures12 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures12 == null || (navigation = localCachedFeatures12.getSubscription()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getSubscription();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features localCachedFeatures13 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures13 == null || (navigation = localCachedFeatures13.getWatchList()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getWatchList();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features localCachedFeatures14 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures14 == null || (navigation = localCachedFeatures14.getPip()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getPip();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features localCachedFeatures15 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures15 == null || (navigation = localCachedFeatures15.getShare()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getShare();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features localCachedFeatures16 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures16 == null || (navigation = localCachedFeatures16.getLoginMethods()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getLoginMethods();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features localCachedFeatures17 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures17 == null || (navigation = localCachedFeatures17.getRegisterMethods()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getRegisterMethods();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features localCachedFeatures18 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures18 == null || (navigation = localCachedFeatures18.getRelatedThumbnails()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getRelatedThumbnails();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features localCachedFeatures19 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures19 == null || (navigation = localCachedFeatures19.getWelcome()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getWelcome();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features localCachedFeatures20 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures20 == null || (navigation = localCachedFeatures20.getNewsletter()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getNewsletter();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    // The matching branch. It uses the cached viewable-view setting when present,
                    // otherwise the bundled one.
                    Features localCachedFeaturesVDP = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesVDP == null || (navigation = localCachedFeaturesVDP.getViewableView()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getViewableView();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features localCachedFeatures21 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures21 == null || (navigation = localCachedFeatures21.getBanner()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getBanner();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features localCachedFeatures22 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures22 == null || (navigation = localCachedFeatures22.getCustomEntitlement()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getCustomEntitlement();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features localCachedFeatures24 = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeatures24 == null || (navigation = localCachedFeatures24.getPrivacyPolicy()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getPrivacyPolicy();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features localCachedFeaturesDisplay = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesDisplay == null || (navigation = localCachedFeaturesDisplay.getSeeAllCollectionDisplay()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getSeeAllCollectionDisplay();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features localCachedFeaturesSearch = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesSearch == null || (navigation = localCachedFeaturesSearch.getSearchResultDisplay()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getSearchResultDisplay();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features localCachedFeaturesFilter = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesFilter == null || (navigation = localCachedFeaturesFilter.getSearchResultFilter()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getSearchResultFilter();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platforms = ConfigProvider.getConfig(application7).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features localCachedFeaturesTitle = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesTitle == null || (navigation = localCachedFeaturesTitle.getCollectionTitle()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getCollectionTitle();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    Features localCachedFeaturesPayment = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesPayment == null || (navigation = localCachedFeaturesPayment.getPayment()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getPayment();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features localCachedFeaturesFont = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesFont == null || (navigation = localCachedFeaturesFont.getFont()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getFont();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features localCachedHideThumbnailChannelLogo = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedHideThumbnailChannelLogo == null || (navigation = localCachedHideThumbnailChannelLogo.getHideThumbnailChannelLogo()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getHideThumbnailChannelLogo();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features localCachedFeaturesMms = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesMms == null || (navigation = localCachedFeaturesMms.getMms()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getMms();
                } else if (Intrinsics.areEqual(c7, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features localCachedFeaturesMux = ConfigProvider.getCachedFeatures(application7);
                    if (localCachedFeaturesMux == null || (navigation = localCachedFeaturesMux.getMux()) == null)navigation = ConfigProvider.getConfig(application7).getFeatures().getMux();
                }
                // Viewable-view feature, or null. It is the tenth RowOptions argument, after the
                // offer id.
                vdpFeature = navigation instanceof ViewableViewFeature ? (ViewableViewFeature) navigation : null;

                // Reset before the payment lookup.
                navigation = null;
                Application application8 = getApplication();

                Class<PaymentFeature> componentName8 = PaymentFeature.class;

                // PaymentFeature KClass. Only the PaymentFeature branch matches.
                KClass c8 = Reflection.getOrCreateKotlinClass(componentName8);
                // Stays null unless the PaymentFeature branch assigns it. In this block that is
                // the only place feature8 is written.
                PaymentFeature feature8 = null;

                if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Navigation.class))) {
                    Features localCachedFeatures1 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures1 == null || (navigation = localCachedFeatures1.getNavigation()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getNavigation();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Analytics.class))) {
                    Features localCachedFeatures2 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures2 == null || (navigation = localCachedFeatures2.getAnalytics()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getAnalytics();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(OfflineDownload.class))) {
                    Features localCachedFeatures3 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures3 == null || (navigation = localCachedFeatures3.getOfflineDownload()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getOfflineDownload();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Ads.class))) {
                    Features localCachedFeatures4 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures4 == null || (navigation = localCachedFeatures4.getAds()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getAds();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(OpenService.class))) {
                    Features localCachedFeatures5 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures5 == null || (navigation = localCachedFeatures5.getOpenService()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getOpenService();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(SocialLogin.class))) {
                    Features localCachedFeatures6 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures6 == null || (navigation = localCachedFeatures6.getSocialLogin()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getSocialLogin();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(ParentalControl.class))) {
                    Features localCachedFeatures7 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures7 == null || (navigation = localCachedFeatures7.getParentalControl()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getParentalControl();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(IAPRestoreButton.class))) {
                    Features localCachedFeatures23 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures23 == null || (navigation = localCachedFeatures23.getIapRestoreButton()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getIapRestoreButton();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(TVODSeeAllButton.class))) {
                    Features localCachedFeatures33 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures33 == null || (navigation  = localCachedFeatures33.getTvodSeeAllButton()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getTvodSeeAllButton();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Chromecast.class))) {
                    Features localCachedFeatures8 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures8 == null || (navigation  = localCachedFeatures8.getChromecast()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getChromecast();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Settings.class))) {
                    Features localCachedFeatures9 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures9 == null || (navigation = localCachedFeatures9.getSettings()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getSettings();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Terms.class))) {
                    Features localCachedFeatures10 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures10 == null || (navigation = localCachedFeatures10.getTerms()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getTerms();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Faq.class))) {
                    Features localCachedFeatures11 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures11 == null || (navigation = localCachedFeatures11.getFaq()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getFaq();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(SubscriptionFeature.class))) {
                    Features localCachedFeatures12 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures12 == null || (navigation = localCachedFeatures12.getSubscription()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getSubscription();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Watchlist.class))) {
                    Features localCachedFeatures13 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures13 == null || (navigation = localCachedFeatures13.getWatchList()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getWatchList();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Pip.class))) {
                    Features localCachedFeatures14 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures14 == null || (navigation = localCachedFeatures14.getPip()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getPip();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Share.class))) {
                    Features localCachedFeatures15 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures15 == null || (navigation = localCachedFeatures15.getShare()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getShare();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Login[].class))) {
                    Features localCachedFeatures16 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures16 == null || (navigation = localCachedFeatures16.getLoginMethods()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getLoginMethods();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Register[].class))) {
                    Features localCachedFeatures17 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures17 == null || (navigation = localCachedFeatures17.getRegisterMethods()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getRegisterMethods();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(RelatedThumbnails.class))) {
                    Features localCachedFeatures18 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures18 == null || (navigation = localCachedFeatures18.getRelatedThumbnails()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getRelatedThumbnails();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Welcome.class))) {
                    Features localCachedFeatures19 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures19 == null || (navigation = localCachedFeatures19.getWelcome()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getWelcome();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Newsletter.class))) {
                    Features localCachedFeatures20 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures20 == null || (navigation = localCachedFeatures20.getNewsletter()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getNewsletter();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(ViewableViewFeature.class))) {
                    Features localCachedFeaturesVDP = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesVDP == null || (navigation = localCachedFeaturesVDP.getViewableView()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getViewableView();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Banner.class))) {
                    Features localCachedFeatures21 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures21 == null || (navigation = localCachedFeatures21.getBanner()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getBanner();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(CustomEntitlementFeature.class))) {
                    Features localCachedFeatures22 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures22 == null || (navigation = localCachedFeatures22.getCustomEntitlement()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getCustomEntitlement();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(PrivacyPolicy.class))) {
                    Features localCachedFeatures24 = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeatures24 == null || (navigation = localCachedFeatures24.getPrivacyPolicy()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getPrivacyPolicy();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(SeeAllCollectionDisplay.class))) {
                    Features localCachedFeaturesSeeAll = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesSeeAll == null || (navigation = localCachedFeaturesSeeAll.getSeeAllCollectionDisplay()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getSeeAllCollectionDisplay();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(SearchResultDisplay.class))) {
                    Features localCachedFeaturesSearchDisplay = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesSearchDisplay == null || (navigation = localCachedFeaturesSearchDisplay.getSearchResultDisplay()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getSearchResultDisplay();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(SearchResultFilter.class))) {
                    Features localCachedFeaturesSearchResultFilter = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesSearchResultFilter == null || (navigation = localCachedFeaturesSearchResultFilter.getSearchResultFilter()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getSearchResultFilter();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Platform.class))) {
                    Platforms platforms = ConfigProvider.getConfig(application8).getPlatforms();
                    if (platforms != null) {
                        navigation = platforms.getAndroid();
                    } else {
                        navigation = null;
                    }
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(CollectionTitle.class))) {
                    Features localCachedFeaturesTitle = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesTitle == null || (navigation = localCachedFeaturesTitle.getCollectionTitle()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getCollectionTitle();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(PaymentFeature.class))) {
                    // The matching branch. It prefers the cached payment setting and falls back to
                    // the bundled config.
                    Features localCachedFeaturesPayment = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesPayment == null || (navigation = localCachedFeaturesPayment.getPayment()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getPayment();
                    // Unlike the other blocks, the cast is done inside the branch. A
                    // non-PaymentFeature result keeps feature8 at its earlier value, which is
                    // null.
                    feature8 = navigation instanceof PaymentFeature ? (PaymentFeature) navigation : feature8;

                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Font.class))) {
                    Features localCachedFeaturesFont = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesFont == null || (navigation = localCachedFeaturesFont.getFont()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getFont();
                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(HideThumbnailChannelLogo.class))) {
                    Features localCachedHideThumbnailChannelLogo = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedHideThumbnailChannelLogo == null || (navigation = localCachedHideThumbnailChannelLogo.getHideThumbnailChannelLogo()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getHideThumbnailChannelLogo();

                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Mms.class))) {
                    Features localCachedFeaturesMms = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesMms == null || (navigation = localCachedFeaturesMms.getMms()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getMms();

                } else if (Intrinsics.areEqual(c8, Reflection.getOrCreateKotlinClass(Mux.class))) {
                    Features localCachedFeaturesMux = ConfigProvider.getCachedFeatures(application8);
                    if (localCachedFeaturesMux == null || (navigation  = localCachedFeaturesMux.getMux()) == null) navigation = ConfigProvider.getConfig(application8).getFeatures().getMux();
                }

                // Arguments to RowOptions are positional: Share, Watchlist, OfflineDownload,
                // Login[], Register[], Android Platform, theme, session flag, offer id,
                // viewable-view feature, payment feature. Reordering them would pass settings into
                // the wrong slots, since several are nullable objects the compiler cannot tell
                // apart in raw form.
                List viewables = mapper.map(
                        viewable,
                        new RowOptions(
                                feature,
                                feature2,
                                feature3,
                                feature4,
                                feature5,
                                android2,
                                partnerTheme,
                                storeLoggedIn,
                                offer,
                                vdpFeature,
                                feature8
                        )
                );

                // The old rows are passed first and the new rows second. applyStateUpdates changes
                // and returns the new list, which then replaces the stored one, so the next load
                // copies state from these rows.
                setViewables(applyStateUpdates(getViewables(), viewables));
                // Publishes from the list just stored, so sections always match the list that the
                // next applyStateUpdates will read as the old rows.
                buildSections(getViewables());
            }

            /**
             * Function1 entry point called by the subscribe lambda. It casts the emission to
             * ViewableInterface and runs handle; a value of another type throws
             * ClassCastException, which Rx sends to the error path.
             */
            @Override
            public Object invoke(Object object) {
                handle((ViewableInterface) object);
                return Unit.INSTANCE;
            }
        }
        // A new handler is made for each load, so each one maps with its own offerId.
        Function1 handler = new ViewableHandler();

        // Success values go to the handler and failures to postError. Both run on the main thread
        // because of observeOn.
        Subscription subscription = observable.subscribe(value -> handler.invoke(value), error -> postError((Throwable) error));
        // Kotlin-style non-null assertion on the returned Subscription before it is stored.
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        // Handed over with the shared CompositeSubscription. Earlier loads are not cancelled, so
        // calling loadViewable again while a request is running lets both responses arrive and be
        // mapped in the order they complete.
        SubscriptionExtensions.addSubscription(disposables, subscription);
    }

    /**
     * Used by each config lookup and by the session check inside the handler.
     */
    private final Application getApplication() {
        return application;
    }

    private final PartnerTheme getPartnerTheme() {
        return partnerTheme;
    }

    /**
     * Returns null before the first successful load, which applyStateUpdates treats as having no
     * earlier state.
     */
    private final List getViewables() {
        return viewables;
    }

    /**
     * Replaces the stored rows with no copy. Later state transfers change objects in this same
     * list.
     */
    private final void setViewables(List list) {
        viewables = list;
    }

    /**
     * The repository's purchase-completed stream, passed through with no conversion.
     */
    public final LiveData<Boolean> getViewable() {
        return viewable;
    }

    /**
     * Merged entitlement and restore stream. Observing it also activates both repository sources.
     */
    public final MediatorLiveData<ViewableInfo> getMediator() {
        return mediator;
    }

    /**
     * Error stream fed by failed viewable requests and by exceptions thrown while mapping a
     * response.
     */
    public final SingleEventLiveData<Throwable> getErrors() {
        return errors;
    }

    /**
     * Header and body pair published by buildSections. Either half can be null: the header when no
     * FirstHeader exists, and both when a null list was passed.
     */
    public final MutableLiveData<Pair<FirstHeader, List<ListItem>>> getSections() {
        return sections;
    }

    /**
     * Returned as is; this class never sets a value on it.
     */
    public final MutableLiveData<Boolean> getSelection() {
        return selection;
    }

    /**
     * Loading flag set TRUE when a request subscribes and FALSE when it completes or fails.
     */
    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
