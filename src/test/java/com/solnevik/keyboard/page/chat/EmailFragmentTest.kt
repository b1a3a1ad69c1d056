package com.solnevik.keyboard.page.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solnevik.andclock.db.EmailDB
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.page.chat.model.ItemStatus
import com.solnevik.keyboard.views.AutoLocateHorizontalView
import com.solnevik.rephrase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailFragmentTest : PageTest() {

    private fun mail(pos: Int) = row(pos).findViewById<TextView>(R.id.tvSend).text.toString()

    /**
     * Write with a text, the language and a tone shows the server's mail; it is stored in EmailDB with
     * its parameters, shows again after a restart, and refresh sends the same parameters again.
     */
    @Test
    fun writeStoreRestartRefresh() {
        open("email")
        val tones = view<AutoLocateHorizontalView>(R.id.rvTone)
        waitFor { tones.childCount > 1 }
        tones.scrollBy(tones.getChildAt(1).left - tones.getChildAt(0).left, 0)
        send(R.id.etEmalContent, "hey guys, I need the report", R.id.tvCompose)
        val written = mail(0)
        assertTrue(written, written.startsWith("Subject: ") && written.contains("Dear Sir or Madam,"))
        assertEquals(listOf("hey guys, I need the report", "🇬🇧 English", ""), rows()[0].emailTempParams!!.take(3))
        restart("email")
        waitFor { rows().size == 1 && rows()[0].writeEmailItem != null }
        assertEquals(written, mail(0))
        row(0).findViewById<View>(R.id.ivRefresh).performClick()
        waitFor { rows()[0].itemStatus == ItemStatus.SUCCESS }
        assertEquals(written, mail(0))
        assertEquals(2, EmailDB.get().size)
    }

    /** Reply with the received mail and the reply's intent, in either order, shows the server's reply and stores it as a reply. */
    @Test
    fun replyShowsServersMail() {
        open("email")
        view<View>(R.id.text_right).performClick()
        view<EditText>(R.id.etEmalReplyContent).setText("yes I will come")
        view<EditText>(R.id.etEmalContent).setText("Can you come to the meeting tomorrow?")
        assertTrue(view<View>(R.id.tvCompose).isClickable)
        send(R.id.etEmalReplyContent, "yes I will come", R.id.tvCompose)
        assertTrue(mail(0).startsWith("Subject: Re: "))
        assertEquals(false, EmailDB.get().single().isWriteEamil)
    }

    /** A mail the server refuses leaves composing open; an empty reply spends no free use. */
    @Test
    fun refusedMailDoesNotLockAndEmptyReplySpendsNothing() {
        open("email")
        view<EditText>(R.id.etEmalContent).setText("a bomb")
        view<View>(R.id.tvCompose).performClick()
        waitFor { toasted("content refused") }
        send(R.id.etEmalContent, "I need the report", R.id.tvCompose)
        assertTrue(rows().last().writeEmailItem!!.content!!.startsWith("Subject: "))

        view<View>(R.id.text_right).performClick()
        val used = Preferences.localUseGPTCount
        view<EditText>(R.id.etEmalContent).setText("Can you come?")
        view<View>(R.id.tvCompose).performClick()
        assertEquals(used, Preferences.localUseGPTCount)
    }

    /** In the background the page stops checking the clipboard; back in front, one check runs again. */
    @Test
    fun clipboardCheckStopsInTheBackground() = assertClipboardCheckStopsInTheBackground("email")
}
