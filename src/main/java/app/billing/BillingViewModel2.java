/*
 * Exposes billing state to the UI by wrapping the BillingRepository returned by
 * BillingRepository.Companion.getOrCreate. The constructor starts the repository connection when
 * it is not ready, resets the in-app and subscription offer lists to empty, and wires repository
 * LiveData into two MediatorLiveData instances through FunctionObserver-wrapped callbacks. Both
 * offer lists are concatenated into mergedOffers, and entitlement and restore states are funnelled
 * into purchaseUpdates. queryProducts splits offers by subtype before asking the repository for
 * product details. launchPurchaseFlow and refresh pass straight through to the repository, and
 * onCleared may end the connection and always cancels the coroutine scope.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.format.BillingRepository;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.SkuDetails;
import com.bradatra.android.mamo.api.model.OfferInterfaceType;
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import device.DeviceChecks;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.offers.SubtypeParser;
import state.ViewableInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ViewModel exposing the billing connection state, the in-app and subscription offers
 * and the purchase updates provided by the BillingRepository.
 */
public final class BillingViewModel2 extends AndroidViewModel {

    public final BillingRepository billingRepository;
    public final LiveData inAppOffers;
    public final LiveData subscriptionOffers;
    public final LiveData purchaseState;
    /**
     * The repository's own billingReady LiveData, not a copy, so observers see every readiness
     * change the repository posts.
     */
    public final LiveData<Boolean> connectionState;
    /**
     * Fed by two repository sources, entitlement state and restore state, so its value is
     * whichever of the two emitted last.
     */
    public final MediatorLiveData purchaseUpdates;
    /**
     * Always holds the in-app list followed by the subscription list, rebuilt from both current
     * values whenever either source emits.
     */
    public final MediatorLiveData mergedOffers;
    /**
     * Uses its own Job on the main dispatcher, so cancelling it in onCleared stops only coroutines
     * started in this scope.
     */
    public final CoroutineScope scope;

    /*
     * Decides whether the connection is closed when the view model is cleared.
     */
    public final boolean billingEnabled;

