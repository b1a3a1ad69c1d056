/*
 * Drives e-mail sign-in and settings sign-out through the app's real activities under Robolectric,
 * with TestServer answering the network calls. The sign-in test goes from LoginDialog to
 * LoginEngerEmailActivity to LoginCodeActivity. Each screen is built from the Intent the previous
 * one started, and the mailed code is read back from the server. Both tests poll with waitUntil,
 * because the answers arrive asynchronously, then check the shared account state in AccountManager
 * and Preferences.nSign.
 */
package com.solnevik.keyboard.page.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.solnevik.TestServer
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.dialog.LoginDialog
import com.solnevik.keyboard.page.dialog.SettingDialog
import com.solnevik.keyboard.page.rowWithText
import com.solnevik.keyboard.page.lastToast
import com.solnevik.keyboard.page.signIn
import com.solnevik.keyboard.page.waitUntil
import com.solnevik.rephrase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit makes a new instance for each test, so the server is ensured before either test builds
     * an activity; emailCodeSignsIn also reads the mailed code from it.
     */
    private val server = TestServer.ensure()

    @Test
    fun emailCodeSignsIn() {
        // The flag is global to the JVM, so it is cleared here to make MainActivity and the dialog
        // start signed out whatever ran before.
        Configurations.isLogin = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LoginDialog(main).apply { open() }.popupImplView.findViewById<View>(R.id.btnEmail).performClick()
        // Robolectric records started activities without launching them, so the Intent is taken
        // from the shadow and the activity is built by hand with it.
        val address = Robolectric.buildActivity(LoginEngerEmailActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        // an empty address is refused before any call
        address.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("refusal") { lastToast() == "email is null" }
        // A refused address must also leave no next screen started.
        assertNull(shadowOf(address).nextStartedActivity)

        address.findViewById<EditText>(R.id.etEmail).setText("ann@example.com")
        address.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("code screen") { address.isFinishing }
        val code = Robolectric.buildActivity(LoginCodeActivity::class.java, shadowOf(address).nextStartedActivity)
            .setup().get()
        val mailed = server.lastCode("ann@example.com")!!
        // Reversing the code and appending 9 always gives a string one character longer than the
        // code, e.g. 1234 becomes 43219. It can never equal the mailed code, so the server has to
        // refuse it.
        code.emailBinding.etCode.setText(mailed.reversed() + "9")
        code.emailBinding.btnConfirm.performClick()
        waitUntil("server's refusal") { lastToast() == "wrong code" }
        // A refused code leaves the user signed out and keeps the code screen open for another
        // try.
        assertFalse(AccountManager.isLogin)
        assertFalse(code.isFinishing)

        code.emailBinding.etCode.setText(mailed)
        code.emailBinding.btnConfirm.performClick()
        waitUntil("sign-in") { code.isFinishing }
        assertTrue(AccountManager.isLogin)
        // This is the token the sign-in stored; AccountManager.authToken only matches it after the
        // refresh.
        val token = Preferences.nSign
        // MainActivity refreshes the user with the new token
        waitUntil("user refreshed") { AccountManager.authToken == token }
    }

    @Test
    fun settingsLogoutHoldsNewGuestToken() {
        signIn("bob@example.com")
        val bob = AccountManager.userId
        // Kept to show that sign-out replaces the stored token instead of leaving Bob's.
        val bobToken = Preferences.nSign
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = SettingDialog(main).apply { open(null, null) }
        // The settings rows are set up asynchronously; rowWithText could not find the sign-out row
        // before the adapter exists.
        waitUntil("settings list") { settings.binding.rvBuild.adapter != null }
        rowWithText(settings.binding.rvBuild, s.settingOut).performClick()
        // The sign-out row only opens a confirmation dialog; its confirm button performs the
        // sign-out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil("sign-out") { !AccountManager.isLogin }
        assertNotEquals(bobToken, Preferences.nSign)
        // MainActivity refreshes: the app's user is the guest the new token names
        waitUntil("guest refreshed") { AccountManager.userId != bob && AccountManager.authToken == Preferences.nSign }
    }
}
