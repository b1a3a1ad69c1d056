// Stand-in for the unserved Play Billing library (com.android.billingclient.api): the parameter
// objects BillingManager builds for queries, the billing flow and finishing a purchase.
package com.android.billingclient.api

/**
 * Each builder here only stores what it is given, and build() checks nothing. Play Billing's
 * builders instead throw IllegalArgumentException for an empty product list, a product with no id
 * or type, an empty billing-flow list or a missing purchase token. In this stub an unset id or
 * type stays an empty string and an unset token stays null.
 */
class QueryProductDetailsParams private constructor(internal val productList: List<Product>) {

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList }

        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(productList)
    }

    class Product private constructor(internal val productId: String, internal val productType: String) {

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }

        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String): Builder = apply { this.productId = productId }

            fun setProductType(productType: String): Builder = apply { this.productType = productType }

            fun build(): Product = Product(productId, productType)
        }
    }
}

class QueryPurchaseHistoryParams private constructor(internal val productType: String) {

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    class Builder internal constructor() {
        private var productType = ""

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build(): QueryPurchaseHistoryParams = QueryPurchaseHistoryParams(productType)
    }
}

class BillingFlowParams private constructor(internal val productDetailsParamsList: List<ProductDetailsParams>) {

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    class Builder internal constructor() {
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder =
            apply { productDetailsParamsList = list }

        fun build(): BillingFlowParams = BillingFlowParams(productDetailsParamsList)
    }

    /** The product to buy and, for a subscription, the offer. */
    class ProductDetailsParams private constructor(
        internal val productDetails: ProductDetails?,
        internal val offerToken: String?
    ) {
        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }

        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }

            /**
             * Play Billing's build() throws when ProductDetails is missing, or when a subscription
             * has no offer token. This one accepts either as null, and
             * BillingClient.launchBillingFlow answers DEVELOPER_ERROR only when the first entry's
             * ProductDetails is null.
             */
            fun build(): ProductDetailsParams = ProductDetailsParams(productDetails, offerToken)
        }
    }
}

class AcknowledgePurchaseParams private constructor(internal val purchaseToken: String?) {

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String?): Builder = apply { this.purchaseToken = purchaseToken }

        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(purchaseToken)
    }
}

class ConsumeParams private constructor(internal val purchaseToken: String?) {

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String?): Builder = apply { this.purchaseToken = purchaseToken }

        fun build(): ConsumeParams = ConsumeParams(purchaseToken)
    }
}
