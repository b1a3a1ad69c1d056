package com.solnevik.faceyoga.billing

import com.alibaba.fastjson.JSONObject
import com.solnevik.TestServer
import com.solnevik.almanac.abroad.page.recharge.manager.db.BillingRecord
import com.solnevik.faceyoga.billing.db.BillingRecordDBManager
import com.solnevik.facialyoga.api.apiService
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.signIn
import com.solnevik.keyboard.page.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingSuspendManagerTest {
    /**
     * Starts the shared server before pending makes its first apiService call.
     */
    init {
        TestServer.ensure()
    }

    /** A consumed but unreported purchase (status 2) of [product] for a server order of the lifetime goods. */
    private fun pending(product: String): String {
        // Every order is created for rephrase_lifetime, so the weekly record stored below carries
        // a productId that differs from its order's goods.
        val orderId = runBlocking {
            apiService.getOrderId(JSONObject().also { it["goodsid"] = "rephrase_lifetime" }).data!!.getString("orderId")
        }
        BillingRecordDBManager.instance.insertOrUpdate(BillingRecord().also {
            it.orderId = orderId
            it.productId = product
            it.status = 2
            // The purchase token and the store order id are built from the server order id, so the
            // two records never share them.
            it.extra = """{"orderId":"GPA.$orderId","productId":"$product","purchaseState":0,"purchaseToken":"t$orderId"}"""
        })
        return orderId
    }

    /**
     * The !! fails the test at once if the record is gone rather than updated.
     */
    private fun status(orderId: String) = BillingRecordDBManager.instance.queryByOrderId(orderId)!!.status

    @Test
    fun pendingPurchaseIsReportedAtTheNextStart() {
        signIn("pending@example.com")
        val refused = pending("rephrase_weekly")
        val good = pending("rephrase_lifetime")
        // VIP must be false before the report, or the wait below could pass without one.
        assertFalse(AccountManager.isVip)
        TestServer.acceptingPurchases {
            // what the app's start (InitHelper.initBilling) runs
            BillingSuspendManager.instance.handleUnNotifyRecords()
            // Polled rather than checked once, so it still passes if the report and the refresh
            // finish after the call returns.
            waitUntil("the purchase reported and the user refreshed") { status(good) == 3 && AccountManager.isVip }
        }
        // the server refused the other: it stays pending for a later start
        assertEquals(2, status(refused))
    }
}
