/*
 * Describes one purchasable product: prices are kept in hundredths and shown with two decimals,
 * and the display price prefers Google Play ProductDetails when one is attached. getFormatPrice
 * starts from the server price with a dollar sign, then takes the one-time offer price for inapp
 * products, or otherwise the infinitely recurring phase of the first subscription offer. Type
 * codes 1 to 3 choose the titles, and any other type gives an empty string.
 */
package com.solnevik.keyboard.model

import com.android.billingclient.api.ProductDetails
import com.solnevik.facialyoga.language.s
import java.io.Serializable

/**
 * Description: 支付商品实体
 */
class PayProductModel : Serializable {
    // 商品id
    var goodsId: String? = ""

    // 商品类型(1: 周订阅, 2： 年订阅，3：终生)
    var type: Int? = 0

    // 商品名称
    var title: String? = ""

    // 商品副名称
    var subTxt = ""

    // 商品副内容
    var remark: String? = ""

    // 商品老价格
    var oldPrice: String? = ""

    // 谷歌商品详情
    var productDetails: ProductDetails? = null

    // 天数
    var days: Int? = 0

    // 免费天数
    var freeDays = 0

    // 是否默认
    var isDefault = false

    // 商品价格
    var price = 0f

    // 日均价格
    var dayPrice = 0f

    // 是否为订阅类商品（终生商品除外）
    fun isSubs(): Boolean {
        // Any type other than 3, including null or 0, counts as a subscription.
        return type != 3
    }

    fun getFormatDayPrice(): String {
        return if (dayPrice > 0) {
            String.format("%.2f", dayPrice / 100)
        } else {
            ""
        }
    }

    fun getFormatServerPrice(): String {
        // Divides by 100, so 1999 becomes "19.99"; a zero or negative price gives "", which leaves
        // getFormatPrice's fallback as just "$".
        return if (price > 0) {
            String.format("%.2f", price / 100)
        } else {
            ""
        }
    }

    fun getFormatPrice(): String {
        if (productDetails == null) {
            return "$" + getFormatServerPrice()
        }

        var priceStr = "$" + getFormatServerPrice()

        if (productDetails?.productType == "inapp") {
            priceStr = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: priceStr
        } else {
            productDetails?.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.forEach {
                // If several phases recur infinitely, the last one in the list wins, and finite
                // trial phases never replace the price.
                if (it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                    priceStr = it.formattedPrice
                }
            }
        }

        return priceStr
    }

    fun getFormatTitle(): String {
        return when (type) {
            1 -> s.memberWeekly
            2 -> s.memberYearly
            3 -> s.memberUnlimited
            else -> ""
        }
    }

    fun getFormatTitleZH(): String {
        return when (type) {
            1 -> "包周"
            2 -> "包年"
            3 -> "终生"
            else -> ""
        }
    }
}
