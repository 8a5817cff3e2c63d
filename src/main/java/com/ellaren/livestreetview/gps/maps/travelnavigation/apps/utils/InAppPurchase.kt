/*
 * Wraps a BillingClient for one product type, passed in as billingType. It connects as soon as it
 * is constructed, restores purchases that are already owned, starts purchase flows and
 * acknowledges purchases. It stores in-app ownership in BillingPreferences and then restarts
 * MainActivity. The billingClient field and the pendingNavigation flag are shared by these paths.
 * pendingNavigation tells a purchase just made through the flow apart from a restored one, so that
 * only a fresh purchase restarts MainActivity. Several paths cast context to Activity, so the
 * context must be an Activity.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * billingType is passed unchanged as the product type to the purchase queries and the billing
 * flow. It is also compared against "inapp" and "subs", and only "inapp" leads to a stored status
 * in BillingPreferences.
 */
class InAppPurchase(private val context: Context, val billingType: String) : PurchasesUpdatedListener {
    /**
     * Declared as var because purchaseProducts replaces the client when it is not ready. Callbacks
     * read the field when they run, so they use whichever client is current at that moment.
     */
    private var billingClient: BillingClient
    /**
     * Set to true only by onPurchasesUpdated and reset to false at the end of handlePurchases. The
     * restore paths set it to false, so a purchase that was acknowledged earlier updates the
     * status without navigating.
     */
    private var pendingNavigation = false

    // A screen that listens is told the connection result even when it comes during init.
    private var listener: BillingListener? = context as? BillingListener
    /**
     * One listener instance serves every acknowledgement. Each successful acknowledgement stores
     * the status and navigates, so acknowledging two purchases starts MainActivity twice.
     */
    private val acknowledgeListener =
        AcknowledgePurchaseResponseListener { billingResult ->
            onAcknowledgeResult(billingResult)
        }