    /*
     * Starts the billing connection if needed and wires the offer and purchase update
     * LiveData sources into the merged LiveData instances.
     */
    public BillingViewModel2(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        // Holds the result of DeviceChecks.isDebuggable; onCleared calls endDataSourceConnections
        // only when this is true, and otherwise leaves the repository connection open.
        this.billingEnabled = DeviceChecks.isDebuggable(application);

        mergedOffers = new MediatorLiveData();
        purchaseUpdates = new MediatorLiveData();

        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));

        /*
         * Repository bound to the application context
         */
        billingRepository = BillingRepository.Companion.getOrCreate(getApplication());


        // Start the connection in our BillingClient
        if (!Intrinsics.areEqual(billingRepository.getBillingReady().getValue(), true)) {
            // A null or false readiness value both start the connection; only an explicit true
            // skips it, so a connection already reported ready is not started again.
            billingRepository.startDataSourceConnections();
        }

        // Set up LiveData
        this.connectionState = billingRepository.getBillingReady();

        final MutableLiveData inAppOffersLive = billingRepository.getInAppSkus();
        // Overwrites whatever offers the repository LiveData already held with an empty list;
        // LiveData.setValue must run on the main thread, so this constructor must be called there.
        inAppOffersLive.setValue(CollectionsKt.emptyList());
        this.inAppOffers = inAppOffersLive;

        final MutableLiveData subscriptionOffersLive = billingRepository.getSubscriptionSkus();
        subscriptionOffersLive.setValue(CollectionsKt.emptyList());
        this.subscriptionOffers = subscriptionOffersLive;

        // Mediator sources are observed only while mergedOffers has active observers; both
        // callbacks ignore the emitted value and re-read both fields, so a change on either side
        // rebuilds the full list.
        mergedOffers.addSource(inAppOffersLive, (Observer) new FunctionObserver(new OffersMerger()));
        mergedOffers.addSource(subscriptionOffers, (Observer) new FunctionObserver(new SubscriptionsMerger()));
        this.purchaseState = billingRepository.getPurchaseCompleted();
        // Entitlement state goes through InAppPurchaseForwarder and restore state through
        // SubscriptionPurchaseForwarder; both copy the value unchanged into purchaseUpdates.
        purchaseUpdates.addSource(billingRepository.getEntitlementState(), (Observer) new FunctionObserver(new InAppPurchaseForwarder()));
        purchaseUpdates.addSource(billingRepository.getRestoreState(), (Observer) new FunctionObserver(new SubscriptionPurchaseForwarder()));
    }

    // Accessors used by the merge callbacks
    public static final LiveData getSubscriptionOffers(BillingViewModel2 viewModel) {
        return viewModel.subscriptionOffers;
    }

    public static final LiveData getInAppOffers(BillingViewModel2 viewModel) {
        return viewModel.inAppOffers;
    }

    /*
     * When the view model is destroyed, we want to close our BillingClient connection.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (billingEnabled) {
            Log.d("BillingViewModel", "onCleared called");
            billingRepository.endDataSourceConnections();
        }
        // Runs whether or not the connection was ended above, so coroutines in the scope are
        // cancelled every time the view model is cleared.
        JobKt.cancel(this.scope.getCoroutineContext(), null);
    }

    public final void refresh() {
        // Only starts the repository query and returns before it completes.
        billingRepository.queryPurchasesAsync();
    }

    public final LiveData getPurchaseState() {
        return this.purchaseState;
    }

    /**
     * @return purchase updates forwarded from the in-app and subscription purchase sources
     */
    public final MediatorLiveData getPurchaseUpdates() {
        return this.purchaseUpdates;
    }

    /* Combined in-app and subscription offers */
    public final MediatorLiveData<List<SkuDetails>> getMergedOffers() {
        return mergedOffers;
    }

    /*
     * Queries product details: rental, pass and EST offers as "inapp",
     * subscription offers as "subs".
     */
    public final void queryProducts(List<OfferInterfaceType.ThirdPartyType> offerList) {
        Intrinsics.checkNotNullParameter(offerList, "offerList");
        Iterable offers = offerList;
        ArrayList inAppList = new ArrayList();
        Iterator iterator = offers.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            OfferInterfaceType.ThirdPartyType offer = (OfferInterfaceType.ThirdPartyType) item;
            String subtype = offer.getSubtype();
            // An offer reaches the in-app list only when its subtype parses to RENTAL, PASS or
            // EST; a null subtype or any other type hits the continue. For offers a as RENTAL, b
            // as SUBSCRIPTION and c with no subtype, only a is kept here.
            if ((subtype != null ? SubtypeParser.parse(subtype) : null) != ThirdPartyOfferSubType.RENTAL) {
                String passSubtype = offer.getSubtype();
                if ((passSubtype != null ? SubtypeParser.parse(passSubtype) : null) != ThirdPartyOfferSubType.PASS) {
                    ThirdPartyOfferSubType type = null;
                    String estSubtype = offer.getSubtype();
                    if (estSubtype != null) {
                        type = SubtypeParser.parse(estSubtype);
                    }

                    if (type != ThirdPartyOfferSubType.EST) {
                        continue;
                    }
                }
            }

            inAppList.add(item);
        }

        // No in-app query is sent when no offer matched, but if offers matched and all their
        // external ids are null the query still goes out with an empty id list.
        if (!inAppList.isEmpty()) {
            BillingRepository repository = this.billingRepository;
            ArrayList inAppIds = new ArrayList();
            Iterator idIterator = inAppList.iterator();

            while (idIterator.hasNext()) {
                // Offers without an external offer id are dropped from the query, so their details
                // are never requested.
                String externalOfferId = ((OfferInterfaceType.ThirdPartyType) idIterator.next()).getExternalOfferId();
                if (externalOfferId != null) {
                    inAppIds.add(externalOfferId);
                }
            }

            repository.querySkuDetailsAsync("inapp", (List) inAppIds);
        }

        ArrayList subscriptionList = new ArrayList();

        // Second pass over the same input, keeping only SUBSCRIPTION offers; with the example
        // above only b is queried as subs, and c is queried under neither type.
        for (Object item : offers) {
            String subtype = ((OfferInterfaceType.ThirdPartyType) item).getSubtype();
            if ((subtype != null ? SubtypeParser.parse(subtype) : null) == ThirdPartyOfferSubType.SUBSCRIPTION) {
                subscriptionList.add(item);
            }
        }

        if (!subscriptionList.isEmpty()) {
            BillingRepository repository = this.billingRepository;
            ArrayList subscriptionIds = new ArrayList();
            Iterator idIterator = subscriptionList.iterator();

            while (idIterator.hasNext()) {
                String externalOfferId = ((OfferInterfaceType.ThirdPartyType) idIterator.next()).getExternalOfferId();
                if (externalOfferId != null) {
                    subscriptionIds.add(externalOfferId);
                }
            }

            repository.querySkuDetailsAsync("subs", (List) subscriptionIds);
        }

    }

    public final LiveData<Boolean> getConnectionState() {
        return this.connectionState;
    }

    /**
     * Launches the purchase flow for the given offer.
     *
     * @param activity is the activity in which the purchase flow is launched
     * @param offerId is the identifier of the offer
     * @param augmentedSkuDetails is the product details of the offer
     */
    public final void launchPurchaseFlow(Activity activity, String offerId, SkuDetails augmentedSkuDetails, boolean playlistAvailable) {
        // The null checks throw before the repository is touched; playlistAvailable is passed
        // through as given.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(augmentedSkuDetails, "augmentedSkuDetails");
        (this.billingRepository).launchBillingFlow(activity, offerId, augmentedSkuDetails, playlistAvailable);
    }

    /**
     * Observer callback for the in-app offer source.
     */
    final class OffersMerger extends Lambda implements Function1 {
        OffersMerger()
        {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            invoke((List) value);
            return Unit.INSTANCE;
        }

        /**
         * The offers argument is unused; a null value on either side counts as empty. With in-app
         * offers A and B and subscription offer C, mergedOffers becomes A, B, C.
         */
        public final void invoke(List offers) {
            MutableLiveData merged = BillingViewModel2.this.getMergedOffers();
            List combined = new ArrayList();
            BillingViewModel2 viewModel = BillingViewModel2.this;
            List inApp = (List) BillingViewModel2.getInAppOffers(viewModel).getValue();
            if (inApp != null) {
                Intrinsics.checkNotNull(inApp);
            } else {
                inApp = CollectionsKt.emptyList();
            }

            combined.addAll((Collection) inApp);
            List subscriptions = (List) BillingViewModel2.getSubscriptionOffers(viewModel).getValue();
            if (subscriptions != null) {
                Intrinsics.checkNotNull(subscriptions);
            } else {
                subscriptions = CollectionsKt.emptyList();
            }

            combined.addAll((Collection) subscriptions);
            merged.setValue(combined);
        }
    }

    /**
     * Observer callback for the subscription source, with the same body as OffersMerger, so a
     * change to the merge order must be made in both.
     */
    final class SubscriptionsMerger extends Lambda implements Function1 {
        SubscriptionsMerger()
        {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            invoke((List) value);
            return Unit.INSTANCE;
        }

        public final void invoke(List offers) {
            MutableLiveData merged = BillingViewModel2.this.getMergedOffers();
            List combined = new ArrayList();
            BillingViewModel2 viewModel = BillingViewModel2.this;
            List inApp = (List) BillingViewModel2.getInAppOffers(viewModel).getValue();
            if (inApp != null) {
                Intrinsics.checkNotNull(inApp);
            } else {
                inApp = CollectionsKt.emptyList();
            }

            combined.addAll((Collection) inApp);
            List subscriptions = (List) BillingViewModel2.getSubscriptionOffers(viewModel).getValue();
            if (subscriptions != null) {
                Intrinsics.checkNotNull(subscriptions);
            } else {
                subscriptions = CollectionsKt.emptyList();
            }

            combined.addAll((Collection) subscriptions);
            merged.setValue(combined);
        }
    }

    final class InAppPurchaseForwarder extends Lambda implements Function1 {
        InAppPurchaseForwarder()
        {
            super(1);
        }

        /**
         * Forwards each entitlement value as is, including null.
         */
        public final void invoke(ViewableInfo it) { getPurchaseUpdates().setValue(it); }

        @Override
        public Object invoke(Object value) {
            invoke((ViewableInfo) value);
            return Unit.INSTANCE;
        }
    }

    final class SubscriptionPurchaseForwarder extends Lambda implements Function1 {
        SubscriptionPurchaseForwarder()
        {
            super(1);
        }

        public final void invoke(ViewableInfo it)
        {
            // Forwards each restore value as is, including null.
            getPurchaseUpdates().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
            invoke((ViewableInfo) value);
            return Unit.INSTANCE;
        }
    }
}
