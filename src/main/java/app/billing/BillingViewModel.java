/*
 * Connects an Android screen to the billing repository. When built, it gets the repository, starts
 * its data-source connections and exposes three of its LiveData streams. It sorts offers by parsed
 * subtype into one "subs" SKU detail query and one "inapp" query, and hands purchases straight to
 * the repository's billing flow. A Job-backed coroutine scope on the main dispatcher lasts as long
 * as the view model and is cancelled in onCleared.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;
import com.bradatra.android.mamo.api.model.OfferInterfaceType;
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.format.BillingRepository;

import java.util.ArrayList;
import java.util.List;

import app.offers.SubtypeParser;

import device.DeviceChecks;

public final class BillingViewModel extends AndroidViewModel {
    public final boolean debug;
    public final BillingRepository billingRepository;
    public final CoroutineScope scope;
    /**
     * Holds the repository's billing-ready flag.
     */
    public final LiveData<Boolean> productsLiveData;
    /**
     * Holds the repository's subscription SKU details.
     */
    public final LiveData<List<SkuDetails>> purchasesLiveData;
    /**
     * Holds the repository's in-app SKU details.
     */
    public final LiveData<List<SkuDetails>> errorLiveData;

    public BillingViewModel(Application application) {
        super(application);
        debug = DeviceChecks.isDebuggable(application);
        // A fresh Job is the parent of every coroutine launched in this scope on the main thread,
        // so cancelling it in onCleared stops them all at once.
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
        billingRepository = BillingRepository.Companion.getOrCreate(getApplication());
        // Connections are started once per view model, in the constructor, and the three LiveData
        // fields below come from this same repository instance.
        billingRepository.startDataSourceConnections();

        productsLiveData = billingRepository.getBillingReady();
        purchasesLiveData = billingRepository.getSubscriptionSkus();
        errorLiveData = billingRepository.getInAppSkus();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (debug) {
            Log.d("BillingViewModel", "onCleared called");
            billingRepository.endDataSourceConnections();
        }
        // Cancelling the scope's Job stops any coroutine still running in it once the view model
        // is gone.
        JobKt.cancel(scope.getCoroutineContext(), null);
    }

    public final LiveData<Boolean> getProductsLiveData() {
        return productsLiveData;
    }

    public final LiveData<List<SkuDetails>> getPurchasesLiveData() {
        return purchasesLiveData;
    }

    public final LiveData<List<SkuDetails>> getErrorLiveData() {
        return errorLiveData;
    }

    // Subscriptions are queried as "subs"; rentals, passes and EST offers as "inapp".
    public final void queueOffers(List offerList) {
        // Every element must be an OfferInterfaceType.ThirdPartyType or the casts throw
        // ClassCastException. An offer whose subtype is null gets no type and is left out of both
        // queries.
        List subscriptions = new ArrayList();
        for (Object offer : offerList) {
            ThirdPartyOfferSubType type = null;
            String subtype = ((OfferInterfaceType.ThirdPartyType) offer).getSubtype();
            if (subtype != null) {
                type = SubtypeParser.parse(subtype);
            }

            if (type == ThirdPartyOfferSubType.SUBSCRIPTION) {
                subscriptions.add(offer);
            }
        }

        // No subs query is sent when no offer parsed as SUBSCRIPTION. Offers with a null external
        // id are dropped, so the query can still receive an empty list.
        if (!subscriptions.isEmpty()) {
            List subscriptionIds = new ArrayList();
            for (Object offer : subscriptions) {
                String externalOfferId = ((OfferInterfaceType.ThirdPartyType) offer).getExternalOfferId();
                if (externalOfferId != null) {
                    subscriptionIds.add(externalOfferId);
                }
            }

            billingRepository.querySkuDetailsAsync("subs", subscriptionIds);
        }

        // The second pass keeps RENTAL, PASS and EST offers, and any other type, including null,
        // hits continue. Example: offers with subtypes SUBSCRIPTION (id a), RENTAL (id b), EST
        // (null id) and null give a subs query for [a] and an inapp query for [b].
        List oneTimeOffers = new ArrayList();
        for (Object offer : offerList) {
            OfferInterfaceType.ThirdPartyType thirdPartyOffer = (OfferInterfaceType.ThirdPartyType) offer;
            String subtype = thirdPartyOffer.getSubtype();
            // The subtype is read and parsed again for each comparison. The offer is skipped only
            // when all three checks miss.
            if ((subtype != null ? SubtypeParser.parse(subtype) : null) != ThirdPartyOfferSubType.RENTAL) {
                String subtype1 = thirdPartyOffer.getSubtype();
                if ((subtype1 != null ? SubtypeParser.parse(subtype1) : null) != ThirdPartyOfferSubType.PASS) {
                    String subtype2 = thirdPartyOffer.getSubtype();
                    if ((subtype2 != null ? SubtypeParser.parse(subtype2) : null) != ThirdPartyOfferSubType.EST) {
                        continue;
                    }
                }
            }

            oneTimeOffers.add(offer);
        }

        if (!oneTimeOffers.isEmpty()) {
            List oneTimeOfferIds = new ArrayList();
            for (Object offer : oneTimeOffers) {
                String externalOfferId = ((OfferInterfaceType.ThirdPartyType) offer).getExternalOfferId();
                if (externalOfferId != null) {
                    oneTimeOfferIds.add(externalOfferId);
                }
            }

            billingRepository.querySkuDetailsAsync("inapp", oneTimeOfferIds);
        }

    }

    /**
     * Passes every argument unchanged to the repository.
     */
    public final void launchPurchaseFlow(Activity activity, String offerId, SkuDetails augmentedSkuDetails, boolean isUpgrade) {
        billingRepository.launchBillingFlow(activity, offerId, augmentedSkuDetails, isUpgrade);
    }
}
