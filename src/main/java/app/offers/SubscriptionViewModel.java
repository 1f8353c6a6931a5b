/*
 * Builds the offer list for the subscription screen by merging two LiveData sources: items derived
 * from the user's entitlements, loaded through loadEntitlements, and items mapped from the billing
 * repository's subscription SKU details. The constructor opens the billing connections and wires
 * both sources into the offers MediatorLiveData, so a change in either rebuilds the whole list.
 * While converting entitlements, toOfferItems collects the SKUs of store subscriptions, passes
 * them to the repository for a details query, and records their expiry text. onCleared releases
 * the Rx subscription, the coroutine scope and the billing connections.
 */
package app.offers;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.android.billingclient.api.SkuDetails;
import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.EntitlementInterfaceType;
import com.bradatra.android.mamo.api.model.Entitlements;
import com.bradatra.android.mamo.api.model.EntitlementsEdge;
import com.bradatra.android.mamo.api.model.OfferInterfaceType;
import com.bradatra.android.mamo.api.model.Period;
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType;

import device.DeviceChecks;


import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.localization.LocalizationExtensionsKt;

import app.extensions2.LogExtensionsKt;

import misc.StringResources;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.format.BillingRepository;
import app.format.DurationFormat;

import state.ViewableInfoKt;

public final class SubscriptionViewModel extends AndroidViewModel {
    /**
     * Holds the request started by loadEntitlements; null until then, and unsubscribed in
     * onCleared.
     */
    public Subscription subscription;
    /**
     * Expiry of the last store subscription entitlement seen by toOfferItems, formatted as
     * abbreviated month, day and year; null while none has been seen.
     */
    public String expiryText;
    /**
     * True when the app is debuggable; only then can onCleared clear the repository's subscription
     * state.
     */
    public final boolean hasFeature;
    /**
     * Merged list with entitlement items first, then SKU items, rebuilt whenever either source
     * emits.
     */
    public final MediatorLiveData offers;
    /**
     * Receives the items from each successful entitlements load; it has no value before the first
     * one.
     */
    public final MutableLiveData entitlementOffers;
    public final String tag;
    /**
     * Main-thread scope backed by its own Job, cancelled in onCleared.
     */
    public final CoroutineScope scope;
    public final BillingRepository billing;
    /**
     * The repository's billing-ready LiveData, exposed through getSubscribed and checked in
     * onCleared.
     */
    public final LiveData isSubscribed;
    /**
     * SKU details from the repository, mapped to OfferItem by the toSkuItems function.
     */
    public final LiveData skuOffers;
    /**
     * Restore state from the repository, exposed through getStatus.
     */
    public final LiveData status;

    public SubscriptionViewModel(Application application) {
        super(application);
        hasFeature = DeviceChecks.isDebuggable(application);
        offers = new MediatorLiveData();
        entitlementOffers = new MutableLiveData();
        tag = SubscriptionViewModel.class.getSimpleName();
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
        billing = BillingRepository.Companion.getOrCreate(getApplication());
        // Connections opened here are closed in onCleared, so each instance pairs one start with
        // one end.
        billing.startDataSourceConnections();
        isSubscribed = billing.getBillingReady();
        // Maps the store's SKU details to offer items.
        Function1<List, List> toSkuItems = list -> {
            Iterable iterable = (Iterable) list;
            // Only a capacity hint: the collection's size, or 10 when the iterable is not a
            // Collection.
            int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            ArrayList items = new ArrayList<>(size);
            for (SkuDetails details : (Iterable<SkuDetails>) iterable) {
                String title = details.getTitle();
                String description = details.getDescription();
                // The trimmed store description is stored in the item's timeLeft slot.
                String trimmedDescription = StringsKt.trim((CharSequence) description).toString();
                String price = details.getPrice();
                String subscriptionPeriod = details.getSubscriptionPeriod();
                // A period that parsePeriod cannot classify becomes null; a malformed period
                // string throws from there.
                PlanPeriod period = parsePeriod(subscriptionPeriod);
                String sku = details.getSku();
                items.add(new OfferItem(title, trimmedDescription, price, period, sku));
            }
            return items;
        };
        skuOffers = Transformations.map((LiveData) billing.getSubscriptionSkus(), toSkuItems);
        // Both source observers ignore the emitted list and rebuild from the current values of
        // both sources, so entitlement items always come before SKU items, whichever source
        // changed. Example: entitlements [A, B] and SKUs [C] give [A, B, C]; if the SKUs then emit
        // [D], the list becomes [A, B, D].
        Function1<List, Unit> onEntitlementOffers = list -> {
            MediatorLiveData combined = getOffers();
            combined.setValue(combineOffers(entitlementOffers, skuOffers));
            return Unit.INSTANCE;
        };
        // A MediatorLiveData observes its sources only while it has active observers, so nothing
        // is combined until something observes offers.
        offers.addSource(entitlementOffers, new FunctionObserver(onEntitlementOffers));
        Function1<List, Unit> onSkuOffers = list -> {
            MediatorLiveData combined = getOffers();
            combined.setValue(combineOffers(entitlementOffers, skuOffers));
            return Unit.INSTANCE;
        };
        offers.addSource(skuOffers, new FunctionObserver(onSkuOffers));
        status = billing.getRestoreState();
    }