    init {
        billingClient =
            BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build(),
                )
                .build()
        billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        CoroutineScope(Dispatchers.IO).launch {
                            val queryPurchasesParams =
                                QueryPurchasesParams.newBuilder().setProductType(billingType).build()
                            billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
                                if (billingResult.responseCode == BillingResponseCode.OK) {
                                    // Restored purchases take the handlePurchases path with
                                    // navigation off. Unacknowledged ones are still acknowledged,
                                    // and onAcknowledgeResult navigates regardless of the flag.
                                    if (!purchasesList.isNullOrEmpty()) {
                                        pendingNavigation = false
                                        handlePurchases(purchasesList)
                                    } else {
                                        // An empty owned list clears the stored in-app status. For
                                        // subs nothing is stored; the result is only logged.
                                        if (billingType == "inapp") {
                                            BillingPreferences.setAppBillingStatus(false, context)
                                            Log.i("appBilling", "AppBilling empty (init)")
                                        }
                                        if (billingType == "subs") {
                                            Log.i("appBilling", "Subscription false (init)")
                                        }
                                    }
                                }
                            }
                        }
                        // This is reported right after the query is launched, so a listener sees
                        // true before any owned purchase has been processed.
                        listener?.onBillingConnectionResult(true)
                    } else {
                        listener?.onBillingConnectionResult(false)
                    }
                }

                // No reconnect is tried here; purchaseProducts builds a fresh client the next time
                // it finds this one not ready.
                override fun onBillingServiceDisconnected() {
                    listener?.onBillingConnectionResult(false)
                }
            },
        )
    }

    /**
     * Only an OK result is acted on. Any other response code is dropped without a log or status
     * change.
     */
    private fun onAcknowledgeResult(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Log.i("appBilling", "AcknowledgePurchaseResponseListener OK")
            if (billingType == "inapp") {
                BillingPreferences.setAppBillingStatus(true, context)
                Log.i("appBilling", "AppBilling active (ack)")
            }
            if (billingType == "subs") {
                Log.i("appBilling", "Subscription active (ack)")
            }
            showToast("Item Purchased")
            Log.i("appBilling", "Navigating to MainActivity after ack")
            navigateToMain()
        }
    }

    /**
     * Runs on the IO dispatcher from purchaseProducts and suspends on the queryProductDetails
     * extension. All the given IDs are queried, but only the first returned ProductDetails is
     * offered. For example, with ["a","b"] the flow shows whichever detail comes first in the
     * result list.
     */
    private suspend fun launchBillingFlow(productIds: List<String>) {
        val productList =
            productIds.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(billingType)
                    .build()
            }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)
        // Switches to the main dispatcher before calling launchBillingFlow, which takes the
        // Activity.
        withContext(Dispatchers.Main) {
            if (productDetailsResult.billingResult.responseCode == BillingResponseCode.OK) {
                val productDetailsList = productDetailsResult.productDetailsList
                if (!productDetailsList.isNullOrEmpty()) {
                    val productDetails = productDetailsList[0]
                    val productDetailsParamsList =
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .also { params ->
                                    if (billingType == "subs") {
                                        // For subs, the first offer's token is used. If there are
                                        // no offers, no token is set on the params.
                                        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { offerToken ->
                                            params.setOfferToken(offerToken)
                                        }
                                    }
                                }
                                .build(),
                        )

                    val contextBilling =
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()

                    billingClient.launchBillingFlow(context as Activity, contextBilling)
                } else {
                    showToast("Purchase item not found")
                }
            } else {
                showToast("Error: ${productDetailsResult.billingResult.debugMessage}")
            }
        }
    }

    /**
     * Posting through runOnUiThread starts the activity on the UI thread whatever thread the
     * acknowledgement callback ran on.
     */
    private fun navigateToMain() {
        (context as Activity).runOnUiThread {
            startMainActivity()
        }
    }

    private fun startMainActivity() {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the current task, so Back from MainActivity
        // does not return to the purchase screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Used only for the ITEM_ALREADY_OWNED re-query. Navigation is switched off, so owned,
     * acknowledged purchases just restore the status.
     */
    private fun onPurchasesQueried(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>,
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchasesList.isNotEmpty()) {
            pendingNavigation = false
            handlePurchases(purchasesList)
        }
    }

    // The message is not shown to the user.
    private fun showToast(message: String) {
        (context as Activity).runOnUiThread {
            doNothing()
        }
    }

    /**
     * Empty body, which is what makes showToast have no visible effect.
     */
    private fun doNothing() {
    }

    /**
     * Called by the BillingClient when a flow started by launchBillingFlow ends, or when purchases
     * change.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // Raising the flag lets a purchase that arrives already acknowledged still navigate
            // inside handlePurchases.
            pendingNavigation = true
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item is answered by re-reading the owned purchases of this type,
            // not by treating it as a new purchase.
            val queryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(billingType).build()
            billingClient.queryPurchasesAsync(queryPurchasesParams) { result, purchasesList ->
                onPurchasesQueried(result, purchasesList)
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            showToast("Purchase Canceled")
        } else {
            showToast("Error: ${billingResult.debugMessage}")
        }
    }

    /**
     * Always queries the "inapp" type, whatever billingType is. Only the first returned product is
     * reported. The callback is never invoked when the list is empty or the response is not OK;
     * the error goes only to showToast.
     */
    fun fetchProductPrice(
        skuList: List<String>,
        callback: ProductPriceCallback,
    ) {
        val productList =
            skuList.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType("inapp")
                    .build()
            }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        // The query runs on IO and the callback is invoked on the main dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)
            withContext(Dispatchers.Main) {
                if (productDetailsResult.billingResult.responseCode == BillingResponseCode.OK) {
                    val productDetails = productDetailsResult.productDetailsList?.firstOrNull()
                    productDetails?.let {
                        // A product without one-time offer details reports its price as an empty
                        // string.
                        val priceCurrency = productDetails.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
                        val productName = productDetails.title
                        callback.onProductPriceFetched(ProductInfo(productName, priceCurrency))
                    }
                } else {
                    showToast("Error: ${productDetailsResult.billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Public, and also called from the init restore and the update callbacks. The flag is read for
     * each purchase and reset only after the loop, so with the flag raised, two acknowledged
     * purchases call navigateToMain twice.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Status and navigation for an unacknowledged purchase come later, in
                // onAcknowledgeResult, once the acknowledgement succeeds.
                if (!purchase.isAcknowledged) {
                    val acknowledgParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(acknowledgParams, acknowledgeListener)
                } else {
                    if (billingType == "inapp") {
                        BillingPreferences.setAppBillingStatus(true, context)
                        Log.i("appBilling", "AppBilling restored (handle purchased)")
                    }
                    if (billingType == "subs") {
                        Log.i("appBilling", "Subscription restored (handle purchased)")
                    }
                    if (pendingNavigation) {
                        Log.i("appBilling", "Navigating to MainActivity (already acked new purchase)")
                        navigateToMain()
                    }
                }
            } else if (purchase.purchaseState == 2) {
                // This branch changes no stored status and neither acknowledges nor navigates.
                showToast("Purchase is Pending. Please complete Transaction")
            } else if (purchase.purchaseState == 0) {
                // Here the stored in-app status is cleared; subs purchases change nothing.
                if (billingType == "inapp") {
                    BillingPreferences.setAppBillingStatus(false, context)
                }
                if (billingType == "subs") {
                }
                showToast("Purchase Status Unknown")
            }
        }
        // The reset runs while acknowledgements may still be in flight. That does not matter
        // because the acknowledgement path never checks the flag.
        pendingNavigation = false
    }

    /**
     * When the client is ready, the flow starts at once on IO. Otherwise a new client is built and
     * connected, and the flow starts only if setup succeeds. Setup errors go only to showToast,
     * and a disconnect is ignored.
     */
    fun purchaseProducts(productIds: List<String>) {
        if (billingClient.isReady) {
            CoroutineScope(Dispatchers.IO).launch {
                launchBillingFlow(productIds)
            }
        } else {
            // The replacement client keeps this object as its purchases listener, so flow results
            // still reach onPurchasesUpdated.
            billingClient =
                BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build(),
                    )
                    .build()

            billingClient.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingResponseCode.OK) {
                            CoroutineScope(Dispatchers.IO).launch {
                                launchBillingFlow(productIds)
                            }
                        } else {
                            showToast("Error: ${billingResult.debugMessage}")
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                },
            )
        }
    }

    /**
     * The init connection callback reads the field when it fires, so a listener set here receives
     * that result only if it arrives afterwards.
     */
    fun setBillingListener(listener: BillingListener) {
        this.listener = listener
    }
}
