/*
 * Wraps a single Play Billing client that loads product details, starts purchase flows, reports
 * each purchase's receipt to the app's backend, and publishes the outcomes through LiveData
 * fields. A purchase begins in launchBillingFlow, which records the chosen offer ID. The result
 * comes back through onPurchasesUpdated, then processPurchases, then either consumption or
 * sendReceipt, which sets entitlementState. Restoring runs through queryPurchasesAsync and
 * processPurchasesWithoutRetry, which set restoreState. startBillingConnection must run before any
 * other method that touches the client, and the offer-ID maps and the stored offer IDs are shared
 * between the purchase and restore paths.
 */
package app.format

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClient.FeatureType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.api.service.iap.model.GoogleReceipt
import app.analytics.IapAnalytics
import app.ui.binding.ErrorClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.services.ServiceLocator
import network.NetworkChecker
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers.io
import state.Canceled
import state.Failed
import state.Pending
import state.Purchased
import state.TimedOut
import state.ViewableInfo
import state.setValueOnMain
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * One BillingClient is built and registered here both as its purchase listener and as its
 * connection listener, so every purchase result and every disconnect arrives back in this class.
 */
class BillingRepository private constructor(private val application: Application) : PurchasesUpdatedListener,
    BillingClientStateListener {
    /**
     * Left unset until startBillingConnection runs; any earlier call that touches it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playStoreBillingClient: BillingClient
    /**
     * Receives the same list as subscriptionResults, but the clear methods reset the two at
     * different times: clearPurchaseState and clearSubscriptionState empty this one, and
     * clearConsumableState empties the other.
     */
    val subscriptionSkus = MutableLiveData<List<SkuDetails>>()
     val subscriptionResults = MutableLiveData<List<SkuDetails>>()
    /**
     * Holds the latest per-purchase outcome (Pending, Purchased, Failed or Canceled); each new
     * purchase result overwrites the one before, and null means nothing is in progress.
     */
    val entitlementState = MutableLiveData<ViewableInfo?>(null)
    /**
     * Maps a SKU to the offer ID chosen for it in launchBillingFlow; processPurchases treats a
     * purchase as consumable only when its first SKU has an entry here.
     */
    private val consumableSkuOfferIds = HashMap<String, String>()
    private val subscriptionSkuOfferIds = HashMap<String, String>()

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: BillingRepository? = null

        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside the lock stops two threads from each building one.
        fun getOrCreate(application: Application): BillingRepository {
            return instance ?: synchronized(this) {
                instance ?: BillingRepository(application).also { instance = it }
            }
        }
    }


     /**
      * Consumes the purchase so that it can be bought again; the receipt is sent only after Play
      * confirms the consumption in onConsumeResponse.
      */
     fun handleConsumablePurchasesAsync(purchase: Purchase) {
        Log.d("BillingRepository", "handleConsumablePurchasesAsync called")
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        playStoreBillingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            onConsumeResponse(purchase, billingResult, purchaseToken)
        }
    }
    /**
     * Receives the same non-subscription SKU list as inAppResults; clearPurchaseState empties this
     * one and clearConsumableState empties inAppResults.
     */
    val inAppSkus = MutableLiveData<List<SkuDetails>>()
    val inAppResults = MutableLiveData<List<SkuDetails>>()




    /**
     * Method is called when billing library reports a change in purchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {

        // purchaseCompleted becomes true for OK and ITEM_ALREADY_OWNED and false for a cancel or
        // any other error; a disconnect only triggers a reconnect and leaves the published state
        // untouched.
        when (billingResult.responseCode) {
            OK -> {
                setValueOnMain(purchaseCompleted, true)
                list?.let {
                    // processPurchases launches its own coroutine and returns at once, so the log
                    // lines below run before any receipt has been sent.
                    processPurchases(it)
                    Log.d("BillingRepository","BillingClient.BillingResponseCode.Ok purchases" )
                }
                Log.d("BillingRepository","BillingClient.BillingResponseCode.OK" )
            }
            SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
            }
            USER_CANCELED -> {
                Log.d("BillingRepository","BillingClient.BillingResponseCode.USER_CANCELED" )
                setValueOnMain(purchaseCompleted, false)
                setValueOnMain(entitlementState, Canceled())
                IapAnalytics.INSTANCE.trackPurchaseCanceled()
            }
            ITEM_ALREADY_OWNED -> {
                Log.d("BillingRepository","BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED" )
                setValueOnMain(purchaseCompleted, true)
                // The item is already owned, so this re-queries the existing purchases, which
                // restores them through processPurchasesWithoutRetry and updates restoreState.
                GlobalScope.launch(GlobalScope.coroutineContext) {
                    queryPurchasesAsync()
                }

            }
            else -> {
                // Handle any other error msgs
                setValueOnMain(purchaseCompleted, false)
                setValueOnMain(entitlementState, Failed())
                Log.i("BillingRepository", billingResult.debugMessage)
            }
        }
    }

    private fun onConsumeResponse(purchase: Purchase, billingResult: BillingResult, purchaseToken:String) {
        when (billingResult.responseCode) {
            OK -> {
                // The empty offer ID is not used: with isSubscription false, sendReceipt looks the
                // offer ID up in consumableSkuOfferIds instead.
                sendReceipt(purchase, "", isSubscription = false)
            }
            else -> {
                // Handle any other error msgs
                Log.w("BillingRepository", billingResult.debugMessage)
            }
        }
    }

    /**
     * The list is routed by the type of its first entry, so each query is expected to return SKUs
     * of a single type.
     */
    private fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<SkuDetails>?
    ) {

        Log.d("BillingRepository",billingResult.responseCode.toString())
        when (billingResult.responseCode) {
            OK -> {
                // An empty or null list returns early, so the LiveData fields keep their earlier
                // values.
                if (list.isNullOrEmpty())
                    return
                // "subs" is the value of BillingClient.SkuType.SUBS; any other type, in practice
                // "inapp", goes to the in-app fields.
                if (list[0].type == "subs") {
                    for (skuDetails in list) {
                        Log.d("BillingRepository","get subscription $skuDetails")
                    }
                    setValueOnMain(subscriptionSkus, list)
                    setValueOnMain(subscriptionResults, list)
                } else {
                    Log.d("BillingRepository","sku type is not subscription")
                    Log.d("BillingRepository","get production" + list[0])
                    Log.d("BillingRepository","get production" + list.size)
                    setValueOnMain(inAppSkus, list)
                    setValueOnMain(inAppResults, list)
                }
            }
            else -> {
                Log.d("BillingRepository",billingResult.debugMessage)
            }
        }
    }

    /**
     * Becomes true only when setup finishes with OK, and is reset to false by
     * endDataSourceConnections and clearSubscriptionState.
     */
    val billingReady = MutableLiveData<Boolean>(false)
    /**
     * Holds the combined outcome of a restore from processPurchasesWithoutRetry; null means no
     * restore has been reported.
     */
    val restoreState = MutableLiveData<ViewableInfo?>(null)

    // ========== Initialization ==========

    fun startBillingConnection() {
        // enablePendingPurchases is required so the client can build; calling this again replaces
        // the client without ending the previous one's connection.
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases()
            .setListener(this@BillingRepository).build()
        connectToPlayBillingService()
    }

    /**
     * Checks whether subscriptions are supported on the user's device.
     * Reconnects to the billing service if it is disconnected.
     */
     fun isSubscriptionSupported2(): Boolean {
        // Returns false when the service is disconnected, after starting a reconnect, so a caller
        // gets true only on a connected OK result.
        val billingResult =
            playStoreBillingClient.isFeatureSupported(FeatureType.SUBSCRIPTIONS)
        var succeeded = false
        when (billingResult.responseCode) {
            SERVICE_DISCONNECTED -> connectToPlayBillingService()
            OK -> succeeded = true
            else -> Log.w(
                "BillingRepository",
                "isSubscriptionSupported() error: ${billingResult.debugMessage}"
            )
        }
        return succeeded
    }


    /**
     * Begin Google Play Billing flow.
     */
    fun launchBillingFlow(activity: Activity, offerId: String, skuDetails: SkuDetails, isConsumable: Boolean) {
        // Both maps are emptied, so only the offer ID from the latest flow survives. For example,
        // launching SKU "a" with offer "x" as consumable leaves {a: x} here and an empty
        // subscription map.
        consumableSkuOfferIds.clear()
        subscriptionSkuOfferIds.clear()
        if (isConsumable) {
            consumableSkuOfferIds[skuDetails.sku] = offerId
            Log.d("BillingRepository", "put consumableSkuOfferIdMap Purchase : key ${skuDetails.sku}, value: $offerId")
        } else {
            subscriptionSkuOfferIds[skuDetails.sku] = offerId
            Log.d("BillingRepository", "put subscriptionSkuOfferIdMap Purchase: key ${skuDetails.sku}, value: $offerId")
        }

        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // The outcome is not returned here; Play delivers it later to onPurchasesUpdated.
        playStoreBillingClient.launchBillingFlow(activity, flowParams)

    }


    /**
     * Runs on an IO coroutine with its own SupervisorJob, so it is not cancelled with any caller's
     * scope. Each purchase uses only its first SKU, so each purchase must carry at least one.
     */
    fun processPurchases(purchases: List<Purchase>) = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
        Log.d("BillingRepository", "processPurchases called, purchase result $purchases")
        for (purchase in purchases) {
            when (purchase.purchaseState) {
                PurchaseState.PURCHASED -> {
                    // With {a: x} recorded, a purchase of "a" is consumed and later reported as
                    // non-subscription. Any SKU without an entry is sent as a subscription, with a
                    // null offer ID when the subscription map has no entry either.
                    if (consumableSkuOfferIds[purchase.skus[0]] != null) {
                        handleConsumablePurchasesAsync(purchase)
                    } else {
                        sendReceipt(purchase, subscriptionSkuOfferIds[purchase.skus[0]], isSubscription = true)
                    }
                }
                PurchaseState.PENDING -> {
                    Log.d("BillingRepository","Received a pending purchase of SKU: ${purchase.skus[0]}")
                    // handle pending purchases, e.g. confirm with users about the pending
                    // purchases, prompt them to complete it, etc.
                    setValueOnMain(entitlementState, Pending(purchase.skus[0]))
                }
                else -> setValueOnMain(entitlementState, Failed(purchase.skus[0]))
            }
        }
    }

    /**
     * Reports existing purchases to the backend without the retry policy used by sendReceipt, and
     * folds the outcomes into a single restoreState value.
     */
    fun processPurchasesWithoutRetry(purchases: List<Purchase>, isSubscription: Boolean) = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
        Log.d("BillingRepository", "processPurchasesWithoutRetry called")
        // An empty list or no network connection skips the backend entirely and reports Purchased.
        if (purchases.isNotEmpty() && NetworkChecker.isConnected(application)) {

            val resultList: LinkedBlockingQueue<ViewableInfo> = LinkedBlockingQueue()

            // Only PURCHASED entries reach the backend; PENDING and other states are counted in
            // the second loop below.
            for (purchase in purchases.filter {
                when (it.purchaseState) {
                    PurchaseState.PURCHASED -> true
                    else -> false
                }
            }) {

                // Subscriptions are always restored with an empty offer ID. For in-app purchases,
                // unacknowledged ones are sent as new receipts and acknowledged ones are restored,
                // and both read the offer ID saved under the purchase token by sendReceipt.
                if (isSubscription) {
                    ServiceLocator.getRestServices().rxInaAppPurchaseService.restoreGooglePurchase(
                        GoogleReceipt(
                            "",
                            purchase.orderId.toString(),
                            purchase.packageName,
                            purchase.skus[0], // This is one item in the getSkus array list
                            purchase.purchaseTime,
                            purchase.purchaseState,
                            "android mamo",
                            purchase.purchaseToken,
                            purchase.isAutoRenewing,
                            purchase.isAcknowledged,
                            isSubscription
                        )
                    )
                } else {
                    if (!purchase.isAcknowledged) {
                        val offerId = SharedPreferencesHelper.getOfferId(application, purchase.purchaseToken)

                        ServiceLocator.getRestServices().rxInaAppPurchaseService.sendGoogleReceipt(
                            GoogleReceipt(
                                offerId,
                                purchase.orderId.toString(),
                                purchase.packageName,
                                purchase.skus[0], // This is one item in the skus array list
                                purchase.purchaseTime,
                                purchase.purchaseState,
                                "android mamo",
                                purchase.purchaseToken,
                                purchase.isAutoRenewing,
                                purchase.isAcknowledged,
                                isSubscription
                            )
                        )
                    } else {
                        val offerId = SharedPreferencesHelper.getOfferId(application, purchase.purchaseToken)

                        ServiceLocator.getRestServices().rxInaAppPurchaseService.restoreGooglePurchase(
                            GoogleReceipt(
                                offerId,
                                purchase.orderId.toString(),
                                purchase.packageName,
                                purchase.skus[0], // This is one item in the skus array list
                                purchase.purchaseTime,
                                purchase.purchaseState,
                                "android mamo",
                                purchase.purchaseToken,
                                purchase.isAutoRenewing,
                                purchase.isAcknowledged,
                                isSubscription
                            )
                        )

                    }
                }.subscribeOn(io())
                    .timeout(1, TimeUnit.MINUTES)
                    .toSingle()
                        .subscribe({
                            resultList.add(Purchased())
                        }, {
                            // A call that takes longer than the one-minute timeout counts as
                            // TimedOut. Every other error is classified only for the log and
                            // counts as Failed.
                            when (it) {
                                is TimeoutException -> {
                                    resultList.add(TimedOut())
                                }
                                else -> {
                                    val errorType = ErrorClassifier.classifyError(
                                        it
                                    )
                                    Log.d(
                                        "BillingRepository",
                                        when (errorType) {
                                            is ErrorClassifier.ErrorType.ServerError -> "Restore fail: ServerError"
                                            is ErrorClassifier.ErrorType.ClientError -> "Restore fail: ClientError"
                                            else -> "Restore fail: $it"
                                        }
                                    )
                                    resultList.add(Failed())
                                }
                            }
                        })
            }

            // Adds one entry per non-PURCHASED purchase: Pending for PENDING, Failed for any other
            // state.
            for (purchase in purchases) {
                when (purchase.purchaseState) {
                    PurchaseState.PURCHASED -> {
                        // Already handled in the filter section above
                    }
                    PurchaseState.PENDING -> {
                        Log.d(
                            "BillingRepository",
                            "Received a pending purchase of SKU: ${purchase.skus[0]}"
                        )

                        // handle pending purchases, e.g. confirm with users about the pending
                        // purchases, prompt them to complete it, etc.
                        resultList.add(Pending())
                    }
                    else -> resultList.add(Failed())
                }
            }

            // Failed takes precedence over Pending, which takes precedence over Purchased. For
            // example, a queue holding Purchased and Pending yields Pending.
            setValueOnMain(restoreState, when {
                resultList.contains(Failed()) -> {
                    Failed()
                }
                resultList.contains(Pending()) -> {
                    Pending()
                }
                else -> {
                    Purchased()
                }
            })
        }
        else{
            setValueOnMain(restoreState, Purchased())
        }
    }

    /**
     * Query Google Play Billing for existing purchases.
     */
    fun queryPurchasesAsync() {
        Log.d("BillingRepository", "queryPurchasesAsync called")


        // The in-app query and restore always run. Subscriptions are queried only when the feature
        // check succeeds, and restored only when there are some: the in-app result stands else.
        GlobalScope.launch(GlobalScope.coroutineContext) {
            // This is the billing KTX suspend extension, not this class's method, and it waits
            // here for the INAPP result.
            val purchasesResult = playStoreBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
            Log.d("BillingRepository", "queryPurchasesAsync INAPP results: ${purchasesResult.purchasesList.size}")
            val result = purchasesResult.purchasesList

            processPurchasesWithoutRetry(result, isSubscription = false)

            // The in-app restore above has already started, so two processPurchasesWithoutRetry
            // calls can each write restoreState, and the later write stands.
            if (isSubscriptionSupported2()) {
                val purchasesResult = playStoreBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                val subResult = purchasesResult.purchasesList
                if (subResult.isNotEmpty()) {
                    // Only the first subscription's auto-renew flag is stored.
                    SharedPreferencesHelper.setAutoRenewing(application, subResult[0].isAutoRenewing)

                    processPurchasesWithoutRetry(subResult, isSubscription = true)
                }
            }
        }
    }

    /**
     * Method to query Google Play Billing System for skus in a specific section (in-app or subs)
     */
    fun querySkuDetailsAsync(@BillingClient.SkuType billingType: String, skuList: List<String>) {
        // The answer arrives on onSkuDetailsResponse, which picks the target LiveData fields by
        // the returned SKU type.
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(billingType).build()
        Log.d("BillingRepository", "querySkuDetailsAsync for $skuList")
        playStoreBillingClient.querySkuDetailsAsync(
            params
        ) { billingResult, list -> onSkuDetailsResponse(billingResult, list) }

    }

    /**
     * Both branches build the same receipt and differ only in the source of the offer ID. The
     * resulting observable is shared by the retry and subscription chain below.
     */
    private fun sendReceipt(purchase: Purchase, offerId: String?, isSubscription: Boolean) {

        if (isSubscription) {
            // A missing subscription offer ID becomes an empty string, so the receipt always has a
            // non-null offer ID.
            val consumableSkuOfferId = offerId ?: ""

            val googleReceipt=  GoogleReceipt(
                consumableSkuOfferId,
                purchase.orderId.toString(),
                purchase.packageName,
                purchase.skus[0], // This is one item in the skus array list
                purchase.purchaseTime,
                purchase.purchaseState,
                "android mamo",
                purchase.purchaseToken,
                purchase.isAutoRenewing,
                purchase.isAcknowledged,
                isSubscription
            )
            Log.d("BillingRepository", "send receipt svod:" + googleReceipt)

            googleReceipt.let {
                ServiceLocator.getRestServices().rxInaAppPurchaseService.sendGoogleReceipt(
                    it
                )
            }
        } else {

            // Reads the offer ID from the map filled in launchBillingFlow, defaulting to an empty
            // string.
            val consumableSkuOfferId = consumableSkuOfferIds[purchase.skus[0]] ?: ""
            // Saves the offer ID under the purchase token, so a later restore of this purchase can
            // send the same offer ID through SharedPreferencesHelper.getOfferId.
            SharedPreferencesHelper.saveOfferId(application, purchase.purchaseToken, consumableSkuOfferId)

            Log.d("BillingRepository","consumableSkuOfferId is $consumableSkuOfferId")

            val googleReceipt=  GoogleReceipt(
                consumableSkuOfferId,
                purchase.orderId.toString(),
                purchase.packageName,
                purchase.skus[0], // This is one item in the skus array list
                purchase.purchaseTime,
                purchase.purchaseState,
                "android mamo",
                purchase.purchaseToken,
                purchase.isAutoRenewing,
                purchase.isAcknowledged,
                isSubscription
            )
            Log.d("BillingRepository", "send receipt tvod:" + googleReceipt)

            googleReceipt.let {
                ServiceLocator.getRestServices().rxInaAppPurchaseService.sendGoogleReceipt(
                    it
                )
            }
        }.subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            // Retry up to four times, three seconds apart, while the error is retryable
            .retryWhen { observable ->
                observable
                    .take(4)
                    .delay(3, TimeUnit.SECONDS)
                    .map { throwable ->
                        filterRetryableError(
                            throwable
                        )
                    }
            }
            .subscribe(
                {
                    // Runs on the main thread because of observeOn, and marks the first SKU as
                    // Purchased.
                    setValueOnMain(
                        entitlementState,
                        Purchased(purchase.skus[0])
                    )
                }, {
                    // This is reached when filterRetryableError rethrows a non-retryable error,
                    // which ends the retry stream with that error.
                    onEntitlementFailure(purchase, it)
                }, {
                    // Completion follows success. It also happens when take(4) ends the retry
                    // stream after four retryable errors, and retryWhen then completes rather than
                    // failing.
                    onEntitlementComplete(purchase)
                }
            )
    }

    /**
     * Classifies the error only to choose the log text; the published state is Failed for the
     * first SKU whatever the error type.
     */
    private fun onEntitlementFailure(
        purchase: Purchase,
        throwable: Throwable
    ) {
        val errorType = ErrorClassifier.classifyError(throwable)
        Log.d(
            "BillingRepository", when (errorType) {
                is ErrorClassifier.ErrorType.ServerError -> "Entitlement fail: ServerError"
                is ErrorClassifier.ErrorType.ClientError -> "Entitlement fail: ClientError"
                else -> "Entitlement fail: $throwable"
            }
        )
        setValueOnMain(
            entitlementState,
            Failed(purchase.skus[0])
        )
        Log.d("BillingRepository","Entitlement fail: $errorType")
    }

    private fun onEntitlementComplete(
        purchase: Purchase
    ) {
        // A completion without a prior Purchased state means the retries ran out, so it is
        // reported as Failed.
        if (entitlementState.value !is Purchased) {
            // Retry some number of times fails
            Log.d("BillingRepository","onComplete, with retry fail")
            setValueOnMain(
                entitlementState,
                Failed(purchase.skus[0])
            )
        }
    }

    /**
     * Decides inside retryWhen's map whether to retry: returning the throwable lets the delayed
     * retry go ahead, and throwing it ends the stream with an error.
     */
    private fun filterRetryableError(
        throwable: Throwable
    ): Throwable {
        val errorType = ErrorClassifier.classifyError(throwable)

        val state = when {

            // Only a server error while the network is connected is retried; a client error or an
            // offline device fails at once.
            errorType is ErrorClassifier.ErrorType.ServerError && NetworkChecker.isConnected(
                application
            ) -> {
                throwable
            }

            else -> {
                throw throwable
            }
        }

        return state
    }

    /**
     * Currently only builds the client and connects.
     */
    fun startDataSourceConnections() {
        Log.d("BillingRepository", "startDataSourceConnections")
        startBillingConnection()
    }


    /**
     * Called when the BillingClient setup has finished.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // On any non-OK result, billingReady keeps its false value and only the debug message is
        // logged.
        when (billingResult.responseCode) {
            OK -> {
                Log.d("BillingRepository", "onBillingSetupFinished successfully")
                setValueOnMain(billingReady, true)
            }
            else -> {
                Log.d("BillingRepository", billingResult.debugMessage)
            }
        }
    }

    /**
     * The BillingClient is disconnected from Google Play
     */
    override fun onBillingServiceDisconnected() {
        Log.d("BillingRepository", "onBillingServiceDisconnected")
        // Reconnects immediately, without any delay; connectToPlayBillingService starts a
        // connection only while the client is not ready.
        connectToPlayBillingService()

    }

    /**
     * Resets the SKU lists used to show products and the purchase outcome fields, but leaves
     * restoreState and billingReady as they are.
     */
    fun clearPurchaseState() {
        setValueOnMain(subscriptionSkus, emptyList())
        setValueOnMain(inAppSkus, emptyList())
        setValueOnMain(entitlementState, null)
        setValueOnMain(purchaseCompleted, null)
    }

    /**
     * Sets billingReady to false without ending the connection, so it stays false until the next
     * OK from onBillingSetupFinished.
     */
    fun clearSubscriptionState() {
        setValueOnMain(subscriptionSkus, emptyList())
        setValueOnMain(billingReady, false)
        setValueOnMain(restoreState, null)
    }

    /**
     * Resets the result lists and purchase outcome fields; subscriptionSkus and inAppSkus keep
     * their values.
     */
    fun clearConsumableState() {
        setValueOnMain(purchaseCompleted, null)
        setValueOnMain(entitlementState, null)
        setValueOnMain(subscriptionResults, emptyList())
        setValueOnMain(inAppResults, emptyList())
    }

    /**
     * Three-state: null means no purchase outcome yet, true means Play reported OK or already
     * owned, and false means canceled or another error.
     */
    val purchaseCompleted = MutableLiveData<Boolean?>(null)

    /**
     * Starts a connection to the billing service if the client is not ready yet.
     * Returns true when a connection attempt was started.
     */
    fun connectToPlayBillingService(): Boolean {
        Log.d("BillingRepository", "connectToPlayBillingService")
        // Returns true only when a new connection attempt was started; the result of that attempt
        // arrives later in onBillingSetupFinished.
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

     /**
      * Ends the client connection but keeps the client object, so connectToPlayBillingService can
      * start a connection on it again.
      */
     fun endDataSourceConnections() {
            playStoreBillingClient.endConnection()

            // reset the billing ready state live data.
            setValueOnMain(billingReady, false)
            Log.d("BillingRepository","endDataSourceConnections")
    }
}
