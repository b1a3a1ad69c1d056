package com.solnevik.keyboard.page.chat

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.TestServer
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.keyboard.page.chat.model.ItemStatus
import com.solnevik.rephrase.R
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.Job
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Shared steps of the page tests: MainActivity on one page against the stand-in server. Each test
 * is a new device (its own ANDROID_ID), so it has its own guest on the server and its own rows in
 * the DBs; the stores that outlive a test are set back here.
 */
abstract class PageTest {
    private var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    @Before
    fun newDevice() {
        TestServer.ensure()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID,
            UUID.randomUUID().toString())
        Configurations.isLogin = false
        Preferences.nSign = ""
        Preferences.userId = ""
        Configurations.isNormalChat = true
        Configurations.recentUseLangguage = "🇬🇧 English"
        Preferences.recentLanguageList = emptyList()
        Preferences.freeCount = 0
    }

    /** Opens MainActivity on [tag] and waits for the account and its free uses to come. */
    fun open(tag: String) {
        Configurations.homeTag = tag
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        waitFor { Preferences.freeCount > 0 }
    }

    /** Ends the activity and opens a new one on [tag]: the page loads its stored items again. */
    fun restart(tag: String) {
        controller!!.pause().stop().destroy()
        open(tag)
    }

    /**
     * Opens [tag], sends the app to the background and brings it back, with the page's view kept: the
     * page's clipboard check (its pollingJob) ended in the background, and a new one runs.
     */
    fun assertClipboardCheckStopsInTheBackground(tag: String) {
        open(tag)
        val pollingJob = {
            activity.supportFragmentManager.findFragmentById(R.id.frameContent)!!.let {
                it.javaClass.getDeclaredField("pollingJob").apply { isAccessible = true }.get(it) as Job?
            }
        }
        val first = pollingJob()!!
        controller!!.pause().stop().start().resume()
        assertTrue(first.isCancelled)
        assertTrue(pollingJob()!!.isActive)
    }

    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Whether the latest toast (the app's own toast layout) shows [text]. */
    fun toasted(text: String) = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == text

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun rows(): List<ChatItem> = (view<RecyclerView>(R.id.rvChat).adapter as ChatListAdapter).items

    /** The row view at [pos], laid out. */
    fun row(pos: Int): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor { view<RecyclerView>(R.id.rvChat).findViewHolderForAdapterPosition(pos) != null }
        return view<RecyclerView>(R.id.rvChat).findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Types [text] into [input], taps [send] and waits for the last row to be answered. */
    fun send(input: Int, text: String, send: Int) {
        view<EditText>(input).setText(text)
        view<View>(send).performClick()
        waitFor { rows().last().itemStatus == ItemStatus.SUCCESS }
    }
}
