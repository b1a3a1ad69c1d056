package com.solnevik.keyboard.page.login

import android.app.Activity
import android.view.View
import com.solnevik.TestServer
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.dialog.LoginDialog
import com.solnevik.rephrase.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Google sign-in, in a JVM of its own: the e-mail sign-in of LoginTest leaves the app signed in. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    private val server = TestServer.ensure()

    @Test
    fun googleSignInThatGetsNoAnswerEndsAsCancelled() {
        Configurations.isLogin = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = LoginDialog(main).apply { open() }
        dialog.popupImplView.findViewById<View>(R.id.btnGoogle).performClick()
        val auth = Robolectric.buildActivity(FirebaseAuthActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        // Google's sign-in screen, with no account service to answer here, comes back cancelled
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(auth.isFinishing)
        assertFalse(dialog.isShow())
        assertFalse(AccountManager.isLogin)
    }
}
