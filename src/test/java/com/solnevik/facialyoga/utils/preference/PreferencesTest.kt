/*
 * Checks the free-use limit in Preferences for a guest and for a member. Each test starts from a
 * new device whose guest account and limits were fetched in freshGuest. It then spends isCanGpt
 * calls and reads the counters.
 */
package com.solnevik.facialyoga.utils.preference

import android.os.Looper
import android.provider.Settings
import com.alibaba.fastjson.JSONObject
import com.solnevik.TestServer
import com.solnevik.facialyoga.api.apiService
import com.solnevik.keyboard.manager.AccountManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /** A fresh guest, with its account and the server's limits fetched as the app does at start. */
    @Before
    fun freshGuest() {
        TestServer.ensure()
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString()
        )
        // An empty token makes the refresh create a guest for the new device instead of reusing a
        // user from an earlier test.
        Preferences.nSign = ""
        var done = false
        AccountManager.refreshAsync { done = true }
        // Polls for up to 10 s, idling the main looper every 20 ms so a callback delivered on it
        // can run. The assertion below fails on a timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done)
    }

    @Test
    fun nonMemberSpendsFreeUsesThenIsRefused() {
        assertFalse(AccountManager.isVip)
        val free = Preferences.freeCount
        assertTrue(free > 0)
        // With freeCount 3, for example, three calls succeed, the fourth is refused, and 0 local
        // free uses remain.
        repeat(free) { assertTrue(Preferences.isCanGpt()) }
        assertFalse(Preferences.isCanGpt())
        assertEquals(0, Preferences.localFreeCount())
    }

    @Test
    fun memberIsNeverRefused() {
        TestServer.acceptingPurchases {
            runBlocking {
                val order = apiService.getOrderId(JSONObject().apply { put("goodsid", "rephrase_lifetime") })
                val notify = JSONObject().apply {
                    // The order id from getOrderId ties this notify to the order. The refresh
                    // below then loads the member status into AccountManager.
                    put("orderId", order.data!!.getString("orderId"))
                    put("Ticks", """{"productId":"rephrase_lifetime","purchaseState":0}""")
                }
                assertTrue(apiService.paySuccessNotify(notify).isSuccess)
                assertTrue(AccountManager.refresh())
            }
        }
        assertTrue(AccountManager.isVip)
        // With no free uses left, only membership can let the three calls through.
        Preferences.freeCount = 0
        repeat(3) { assertTrue(Preferences.isCanGpt()) }
    }
}
