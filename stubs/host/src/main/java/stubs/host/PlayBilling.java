// Stand-in for the Play Store's billing service, which can't be had under Robolectric: a BillingClient that stays connected, gives the details of the products in stubs/host/data/play-products.json, holds the purchases made through it and answers every purchase unpaid; only a test's own call (markPaid) pays one.
package stubs.host;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The store's side is kept for the whole process, as Play keeps it for the device: the purchases
 * held (by token; a consumed one is no longer held) and the tokens paid. Answers reach the app's
 * listeners on the main thread, as Play's do.
 */
public final class PlayBilling extends BillingClient {
    /** Play's purchase states in a purchase's JSON. */
    private static final int PAID = 0;
    private static final int UNPAID = 4;

    private static final Map<String, JsonObject> held = new ConcurrentHashMap<>();
    private static final Set<String> paid = ConcurrentHashMap.newKeySet();
    private static volatile PlayBilling connected;

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    PlayBilling(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * A test's own call, as the buyer paying at the store: the held unpaid purchase of that
     * product becomes paid, and the connected app is told, as Play tells it. Gives its token.
     */
    public static String markPaid(String productId) {
        for (JsonObject purchase : held.values()) {
            if (productId.equals(purchase.get("productId").getAsString()) && purchase.get("purchaseState").getAsInt() == UNPAID) {
                purchase.addProperty("purchaseState", PAID);
                String token = purchase.get("purchaseToken").getAsString();
                paid.add(token);
                PlayBilling client = connected;
                if (client != null && client.listener != null) {
                    Purchase update = purchase(purchase);
                    post(() -> client.listener.onPurchasesUpdated(ok(), Collections.singletonList(update)));
                }
                return token;
            }
        }
        throw new IllegalStateException("no unpaid purchase of " + productId);
    }

    /** Whether the store was paid for the purchase with that token (the backend's check of a receipt). */
    public static boolean isPaid(String purchaseToken) {
        return purchaseToken != null && paid.contains(purchaseToken);
    }

    /** Forgets every purchase, as a fresh device would have none. */
    public static void reset() {
        held.clear();
        paid.clear();
        connected = null;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // Here ready is true before the setup callback runs, and setup always reports OK. The
        // library reports isReady as true only once setup has finished.
        ready = true;
        connected = this;
        post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature answers OK here, whereas the library answers FEATURE_NOT_SUPPORTED for
        // features the device's Play Store lacks.
        return ok();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/host/data/play-products.json")), StandardCharsets.UTF_8);
            for (JsonElement product : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("products")) {
                JsonObject json = product.getAsJsonObject();
                if (params.getSkusList().contains(json.get("productId").getAsString())
                        && params.getSkuType().equals(json.get("type").getAsString())) {
                    details.add(new SkuDetails(json.toString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        post(() -> responseListener.onSkuDetailsResponse(ok(), details));
    }

    /** The purchase flow: Play holds a new purchase of the product, not paid (pending). */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No Play purchase screen is shown here. The purchase is held at once as pending and
        // reported, whereas the library reports a purchased one after the buyer pays in Play's own
        // screen.
        SkuDetails details = (SkuDetails) params.zzg().get(0);
        JsonObject purchase = new JsonObject();
        String token = UUID.randomUUID().toString();
        purchase.addProperty("orderId", "GPA." + token.substring(0, 8));
        purchase.addProperty("packageName", activity.getPackageName());
        purchase.addProperty("productId", details.getSku());
        purchase.addProperty("type", details.getType());
        purchase.addProperty("purchaseTime", System.currentTimeMillis());
        purchase.addProperty("purchaseState", UNPAID);
        purchase.addProperty("purchaseToken", token);
        purchase.addProperty("acknowledged", false);
        purchase.addProperty("autoRenewing", "subs".equals(details.getType()));
        held.put(token, purchase);
        Purchase update = purchase(purchase);
        post(() -> listener.onPurchasesUpdated(ok(), Collections.singletonList(update)));
        return ok();
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (JsonObject purchase : held.values()) {
            if (skuType.equals(purchase.get("type").getAsString())) {
                purchases.add(purchase(purchase));
            }
        }
        post(() -> responseListener.onQueryPurchasesResponse(ok(), purchases));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        // Any token is consumed with OK, held or not, whereas the library answers ITEM_NOT_OWNED
        // for a token the user doesn't own.
        held.remove(params.getPurchaseToken());
        post(() -> responseListener.onConsumeResponse(ok(), params.getPurchaseToken()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        JsonObject purchase = held.get(params.getPurchaseToken());
        if (purchase != null) {
            purchase.addProperty("acknowledged", true);
        }
        post(() -> responseListener.onAcknowledgePurchaseResponse(ok()));
    }

    private static Purchase purchase(JsonObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    // What the app never calls.

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        // These throw here, whereas the library answers each of them through its listener or
        // result.
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        throw new UnsupportedOperationException();
    }
}
