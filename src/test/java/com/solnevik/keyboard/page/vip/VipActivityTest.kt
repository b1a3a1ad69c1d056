/*
 * Buys products on VipActivity against TestServer and the Play Billing client. open() builds the
 * page and waits until its first three product rows are bound, then returns them in adapter order.
 * The unpaid test expects the login dialog when signed out; once signed in, the billing flow ends
 * cancelled and the account stays non-VIP. The paid test turns on the static
 * BillingClient.testPaid so the flow ends with a purchase, and resets it in finally so later tests
 * in the JVM get unpaid billing again.
 */
package com.solnevik.keyboard.page.vip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.solnevik.TestServer
import com.solnevik.faceyoga.billing.db.BillingRecordDBManager
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.lastToast
import com.solnevik.keyboard.page.signIn
import com.solnevik.keyboard.page.waitUntil
import com.solnevik.rephrase.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {
    init {
        TestServer.ensure()
    }

    /** Opens the page and waits for the server's products; gives the page and its rows. */
    private fun open(): Pair<VipActivity, List<View>> {
        val page = Robolectric.buildActivity(VipActivity::class.java).setup().visible().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_product)
        // Rows are bound only after the server's products arrive and the list lays them out, so
        // the wait needs all of positions 0 to 2; visible() above lets the page lay out.
        waitUntil("the products") { (0..2).all { list.findViewHolderForAdapterPosition(it) != null } }
        return page to (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun unpaidPurchaseAsksSignInThenGivesNoMembership() {
        Configurations.isLogin = false
        val (page, rows) = open()
        assertEquals(listOf(s.memberWeekly, s.memberYearly, s.memberUnlimited), rows.map { it.text(R.id.tv_name) })
        assertEquals(listOf("$4.99", "$39.99", "$79.99"), rows.map { it.text(R.id.tv_price) })
        assertEquals("Save 85% ", rows[1].text(R.id.tvSaveValue))
        // Index 2 is the unlimited product; tapping its background selects it for btnNext.
        rows[2].findViewById<View>(R.id.ll_bg).performClick()
        page.findViewById<View>(R.id.btnNext).performClick()
        // Signed out, buying opens the login dialog instead of billing; its e-mail button
        // identifies that dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEmail))
        ShadowDialog.getLatestDialog().dismiss()

        signIn("vip-unpaid@example.com")
        page.findViewById<View>(R.id.btnNext).performClick()
        // The toast text is the app's message for the USER_CANCELED answer that unpaid billing
        // gives.
        waitUntil("the billing answer") { lastToast() == "已取消支付" }
        assertFalse(page.isFinishing)
        // Refreshing first makes isVip reflect the account after the cancelled flow, not a value
        // read before it.
        runBlocking { AccountManager.refresh() }
        assertFalse(AccountManager.isVip)
    }

    @Test
    fun paidLifetimeIsConsumedNotifiedAndMakesAMember() {
        signIn("vip-paid@example.com")
        assertFalse(AccountManager.isVip)
        BillingClient.testPaid = true
        try {
            val (page, rows) = open()
            rows[2].findViewById<View>(R.id.ll_bg).performClick()
            TestServer.acceptingPurchases {
                page.findViewById<View>(R.id.btnNext).performClick()
                waitUntil("the purchase done") { page.isFinishing }
            }
            assertTrue(AccountManager.isVip && AccountManager.isAllVip)
            // listOf(3) needs exactly one local record for the lifetime product, so a duplicated
            // or missing record fails here.
            assertEquals(listOf(3), BillingRecordDBManager.instance.queryByProduct("rephrase_lifetime").map { it.status })
        } finally {
            BillingClient.testPaid = false
        }
    }
}
