/*
 * Drives SettingDialog's settings list on a started MainActivity under Robolectric and checks what
 * each row does. The open helper shows the dialog, lets the main looper settle and returns its
 * RecyclerView, and rows are then found by their localized text from s. Configurations.isLogin is
 * set before the list is opened, and each test relies on it to see either the sign-in row or the
 * logout row.
 */
package com.solnevik.keyboard.page.dialog

import android.content.Intent
import android.view.View
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.findText
import com.solnevik.keyboard.page.idleMain
import com.solnevik.keyboard.page.idleUntil
import com.solnevik.keyboard.page.rowWithText
import com.solnevik.keyboard.page.shownPopup
import com.solnevik.keyboard.page.startMain
import com.solnevik.rephrase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingDialogTest {

    /**
     * Both arguments of open are passed empty, and idleMain runs before binding.rvBuild is read so
     * that the rows are bound.
     */
    private fun open(main: MainActivity) =
        SettingDialog(main).apply { open("", "") }.also { idleMain() }.binding.rvBuild

    /**
     * Takes the next started activity off the shadow's queue, so each call uses up one start.
     */
    private fun startedUrl(main: MainActivity): String? =
        shadowOf(main).nextStartedActivity.getStringExtra("extra_url")

    @Test
    fun signedOutRowsStyleStoreMailTermsPrivacySignIn() {
        Configurations.isLogin = false
        val main = startMain()
        // Drops any starts made while MainActivity came up, so each later nextStartedActivity
        // matches the row just tapped.
        shadowOf(main).clearNextStartedActivities()
        val list = open(main)

        val style = rowWithText(list, s.settingKeyboardSettings)
        style.findViewById<View>(R.id.rlClass).performClick()
        assertFalse(Preferences.isNormalKeyBoard)
        style.findViewById<View>(R.id.rlBoard).performClick()
        assertTrue(Preferences.isNormalKeyBoard)

        rowWithText(list, s.settingRate).performClick()
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
        rowWithText(list, s.settingContact).performClick()
        // The contact row wraps its mailto intent in Intent.EXTRA_INTENT, so the address is read
        // from the inner intent.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@mail.example", mail.dataString)
        rowWithText(list, s.settingTerms).performClick()
        // Terms and privacy open a page with its URL in extra_url, and only the URL's ending is
        // checked.
        assertTrue(startedUrl(main)!!.endsWith("/sytk.html"))
        rowWithText(list, s.settingPrivacy).performClick()
        assertTrue(startedUrl(main)!!.endsWith("/yszc.html"))

        // Signed out: sign in, no logout.
        assertNull(findText(list, s.settingOut))
        rowWithText(list, s.settingLogin).performClick()
        idleMain()
        assertTrue(shownPopup() is LoginDialog)
    }

    @Test
    fun logoutAsksThenSignsOut() {
        Configurations.isLogin = true
        val list = open(startMain())
        rowWithText(list, s.settingOut).performClick()
        assertNull(findText(list, s.settingLogin))
        idleMain()
        (shownPopup() as ConfirmDialog).findViewById<View>(R.id.tvConfirm).performClick()
        // Looper work is run until the sign-out shows in AccountManager, and only then is the
        // final check made.
        idleUntil { !AccountManager.isLogin }
        assertFalse(AccountManager.isLogin)
    }
}
