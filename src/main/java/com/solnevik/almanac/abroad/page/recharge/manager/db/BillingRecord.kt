/*
 * Serializable holder whose six fields share names and types with the columns of the record table
 * that BillingRecordBaseHelper creates.
 */
package com.solnevik.almanac.abroad.page.recharge.manager.db

import java.io.Serializable

class BillingRecord : Serializable {
    var id: Int = 0
    var userId: String = ""
    var orderId: String = ""
    var productId: String = ""
    var extra: String = ""
    /**
     * Defaults to 0, the same value as STATE_UN_BILLING.
     */
    var status: Int=0

    companion object {
        const val STATE_UN_BILLING = 0
        const val STATE_UN_CONSUME = 1
        const val STATE_UN_NOTIFY = 2
        const val STATE_FINISHED = 3
    }
}
