// Stand-in for the unserved Play Billing library (com.android.billingclient.api): results,
// products and purchases as BillingManager and PayProductModel read them.
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int) {
    override fun toString() = "BillingResult(responseCode=$responseCode)"
}

/**
 * A product known by id and type. The stand-in knows no prices or offers, so both offer fields
 * are null and callers fall back to the price their server gives.
 */
class ProductDetails internal constructor(val productId: String, val productType: String) {
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? = null
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null

    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)

    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val formattedPrice: String, val recurrenceMode: Int)

    annotation class RecurrenceMode {
        companion object {
            const val INFINITE_RECURRING = 1
        }
    }
}

/** A purchase: its Play JSON and token. */
class Purchase internal constructor(
    val originalJson: String,
    val purchaseToken: String,
    internal val productType: String
)

/** A purchase in the history: its JSON, token and product ids. */
class PurchaseHistoryRecord internal constructor(val originalJson: String, val purchaseToken: String) {
    val products: List<String>
        get() = listOf(org.json.JSONObject(originalJson).getString("productId"))
}

class ProductDetailsResult internal constructor(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

class PurchaseHistoryResult internal constructor(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)

class ConsumeResult internal constructor(val billingResult: BillingResult, val purchaseToken: String?)
