// Stand-in for the unserved Play Billing library (com.android.billingclient.api, the API of
// versions 5 to 7 with its ktx suspend forms): what BillingManager calls. There is no Play store
// here, so the client connects at once, knows each queried product by id and type only (no
// prices: callers keep their server's price) and ANSWERS UNPAID: every billing flow ends with
// USER_CANCELED and no purchase, and the purchase history stays empty.
//
// TEST SWITCH: BillingClient.testPaid (false in the app). Only test code may set it to true.
// Then a billing flow ends with one purchase of the chosen product, reported to the
// PurchasesUpdatedListener with an originalJson naming productId, orderId and purchaseToken
// (purchaseState 0, purchased); the purchase joins the history, and acknowledging or consuming
// its token succeeds (consuming once).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID

class BillingClient private constructor(
    private val context: Context,
    private val listener: PurchasesUpdatedListener?
) {

    companion object {
        /** See the file's top: only tests set this, to make billing flows end paid. */
        @JvmStatic
        var testPaid = false

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }

    annotation class BillingResponseCode {
        companion object {
            const val FEATURE_NOT_SUPPORTED = -2
            const val SERVICE_DISCONNECTED = -1
            const val OK = 0
            const val USER_CANCELED = 1
            const val DEVELOPER_ERROR = 5
            const val ITEM_NOT_OWNED = 8
        }
    }

    annotation class ProductType {
        companion object {
            const val INAPP = "inapp"
            const val SUBS = "subs"
        }
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        /** Pending purchases never arise here; kept for the call. */
        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(context.applicationContext, listener)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Purchases made through this client (paid test mode only), and the tokens consumed. */
    private val purchases = mutableListOf<Purchase>()
    private val consumedTokens = mutableSetOf<String>()

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        mainHandler.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    /** Product details ("fff", FeatureType.PRODUCT_DETAILS) is the one feature offered. */
    fun isFeatureSupported(feature: String): BillingResult = BillingResult(
        if (feature == "fff") BillingResponseCode.OK else BillingResponseCode.FEATURE_NOT_SUPPORTED
    )

    /** Opens the flow for the first product; its end reaches the listener on the main thread. */
    @Suppress("UNUSED_PARAMETER")
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.productDetailsParamsList.firstOrNull()?.productDetails
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR)
        mainHandler.post {
            if (testPaid) {
                val purchase = makePurchase(details)
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            } else {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    private fun makePurchase(details: ProductDetails): Purchase {
        val token = UUID.randomUUID().toString()
        val json = JSONObject()
            .put("orderId", "GPA." + UUID.randomUUID())
            .put("packageName", context.packageName)
            .put("productId", details.productId)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", token)
            .put("quantity", 1)
            .put("acknowledged", false)
        val purchase = Purchase(json.toString(), token, details.productType)
        synchronized(purchases) { purchases.add(purchase) }
        return purchase
    }

    internal fun productDetails(params: QueryProductDetailsParams): List<ProductDetails> =
        params.productList.map { ProductDetails(it.productId, it.productType) }

    internal fun purchaseHistory(params: QueryPurchaseHistoryParams): List<PurchaseHistoryRecord> =
        synchronized(purchases) {
            purchases.filter { it.productType == params.productType }
                .map { PurchaseHistoryRecord(it.originalJson, it.purchaseToken) }
        }

    /** OK for a token of a purchase made here and not consumed, else ITEM_NOT_OWNED. */
    internal fun acknowledge(token: String?): BillingResult = synchronized(purchases) {
        BillingResult(if (owns(token)) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
    }

    internal fun consume(token: String?): BillingResult = synchronized(purchases) {
        if (owns(token)) {
            consumedTokens.add(token!!)
            BillingResult(BillingResponseCode.OK)
        } else {
            BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
        }
    }

    private fun owns(token: String?) = token !in consumedTokens && purchases.any { it.purchaseToken == token }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}
