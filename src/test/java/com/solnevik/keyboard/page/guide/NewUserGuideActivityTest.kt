/*
 * Walks the new-user guide under Robolectric by advancing the paused main looper's clock instead
 * of waiting in real time. The first test pages through the two-page ViewPager2. With the keyboard
 * not yet enabled, Continue opens the input method settings, Why shows GuideSettingDialog, and
 * Skip starts MainActivity and finishes the guide. The second test lists KLIME as enabled through
 * the InputMethodManager shadow, so the guide hands off to keyBoardSelectActivity. That page keeps
 * checking until KLIME is the default input method, then starts keyBoardAllRightSettingtActivity,
 * which leads on to MainActivity.
 */
package com.solnevik.keyboard.page.guide

import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.robolectric.RuntimeEnvironment
import com.solnevik.andclock.pages.guide.fragments.GuideFragmentFirst
import com.solnevik.andclock.pages.guide.fragments.GuideFragmentSecond
import com.solnevik.keyboard.latin.news.KLIME
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.dialog.GuideSettingDialog
import com.solnevik.rephrase.R
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewUserGuideActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With ms at 0, only tasks already due run. A larger ms moves the looper clock on, so
     * postDelayed work within that span runs too.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    @Test
    fun twoPagesContinueWhyAndSkip() {
        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup().visible().get()
        idle()
        val pager = guide.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        (guide.fragments[0] as GuideFragmentFirst).binding.tvContinue.performClick()
        // A second of looper time lets the page change settle before currentItem is read.
        idle(1000)
        assertEquals(1, pager.currentItem)
        val second = (guide.fragments[1] as GuideFragmentSecond).binding
        // Keyboard not enabled yet: Continue opens the system input method settings.
        second.tvContinue.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(guide).nextStartedActivity.action)
        second.tvWhy.performClick()
        // The popup is the first child of the latest dialog's content frame, so its type is
        // checked there.
        val popup = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(popup is GuideSettingDialog)
        second.tvSkip.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun enabledKeyboardGoesThroughSelectAndAllRightToMain() {
        val imm = app.getSystemService(InputMethodManager::class.java)
        // One enabled entry for KLIME from this package makes the guide treat its keyboard as
        // enabled, so setup alone sends it on to keyBoardSelectActivity.
        shadowOf(imm).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, KLIME::class.java.name, "Rephrase", null))
        )
        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup().get()
        val toSelect = shadowOf(guide).nextStartedActivity
        assertEquals(keyBoardSelectActivity::class.java.name, toSelect.component?.className)

        val select = Robolectric.buildActivity(keyBoardSelectActivity::class.java, toSelect).setup()
        // This gives the select page's polling looper time. With KLIME enabled but not yet the
        // default input method, nothing is started.
        idle(1500)
        // Not yet the current keyboard: the poll stays on this page.
        assertNull(shadowOf(select.get()).nextStartedActivity)
        // KLIME becomes the default input method in its short component form, and within the next
        // second of looper time the select page moves on.
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
            ComponentName(app, KLIME::class.java).flattenToShortString()
        )
        idle(1000)
        val toAllRight = shadowOf(select.get()).nextStartedActivity
        assertEquals(keyBoardAllRightSettingtActivity::class.java.name, toAllRight.component?.className)
        select.destroy()

        val allRight = Robolectric.buildActivity(keyBoardAllRightSettingtActivity::class.java, toAllRight).setup().get()
        // Two seconds of looper time pass before the all-right page is checked for starting
        // MainActivity and finishing.
        idle(2000)
        assertEquals(MainActivity::class.java.name, shadowOf(allRight).nextStartedActivity.component?.className)
        assertTrue(allRight.isFinishing)
    }
}
