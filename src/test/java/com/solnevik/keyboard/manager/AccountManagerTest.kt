package com.solnevik.keyboard.manager

import android.provider.Settings
import com.solnevik.TestServer
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.signIn
import com.solnevik.keyboard.page.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    private fun newDevice() = Settings.Secure.putString(
        RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString()
    )

    /** The guest's token and id are stored, and the next request names the user by that token, not by the device. */
    @Test
    fun refreshStoresTokenAndNextRequestCarriesIt() {
        TestServer.ensure()
        newDevice()
        Preferences.nSign = ""
        assertTrue(runBlocking { AccountManager.refresh() })
        val token = Preferences.nSign
        val userId = Preferences.userId
        assertTrue(token.isNotEmpty() && userId.isNotEmpty())
        assertEquals(userId, AccountManager.userId)

        newDevice() // without the token, a new device id would make a new guest
        assertTrue(runBlocking { AccountManager.refresh() })
        assertEquals(userId, Preferences.userId)
        assertEquals(token, Preferences.nSign)
    }

    /** A logout the server confirms leaves no signed-in user and no keywords; the server's new token is kept. */
    @Test
    fun confirmedLogoutClearsTheUser() {
        TestServer.ensure()
        newDevice()
        signIn("leaving@example.com")
        Preferences.keywordsList = listOf(WordsModel().apply { keyWords = "Be brief" })
        var result: Boolean? = null
        AccountManager.logout { result = it }
        waitUntil("logout") { result != null }
        assertTrue(result!!)
        assertFalse(AccountManager.isLogin)
        assertEquals("", AccountManager.userId)
        assertEquals(emptyList<WordsModel>(), Preferences.keywordsList)
        assertTrue(Preferences.nSign.isNotEmpty())
    }
}