    /**
     * toOfferItems calls this only with a non-empty list and uses the "subs" product type.
     */
    private final void saveSubs(List skus) {
        billing.querySkuDetailsAsync("subs", skus);
    }

    public final void refreshPurchases() {
        billing.queryPurchasesAsync();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Only debuggable builds whose billing-ready value is exactly TRUE reset the stored
        // subscription state; a null or FALSE value skips it.
        if (hasFeature && Objects.equals(isSubscribed.getValue(), Boolean.TRUE)) {
            billing.clearSubscriptionState();
        }
        // Cancels every coroutine launched in this scope before the billing connections are ended.
        JobKt.cancel(scope.getCoroutineContext(), null);
        billing.endDataSourceConnections();
    }

    /**
     * Converts each entitlement node into at most one OfferItem, in edge order, and returns the
     * new list; store subscription SKUs found along the way go to saveSubs before returning. Which
     * item is built depends on the offer type and, for third-party offers, on the provider name
     * and the parsed subtype. An empty edge list returns an empty list and triggers no query.
     */
    public final List toOfferItems(Entitlements entitlements, Context context) {
        try {
            List items = new ArrayList<>();
            // SKUs of Google subscriptions, queried from the store afterwards
            ArrayList skus = new ArrayList<>();
            Iterable<EntitlementsEdge> edges = (Iterable) entitlements.getEdges();
            // Edges are first flattened to their nodes, and the node list is then walked in the
            // same order.
            ArrayList nodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(edges, 10));
            for (EntitlementsEdge edge : edges) {
                nodes.add(edge.getNode());
            }
            Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
            for (EntitlementInterfaceType entitlement : (ArrayList<EntitlementInterfaceType>) nodes) {
                OfferInterfaceType offer = entitlement.getOffer();
                // Breaking out of this label skips the current entitlement without adding an item.
                entry: {
                    // Default offers never produce an item.
                    if (!(offer instanceof OfferInterfaceType.DefaultType)) {
                        boolean isThirdParty = offer instanceof OfferInterfaceType.ThirdPartyType;
                        // Fallback text: stays empty when no time left or external id is
                        // available.
                        String text = "";
                        String price = null;
                        // Scratch value reused along different paths: the date prefix, a parsed
                        // subtype or a formatted price.
                        Object value = null;
                        OfferItem item;
                        if (isThirdParty) {
                            OfferInterfaceType.ThirdPartyType thirdParty = (OfferInterfaceType.ThirdPartyType) offer;
                            // Under the "GOOGLE" provider, subscriptions feed the SKU query
                            // instead of the list, passes become time-left items, and any other
                            // subtype is dropped.
                            if (Objects.equals(thirdParty.getProviderName(), "GOOGLE")) {
                                String subtype = thirdParty.getSubtype();
                                if ((subtype != null ? SubtypeParser.parse(subtype) : null) == ThirdPartyOfferSubType.SUBSCRIPTION) {
                                    // Both formats use the default locale, so the month
                                    // abbreviation follows it.
                                    DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");
                                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    String entitledUntil = entitlement.getEntitledUntil();
                                    if (entitledUntil != null) {
                                        // Keeps the yyyy-MM-dd prefix of the timestamp; a string
                                        // shorter than ten characters makes substring throw.
                                        value = entitledUntil.substring(0, 10);
                                    }
                                    // With no entitledUntil, value stays null, String.valueOf
                                    // gives "null" and parse throws a ParseException, which leaves
                                    // the method through rethrow. Each subscription entitlement
                                    // overwrites expiryText, so the last one processed wins.
                                    expiryText = outputFormat.format(inputFormat.parse(String.valueOf(value))).toString();
                                    String externalOfferId = thirdParty.getExternalOfferId();
                                    if (externalOfferId != null) {
                                        text = externalOfferId;
                                    }
                                    // An offer without an external id adds an empty string to the
                                    // SKU list.
                                    skus.add(text);
                                } else {
                                    String subtype1 = thirdParty.getSubtype();
                                    if (subtype1 != null) {
                                        value = SubtypeParser.parse(subtype1);
                                    }
                                    // value now holds the parsed subtype, or null when the subtype
                                    // is null.
                                    if (value == ThirdPartyOfferSubType.PASS) {
                                        String title = thirdParty.getTitle();
                                        int iap_viewable_button_time_left = StringResources.iap_viewable_button_time_left;
                                        Object[] args = new Object[1];
                                        Number expiresInSeconds = entitlement.getExpiresInSeconds();
                                        if (expiresInSeconds != null) {
                                            String timeLeft = DurationFormat.formatDuration(expiresInSeconds.longValue(), context);
                                            if (timeLeft != null) {
                                                text = timeLeft;
                                            }
                                        }
                                        args[0] = text;
                                        // The localized template gets the formatted duration as
                                        // its only argument, or an empty string when
                                        // expiresInSeconds is null or formats to null.
                                        String timeLeftText = LocalizationExtensionsKt.getLocalizedString(context, iap_viewable_button_time_left, args);
                                        String emptyPrice = new String();
                                        String id = thirdParty.getId();
                                        // Third-party passes carry an empty price and no period,
                                        // and their id becomes the sku.
                                        item = new OfferItem(title, timeLeftText, emptyPrice, null, id);
                                        items.add(item);
                                    }
                                }
                            } else if (Objects.equals(thirdParty.getProviderName(), "APPLE")) {
                                CharSequence subtype = thirdParty.getSubtype();
                                if (subtype != null && subtype.length() != 0) {
                                    String subtype1 = thirdParty.getSubtype();
                                    // SUBSCRIPTION falls straight through to building an item, and
                                    // unlike the "GOOGLE" branch no SKU is collected.
                                    if ((subtype1 != null ? SubtypeParser.parse(subtype1) : null)
                                            != ThirdPartyOfferSubType.SUBSCRIPTION) {
                                        String subtype2 = thirdParty.getSubtype();
                                        if (subtype2 != null) {
                                            value = SubtypeParser.parse(subtype2);
                                        }
                                        if (value != ThirdPartyOfferSubType.PASS) {
                                            break entry;
                                        }
                                    }
                                    String title = thirdParty.getTitle();
                                    int iap_viewable_button_time_left = StringResources.iap_viewable_button_time_left;
                                    Object[] args = new Object[1];
                                    Number expiresInSeconds = entitlement.getExpiresInSeconds();
                                    if (expiresInSeconds != null) {
                                        String timeLeft = DurationFormat.formatDuration(expiresInSeconds.longValue(), context);
                                        if (timeLeft != null) {
                                            text = timeLeft;
                                        }
                                    }
                                    args[0] = text;
                                    String timeLeftText = LocalizationExtensionsKt.getLocalizedString(context, iap_viewable_button_time_left, args);
                                    String emptyPrice = new String();
                                    String id = thirdParty.getId();
                                    item = new OfferItem(title, timeLeftText, emptyPrice, null, id);
                                    items.add(item);
                                }
                            } else if (Objects.equals(thirdParty.getProviderName(), "AMAZON")) {
                                CharSequence subtype = thirdParty.getSubtype();
                                if (subtype != null && subtype.length() != 0) {
                                    String subtype1 = thirdParty.getSubtype();
                                    if ((subtype1 != null ? SubtypeParser.parse(subtype1) : null)
                                            != ThirdPartyOfferSubType.SUBSCRIPTION) {
                                        String subtype2 = thirdParty.getSubtype();
                                        if (subtype2 != null) {
                                            value = SubtypeParser.parse(subtype2);
                                        }
                                        if (value != ThirdPartyOfferSubType.PASS) {
                                            break entry;
                                        }
                                    }
                                    String title = thirdParty.getTitle();
                                    int iap_viewable_button_time_left = StringResources.iap_viewable_button_time_left;
                                    Object[] args = new Object[1];
                                    Number expiresInSeconds = entitlement.getExpiresInSeconds();
                                    if (expiresInSeconds != null) {
                                        String timeLeft = DurationFormat.formatDuration(expiresInSeconds.longValue(), context);
                                        if (timeLeft != null) {
                                            text = timeLeft;
                                        }
                                    }
                                    args[0] = text;
                                    String timeLeftText = LocalizationExtensionsKt.getLocalizedString(context, iap_viewable_button_time_left, args);
                                    String emptyPrice = new String();
                                    String id = thirdParty.getId();
                                    item = new OfferItem(title, timeLeftText, emptyPrice, null, id);
                                    items.add(item);
                                }
                            }
                        } else if (offer instanceof OfferInterfaceType.SubscribeType) {
                            // Subscribe offers need a title; without a currency the price stays
                            // null rather than empty.
                            String title = offer.getTitle();
                            if (title != null) {
                                String currency = offer.getCurrency();
                                if (currency != null) {
                                    price = formatPrice(currency, offer.getPriceInCents());
                                    value = price;
                                }
                                // The period comes from the offer's recurring unit and is null
                                // when that unit is missing or unknown.
                                PlanPeriod period = parseRecurringPeriod((OfferInterfaceType.SubscribeType) offer);
                                String id = offer.getId();
                                // timeLeft is always null for subscribe offers.
                                item = new OfferItem(title, null, price, period, id);
                                items.add(item);
                            }
                        } else if (!(offer instanceof OfferInterfaceType.PassType)) {
                            Log.d(SubscriptionViewModel.class.getSimpleName(),
                                    "we don't handle this type of entitlement here " + offer.getTypeName());
                        } else {
                            String title = offer.getTitle();
                            if (title != null) {
                                Number expiresInSeconds = entitlement.getExpiresInSeconds();
                                String timeLeft;
                                // Missing or unformattable remaining time becomes an empty string,
                                // and unlike third-party passes no localized template is applied.
                                if (expiresInSeconds == null
                                        || (timeLeft = DurationFormat.formatDuration(expiresInSeconds.longValue(), context)) == null) {
                                    timeLeft = "";
                                }
                                String currency = offer.getCurrency();
                                if (currency != null) {
                                    price = formatPrice(currency, offer.getPriceInCents());
                                    value = price;
                                }
                                String id = offer.getId();
                                // Passes get a price, possibly null, but never a period.
                                item = new OfferItem(title, timeLeft, price, null, id);
                                items.add(item);
                            }
                        }
                    }
                }
                results.add(Unit.INSTANCE);
            }
            // The details query runs only when at least one store subscription was found.
            if (!skus.isEmpty()) {
                saveSubs(skus);
            }
            return items;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Concatenates the current values with entitlement items first; a null value, or a null
     * skuOffers, adds nothing, so the result is never null but can be empty.
     */
    public final List combineOffers(MutableLiveData entitlementOffers, LiveData skuOffers) {
        List combined = new ArrayList<>();
        List entitlementItems = (List) entitlementOffers.getValue();
        combined.addAll((Collection) (entitlementItems == null ? CollectionsKt.emptyList() : entitlementItems));
        List skuItems;
        if (skuOffers != null) {
            skuItems = (List) skuOffers.getValue();
        } else {
            skuItems = null;
        }
        combined.addAll((Collection) (skuItems == null ? CollectionsKt.emptyList() : skuItems));
        return combined;
    }

    /**
     * Fetches entitlements on the IO scheduler and handles the outcome on the main thread. On
     * success the converted items go to setValueOnMain for entitlementOffers. Errors are only
     * logged, and only when they carry a message; entitlementOffers is left as it was.
     */
    public final void loadEntitlements(DataManager dataManager, Context context) {
        Observable observable = dataManager.getMetaDataService().getEntitlements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        subscription = observable.subscribe(
                entitlements -> ViewableInfoKt.setValueOnMain(entitlementOffers, toOfferItems((Entitlements) entitlements, context)),
                error -> {
                    String message = ((Throwable) error).getMessage();
                    if (message != null) {
                        LogExtensionsKt.logError(this, message);
                    }
                });
    }

    public final MediatorLiveData getOffers() {
        return offers;
    }

    /**
     * Maps the recurring unit to PlanPeriod by exact constant name, so "MONTHLY" gives MONTHLY. A
     * name that matches no constant makes valueOf throw; the exception is printed and null is
     * returned, as it is when the period or its unit is missing.
     */
    public final PlanPeriod parseRecurringPeriod(OfferInterfaceType.SubscribeType offer) {
        Period recurringPeriod = offer.getRecurringPeriod();
        PlanPeriod period = null;
        if (recurringPeriod != null) {
            String unit = recurringPeriod.getUnit();
            if (unit != null) {
                try {
                    period = PlanPeriod.valueOf(unit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return period;
    }

    /**
     * Classifies an ISO-8601 period string by checking years, then months, then whole weeks of
     * days. Example: "P1Y" gives YEARLY, "P3M" gives MONTHLY, and "P1W" parses to 7 days, so 7 / 7
     * = 1 gives WEEKLY. "P3D" gives 3 / 7 = 0, logs a warning and returns null. A string that
     * Period.parse rejects throws out of this method.
     */
    public final PlanPeriod parsePeriod(String duration) {
        org.threeten.bp.Period parsed = org.threeten.bp.Period.parse(duration);
        PlanPeriod period;
        if (parsed.getYears() > 0) {
            period = PlanPeriod.YEARLY;
        } else if (parsed.getMonths() > 0) {
            period = PlanPeriod.MONTHLY;
        } else if (parsed.getDays() / 7 >= 1) {
            period = PlanPeriod.WEEKLY;
        } else {
            LogExtensionsKt.logWarning(this, "period can't be recognized" + parsed);
            period = null;
        }
        return period;
    }

    /**
     * Converts cents to units as a float, so 499 becomes 4.99, and formats that amount in the
     * default locale with the given currency; 499 with "USD" shows as $4.99 in a US locale. A null
     * amount yields an empty string, and an unknown currency code makes Currency.getInstance
     * throw.
     */
    public final String formatPrice(String currencyCode, Long priceInCents) {
        String formatted;
        if (priceInCents != null) {
            priceInCents.longValue();
            float amount = priceInCents.longValue() / 100.0F;
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
            currencyInstance.setCurrency(Currency.getInstance(currencyCode));
            formatted = currencyInstance.format(Float.valueOf(amount));
        } else {
            formatted = null;
        }
        return formatted == null ? "" : formatted;
    }

    public final LiveData getStatus() {
        return status;
    }

    public final String getExpiryText() {
        return expiryText;
    }

    public final LiveData getSubscribed() {
        return isSubscribed;
    }

    // Rethrows checked parsing exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
