package com.solnevik.keyboard.page

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.solnevik.TestServer
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.chat.EmailFragment
import com.solnevik.keyboard.page.chat.TranslateFragment
import com.solnevik.keyboard.page.dialog.SettingDialog
import com.solnevik.keyboard.page.keywords.KeyWordsActivity
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.rephrase.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

internal fun idleMain(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

/** The popup on top: the content of the latest dialog. */
internal fun shownPopup(): View? =
    ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

/** MainActivity against the stand-in server; a device always has an ANDROID_ID, Robolectric none. */
internal fun startMain(): MainActivity = mainController().visible().get()

internal fun mainController(): ActivityController<MainActivity> {
    TestServer.ensure()
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Runs the main looper until [done] or about 5 s pass (server calls answer off the main thread). */
internal fun idleUntil(done: () -> Boolean) {
    var tries = 0
    while (!done() && tries++ < 50) { Thread.sleep(100); idleMain() }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun showsHomePageDrawerSwitchesAndRemembersOpensSettingsAndPremium() {
        Configurations.homeTag = "translate"
        val main = startMain()
        idleMain()
        val b = main.mainActivityBinding
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frameContent) is TranslateFragment)
        assertEquals("Version 1.0.0", b.tvVersion.text.toString())
        // Header, chat, translate, compose, rephrase list; the rebuild after the account
        // refresh replaces the rows.
        var refreshed = false
        main.refreshUserInfo { refreshed = true }
        idleUntil { refreshed }
        assertTrue(refreshed)
        assertEquals(5, b.rvBuild.adapter!!.itemCount)

        rowWithText(b.rvBuild, s.menuComposeMail).performClick()
        idleMain()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frameContent) is EmailFragment)
        assertEquals("email", Configurations.homeTag)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(again.supportFragmentManager.findFragmentById(R.id.frameContent) is EmailFragment)

        b.rvBuild.getChildAt(0).performClick()
        idleMain()
        assertTrue(shownPopup() is SettingDialog)

        // Not a member: the premium banner shows and opens the VIP page.
        assertEquals(View.VISIBLE, b.rlVip.llPrium.visibility)
        b.rlVip.llPrium.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // Each notice acts once: a new main screen opens neither the keywords page nor the VIP page by itself.
        rowWithText(b.rvBuild, s.menuRephraseList).performClick()
        idleMain()
        assertEquals(KeyWordsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        AccountManager.memberExpired.postValue(true)
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    /** An ended main screen, with its menu built again and its settings popup shown, leaves no observer on the account's notices. */
    @Test
    fun endedMainScreenLeavesNoObservers() {
        val notices = listOf(AccountManager.useGPTNotify, AccountManager.userLoginNotify, AccountManager.paySuccessNotify)
        val before = notices.map { observers(it) }
        val controller = mainController()
        val main = controller.get()
        var refreshed = false
        main.refreshUserInfo { refreshed = true }
        idleUntil { refreshed }
        SettingDialog(main).open(null, null)
        idleMain()
        controller.pause().stop().destroy()
        assertEquals(before, notices.map { observers(it) })
    }

    private fun observers(data: LiveData<*>): Int {
        val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data)
        return map.javaClass.getMethod("size").invoke(map) as Int
    }
}
