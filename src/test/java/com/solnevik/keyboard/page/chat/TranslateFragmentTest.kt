package com.solnevik.keyboard.page.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.andclock.db.TranslateDB
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.rephrase.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TranslateFragmentTest : PageTest() {

    /** Taps the language [name] in the list of the dialog on top. */
    private fun pick(name: String) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvBuild)
        val i = (list.adapter as ChatListAdapter).items.indexOfFirst { it.content == name }
        list.scrollToPosition(i)
        waitFor { list.findViewHolderForAdapterPosition(i) != null }
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.viewGroup).performClick()
    }

    /**
     * A language from the full list comes first in the recent list; one found by search is used for
     * the send; source and translation show, are stored in TranslateDB and show again after a restart.
     */
    @Test
    fun chooseLanguageSendAndRestart() {
        open("translate")
        view<View>(R.id.llAction).performClick()
        pick("🇫🇷 French")
        view<View>(R.id.llAction).performClick()
        val recent = (ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvBuild).adapter as ChatListAdapter).items
        assertEquals("🇫🇷 French", recent[1].content)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivSearch).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etSearch).setText(" SPAN")
        pick("🇪🇸 Spanish")
        assertEquals("🇪🇸 Spanish", view<TextView>(R.id.tvLangguage).text.toString())

        send(R.id.etContent, "hello friend, good day", R.id.ivSend)
        assertEquals("hola amigo, bueno día", row(0).findViewById<TextView>(R.id.tvResult).text.toString())
        assertEquals(1, TranslateDB.get().size)
        restart("translate")
        waitFor { rows().size == 1 && rows()[0].translateItem != null }
        assertEquals(listOf("hello friend, good day", "English"), rows()[0].translateItem!!.from)
        assertEquals(listOf("hola amigo, bueno día", "Spanish"), rows()[0].translateItem!!.to)
    }

    /** Send with an empty input spends no free use. */
    @Test
    fun emptySendSpendsNoFreeUse() {
        open("translate")
        val used = Preferences.localUseGPTCount
        view<View>(R.id.ivSend).performClick()
        assertEquals(used, Preferences.localUseGPTCount)
    }

    /** In the background the page stops checking the clipboard; back in front, one check runs again. */
    @Test
    fun clipboardCheckStopsInTheBackground() = assertClipboardCheckStopsInTheBackground("translate")
}
