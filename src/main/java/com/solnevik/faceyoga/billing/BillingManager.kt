/*
 * Wraps a Google Play Billing client as one shared instance per context. It looks up store details
 * for a list of products and attaches them to each product, and it starts purchase flows. After a
 * purchase it consumes in-app products or acknowledges other types, retrying on failure.
 * launchBilling stores the callback and the chosen product details in fields. The purchase
 * listener later reads both fields when the store reports a result. Every public entry point first
 * checks that the client is connected: if not, it starts a connection and returns early instead of
 * waiting for it.
 */
package com.solnevik.faceyoga.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.solnevik.core.utils.SingletonHolder
import com.solnevik.core.utils.ext.toast
import com.solnevik.keyboard.model.PayProductModel
import com.solnevik.keyboard.util.RLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingManager(private val context: Context) {
    /**
     * Holds the product last passed to launchBilling; the purchase listener reads its productType
     * to choose between consume and acknowledge.
     */
    var productDetails: ProductDetails? = null

    companion object : SingletonHolder<BillingManager, Context>(::BillingManager) {
        /**
         * Error kinds passed to onError: LAUNCH means the purchase flow could not start, BILLING
         * means the listener got a non-OK result, and CONSUME means handlePurchase gave up.
         */
        const val TYPE_ERROR_LAUNCH = 0
        const val TYPE_ERROR_BILLING = 1
        const val TYPE_ERROR_CONSUME = 2
    }

    /**
     * The listener is attached here once, so every purchase result from the store goes through
     * this block and then to whatever billingCallback is set at that moment.
     */
    private val builder: BillingClient.Builder = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null
            ) {
                CoroutineScope(Dispatchers.Main).launch {
                    // Only the first purchase in the list is reported and completed; any others
                    // are ignored.
                    val purchase = purchases[0]
                    billingCallback?.onBillingSuccess(purchase.originalJson)
                    // If productDetails or its type is null, a null type is passed, not the
                    // default, so handlePurchase takes the acknowledge branch.
                    val isConsume = handlePurchase(
                        purchase.purchaseToken,
                        purchase.originalJson,
                        productDetails?.productType
                    )
                    if (isConsume) {
                        billingCallback?.onConsumeSuccess(purchase.originalJson)
                    } else {
                        billingCallback?.onError(TYPE_ERROR_CONSUME, null, purchase.originalJson)
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                billingCallback?.onCancel(null)
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                // Starts a new connection, then still reports the failure, so the caller has to
                // retry the purchase itself.
                init()
                billingCallback?.onError(TYPE_ERROR_BILLING, billingResult, null)
            } else {
                billingCallback?.onError(
                    TYPE_ERROR_BILLING,
                    billingResult,
                    null
                )
            }
        }
        .enablePendingPurchases()

    /**
     * The client is built on first access, which happens in the first call to init or
     * checkClientState.
     */
    internal val billingClient: BillingClient by lazy {
        builder.build()
    }

    /**
     * Counts reconnects after the service disconnects; nothing resets it.
     */
    var initRetryCount = 0

    var billingCallback: OnBillingCallback? = null

    /**
     * Does nothing when already connected. Otherwise it starts the asynchronous connection, so
     * callers cannot use the client right after this returns.
     */
    fun init() {
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {}

                        else -> {}
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // Retries are scheduled while the count is 0 through 10, so up to 11
                    // reconnects happen, each after a 4000 ms delay.
                    if (initRetryCount > 10) return
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(4000)

                        // Switches back to the main thread before reconnecting and counting.
                        withContext(Dispatchers.Main) {
                            init()
                            initRetryCount++
                        }
                    }
                }
            })
        }
    }

    /**
     * Shared by every handlePurchase call and set back to zero only when it gives up.
     */
    private var retryHandlePurchaseCount = 0


    interface OnBillingCallback {
        fun onBillingSuccess(originalJson: String?)
        fun onConsumeSuccess(originalJson: String?)
        fun onError(type: Int, billingResult: BillingResult?, originalJson: String?)
        fun onCancel(originalJson: String?)
    }

    /**
     * 查询商品
     */
    suspend fun processPurchases(products: List<PayProductModel>?): List<PayProductModel>? {
        // In every early exit the input list is returned unchanged, so callers always get their
        // list back, with or without details attached.
        if (products.isNullOrEmpty()) return products
        if (!checkClientState()) return products
        // If the feature check fails, a toast is shown and no query is made.
        if (billingClient.isFeatureSupported("fff").responseCode != BillingClient.BillingResponseCode.OK) {
            toast("您的Google服务版本已过时，请升级Google服务")
            return products
        }
        val productListINAPP: MutableList<QueryProductDetailsParams.Product> = arrayListOf()
        val productListSUBS: MutableList<QueryProductDetailsParams.Product> = arrayListOf()
        // Products are split by isSubs into one query per product type. A null goodsId throws
        // here.
        products.forEach { payProduct ->
            if (payProduct.isSubs()) {
                productListSUBS.add(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(payProduct.goodsId!!)
                        .setProductType(BillingClient.ProductType.SUBS).build()
                )
            } else {
                productListINAPP.add(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(payProduct.goodsId!!)
                        .setProductType(BillingClient.ProductType.INAPP).build()
                )
            }
        }
        // The results of both queries are gathered into one list; an empty or null detail list
        // from a query adds nothing.
        val details: MutableList<ProductDetails> = arrayListOf()
        if (productListINAPP.isNotEmpty()) {
            val params = QueryProductDetailsParams.newBuilder().setProductList(productListINAPP)
                .build()
            val queryProductDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(
                    params
                )
            }
            queryProductDetailsResult.productDetailsList.let {
                if (!it.isNullOrEmpty()) {
                    details.addAll(it)
                }
            }
        }
        if (productListSUBS.isNotEmpty()) {
            val params = QueryProductDetailsParams.newBuilder().setProductList(productListSUBS)
                .build()
            val queryProductDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(
                    params
                )
            }
            queryProductDetailsResult.productDetailsList.let {
                if (!it.isNullOrEmpty()) {
                    details.addAll(it)
                }
            }
        }
        // If neither query returned details, a toast is shown and the list comes back unchanged.
        if (details.isEmpty()) {
            toast("未查询到可供购买的商品，请检查网络")
            return products
        }
        // Matches details to products by comparing productId with goodsId. Every product with the
        // same goodsId gets the same details, and a product with no match keeps the value it had.
        details.forEach { productDetails ->
            products.forEach {
                if (productDetails.productId == it.goodsId) {
                    it.productDetails = productDetails
                }
            }
        }
        return products;
    }

    suspend fun launchBilling(
        activity: Activity?,
        productDetails: ProductDetails?,
        callback: OnBillingCallback?
    ) {
        // The callback and product are stored before the connection check, so the listener has
        // them even if this call returns early.
        if (productDetails == null) return
        this.billingCallback = callback
        this.productDetails = productDetails
        if (!checkClientState()) return
        // Only in-app history is checked, because queryPurchase defaults to INAPP.
        val purchases = queryPurchase()
        if (purchases != null) {
            // If a returned record's first product is this product, the record is consumed or
            // acknowledged and reported through the callback. The flow is then not launched.
            purchases.firstOrNull { TextUtils.equals(it.products[0], productDetails.productId) }
                ?.apply {
                    val isConsume =
                        handlePurchase(this.purchaseToken, this.originalJson, productDetails.productType)
                    if (isConsume) {
                        billingCallback?.onConsumeSuccess(this.originalJson)
                    } else {
                        billingCallback?.onError(TYPE_ERROR_CONSUME, null, this.originalJson)
                    }
                    return
                }
        }
        withContext(Dispatchers.Main) {
            try {
                val productDetailsParamsList = if (productDetails.productType == BillingClient.ProductType.INAPP) {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                } else {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
                        .build()
                }
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParamsList))
                    .build()
                // A null activity throws here; the catch below reports it as a LAUNCH error with
                // no result. An OK result only means the flow opened, and the outcome arrives
                // later in the listener.
                val billingResult = billingClient.launchBillingFlow(activity!!, billingFlowParams)
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    billingCallback?.onError(TYPE_ERROR_LAUNCH, billingResult, null)
                }
            } catch (e: Exception) {
                RLog.log(" bill error: ${e.printStackTrace()}")
                billingCallback?.onError(TYPE_ERROR_LAUNCH, null, null)
            }
        }
    }

    /**
     * 查询已支付的订单
     */
    suspend fun queryPurchase(@BillingClient.ProductType type: String = BillingClient.ProductType.INAPP): List<PurchaseHistoryRecord>? {
        // Returns null only when the client is not connected; otherwise it returns a list, which
        // may be empty.
        if (!checkClientState()) return null
        val purchase = withContext(Dispatchers.IO) {
            return@withContext billingClient.queryPurchaseHistory(
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(type)
                    .build()
            );
        }
        val historyRecords = arrayListOf<PurchaseHistoryRecord>()
        try {
            purchase.purchaseHistoryRecordList?.let {
                if (it.isNotEmpty()) {
                    it.forEach { tPurchase ->
                        val json = JSON.parseObject(tPurchase.originalJson)
                        // Keeps only records whose original JSON has purchaseState equal to 1.
                        if (json.containsKey("purchaseState") && json.getIntValue("purchaseState") == 1) {
                            historyRecords.add(tPurchase)
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
        return historyRecords
    }

    /**
     * 发货是个网络请求 可能会失败 重试机制
     */
    suspend fun handlePurchase(
        token: String?,
        originalJson: String?,
        @BillingClient.ProductType type: String? = BillingClient.ProductType.INAPP
    ): Boolean {
        val result: BillingResult
        // Any type other than INAPP, including null, is acknowledged; INAPP purchases are consumed
        // so they can be bought again.
        if (type != BillingClient.ProductType.INAPP) { //非消耗性商品
            result = withContext(Dispatchers.IO) {
                return@withContext billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
                )
            }
        } else {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
            val consumeResult = withContext(Dispatchers.IO) {
                billingClient.consumePurchase(consumeParams)
            }
            result = consumeResult.billingResult
        }
        // 成功
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            return true
        }
        // Each failure raises the counter and calls this method again. Starting from 0, the sixth
        // failed attempt sees a count of 5, resets it and returns false. That is one attempt plus
        // five retries.
        if (retryHandlePurchaseCount > 4) {
            retryHandlePurchaseCount = 0
            return false
        }
        // 非成功回调的本地失败 则重试5次
        retryHandlePurchaseCount++
        return handlePurchase(token, originalJson, type)
    }

    /**
     * When not connected, it starts a connection and returns false at once, so the caller's
     * current operation is dropped rather than delayed.
     */
    private fun checkClientState(): Boolean {
        val ready = billingClient.isReady
        if (!ready) {
            init()
            return false;
        }
        return true;
    }
}
