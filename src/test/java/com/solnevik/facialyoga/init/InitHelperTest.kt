/*
 * Checks the state App start-up leaves behind, and how an expired-token answer is handled. The
 * first test reads what init() produced. The second drives a keyword sync with a token the server
 * rejects and watches which activities finish.
 */
package com.solnevik.facialyoga.init

import android.os.Looper
import android.provider.Settings
import com.solnevik.TestServer
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.App
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.login.LoginEngerEmailActivity
import com.solnevik.net.delegate.CommonFailDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class InitHelperTest {

    /** Robolectric builds App from the manifest, so App.onCreate -> InitHelper.init() has run to its end. */
    @Test
    fun appStartRunsEveryStep() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // analytics got the user properties, the 777 handler is bound
        assertTrue(ShadowLog.getLogsForTag("TDAnalytics").any { it.msg.contains("\"hy\":false") })
        assertNotNull(CommonFailDelegate.get())
    }

    /** A 777 answer (a token the server does not know) finishes what lies above MainActivity. */
    @Test
    fun tokenExpiredBringsMainActivityToFront() {
        TestServer.ensure()
        val app = RuntimeEnvironment.getApplication()
        // A fresh ANDROID_ID makes this run a new device to the server, so no user left by other
        // tests is reused.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val top = Robolectric.buildActivity(LoginEngerEmailActivity::class.java).setup().get()
        Preferences.nSign = "expired"
        Preferences.keywordsList = listOf(WordsModel().apply { keyWords = "Shorter" })
        // syncWords sends the keyword list under that token, which draws the 777 answer.
        runBlocking { AccountManager.syncWords() }
        // The handler's finishing goes through the main looper, so the looper is idled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(top.isFinishing)
        assertFalse(main.isFinishing)
    }
}
