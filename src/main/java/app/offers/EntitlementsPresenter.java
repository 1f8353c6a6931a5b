/*
 * Loads the user's entitlements from the metadata service and turns them into display rows for the
 * view. refresh runs the request on an I/O thread and delivers the result on the main thread. It
 * keeps the resulting Subscription so unsubscribe and dispose can cancel it. On success the view
 * first gets the rows built by buildEntitlementRows, then the raw Entitlements.
 * buildEntitlementRows sorts the entitlements newest purchase first and routes each by offer type
 * to addRentalRow or addPurchaseRow. Failures are only logged at debug level.
 */
package app.offers;

import android.content.Context;
import android.util.Log;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.EntitlementInterfaceType;
import com.bradatra.android.mamo.api.model.Entitlements;
import com.bradatra.android.mamo.api.model.EntitlementsEdge;
import com.bradatra.android.mamo.api.model.OfferInterfaceType;
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import app.extensions2.LogExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.format.DurationFormat;
import app.misc.StringResources;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class EntitlementsPresenter implements OfferRefresher {
    /**
     * Receives both the mapped rows and the raw entitlements, in that order, on the main thread.
     */
    public final EntitlementsCallback view;
    public final DataManager dataManager;
    /**
     * Null until the first refresh, which is why unsubscribe checks it before cancelling.
     */
    public Subscription subscription;

    public EntitlementsPresenter(EntitlementsCallback view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void refresh(final Context context) {
        // subscribeOn keeps the network call off the caller's thread. observeOn makes both the
        // success and error callbacks run on the main thread, so they can touch the view directly.
        Observable<Entitlements> observable = dataManager.getMetaDataService().getEntitlements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Success handler that captures the presenter and the refresh Context, so the rows can be
        // built with localized strings.
        final class EntitlementsLoader extends Lambda<Unit> implements Function1<Entitlements, Unit> {
            public EntitlementsLoader() {
                super(1);
            }

            /**
             * A null emission fails the null check and throws before the view is touched. onOffers
             * always precedes onEntitlementsLoaded.
             */
            public final void handle(Entitlements entitlements) {
                Intrinsics.checkNotNull(entitlements);
                view.onOffers(mapEntitlements(EntitlementsPresenter.this, entitlements, context));
                view.onEntitlementsLoaded(entitlements);
            }

            @Override
            public Unit invoke(Entitlements it) {
                this.handle(it);
                return Unit.INSTANCE;
            }
        }

        Function1<Entitlements, Unit> loader = new EntitlementsLoader();

        // The error path only logs, and the view is never told that the load failed.
        this.subscription = observable.subscribe(
                it -> invokeCallback(loader, it),
                it -> reportError(this, (Throwable) it)
        );
    }

    public static final List<OfferItem> mapEntitlements(EntitlementsPresenter presenter, Entitlements entitlements, Context context) {
        return presenter.buildEntitlementRows(entitlements, context);
    }

    public static final EntitlementsCallback getView(EntitlementsPresenter presenter) {
        return presenter.view;
    }

    /**
     * A Throwable with a null message is dropped without any log line.
     */
    public static final void reportError(EntitlementsPresenter presenter, Throwable throwable) {
        String msg = throwable.getMessage();
        if (msg != null) {
            LogExtensionsKt.logDebug(presenter, msg);
        }
    }

    public static final void invokeCallback(Function1 callback, Object arg) {
        callback.invoke(arg);
    }

    /**
     * Returns one row per titled rental or purchase, in newest-purchase order. Other entitlements
     * are skipped. For example, a rental bought today, a buy bought last week and a DefaultType
     * offer give two rows: rental first, then purchase.
     */
    public final List<OfferItem> buildEntitlementRows(Entitlements entitlements, Context context) {
        List<OfferItem> rows = new ArrayList<OfferItem>();

        // Unwraps each edge to its node before sorting. The edges collection itself is not
        // reordered.
        Iterable<EntitlementsEdge> edges = (Iterable) entitlements.getEdges();
        Collection nodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(edges, 10));
        for (EntitlementsEdge edge : edges) {
            nodes.add(edge.getNode());
        }

        Iterable sorted = CollectionsKt.sortedWith(nodes, new EntitlementsPresenter.PurchasedAtComparator());
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (EntitlementInterfaceType entitlement : (Iterable<EntitlementInterfaceType>) sorted) {
            OfferInterfaceType offer = entitlement.getOffer();
            // DefaultType offers produce neither a row nor a log line.
            if (!(offer instanceof OfferInterfaceType.DefaultType)) {
                if (offer instanceof OfferInterfaceType.RentType) {
                    addRentalRow(rows, offer, entitlement, context);
                } else if (offer instanceof OfferInterfaceType.BuyType) {
                    addPurchaseRow(rows, offer, context);
                } else if (!(offer instanceof OfferInterfaceType.ThirdPartyType)) {
                    // Any offer type not named above is logged and skipped.
                    Log.d(EntitlementsPresenter.class.getSimpleName(), "we don't handle this type of entitlement here " + offer.getTypeName());
                } else {
                    final OfferInterfaceType.ThirdPartyType offerCopy = (OfferInterfaceType.ThirdPartyType) offer;
                    // Third-party offers count only for three exact provider names. Any other
                    // provider, including a null one, is skipped silently.
                    if (Intrinsics.areEqual(offerCopy.getProviderName(), "GOOGLE") || Intrinsics.areEqual(offerCopy.getProviderName(), "AMAZON") || Intrinsics.areEqual(offerCopy.getProviderName(), "APPLE")) {
                        // With no subtype string, subType is null, so neither branch below adds a
                        // row.
                        ThirdPartyOfferSubType subType = offerCopy.getSubtype() != null ? SubtypeParser.parse(offerCopy.getSubtype()) : null;
                        if (subType == ThirdPartyOfferSubType.RENTAL) {
                            addRentalRow(rows, offer, entitlement, context);
                        } else if ((offerCopy.getSubtype() != null ? SubtypeParser.parse(offerCopy.getSubtype()) : null) == ThirdPartyOfferSubType.EST) {
                            addPurchaseRow(rows, offer, context);
                        }
                    }
                }
            }
            results.add(Unit.INSTANCE);
        }
        return rows;
    }

    /**
     * Offers without a title are skipped. The status argument is always the fixed localized
     * purchase label, with an empty string and null for the next two arguments and the offer id
     * last.
     */
    public final void addPurchaseRow(List<OfferItem> rows, OfferInterfaceType offer, final Context context) {
        if (offer.getTitle() == null) {
            return;
        }

        OfferItem offerRow = new OfferItem(offer.getTitle(), LocalizationExtensionsKt.getLocalizedString(context, StringResources.StringIds.settings_activity_iap_tvod_status_purchase), "", null, offer.getId());
        rows.add(offerRow);
    }

    /**
     * Offers without a title are skipped. When an expiry is known, the status is the rental label
     * followed by the localized time-left text. For example, expiresInSeconds of 3600 appends the
     * text that DurationFormat.formatDuration(3600, context) produces.
     */
    public final void addRentalRow(List<OfferItem> rows, OfferInterfaceType offer, EntitlementInterfaceType entitlement, final Context context) {
        if (offer.getTitle() == null) {
            return;
        }

        String remainingTime;
        Number expiresInSeconds = entitlement.getExpiresInSeconds();
        if (expiresInSeconds != null) {
            long time = expiresInSeconds.longValue();
            String string = LocalizationExtensionsKt.getLocalizedString(context, StringResources.StringIds.settings_activity_iap_tvod_status_rental) + LocalizationExtensionsKt.getLocalizedString(context, StringResources.StringIds.settings_activity_iap_tvod_time_left, DurationFormat.formatDuration(time, context));
            String result = string != null ? string : LocalizationExtensionsKt.getLocalizedString(context, StringResources.StringIds.settings_activity_iap_tvod_status_rental);
            remainingTime = result;
        } else {
            // Without an expiry, only the rental label is shown.
            remainingTime = LocalizationExtensionsKt.getLocalizedString(context, StringResources.StringIds.settings_activity_iap_tvod_status_rental);
        }
        OfferItem offerRow = new OfferItem(offer.getTitle(), remainingTime, "", null, offer.getId());
        rows.add(offerRow);
    }

    @Override
    public void unsubscribe() {
        // Makes unsubscribe a no-op when called before any refresh.
        if (this.subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Releasing the presenter drops its pending load, as unsubscribe does.
     */
    @Override
    public void dispose() {
        unsubscribe();
    }

    // Orders entitlements by purchase time, newest first.
    public static final class PurchasedAtComparator implements Comparator<EntitlementInterfaceType> {
        /**
         * Passing b before a reverses the natural order, so later purchasedAt values sort first.
         * compareValues ranks null below any value, so entitlements with no purchase time end up
         * last.
         */
        @Override
        public final int compare(EntitlementInterfaceType a, EntitlementInterfaceType b) {
            return ComparisonsKt.compareValues(b.getPurchasedAt(), a.getPurchasedAt());
        }
    }
}
