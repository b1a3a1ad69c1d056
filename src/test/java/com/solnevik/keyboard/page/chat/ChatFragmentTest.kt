package com.solnevik.keyboard.page.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.page.chat.vm.ChatViewModel
import com.solnevik.keyboard.page.dialog.LoginDialog
import com.solnevik.keyboard.page.keywords.KeyWordsActivity
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.rephrase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest : PageTest() {

    private fun send(text: String) = send(R.id.etContent, text, R.id.ivSend)

    /** Opens the chat page and waits for its history (asked for a second after the start). */
    private fun openChat() {
        open("chat")
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameContent)!!
        waitFor { ViewModelProvider(page)[ChatViewModel::class.java].chatListLiveData.value != null }
    }

    /** A send adds the user's row and a row the answer fills; the history shows both sends again, newest last. */
    @Test
    fun sendAnswersAndHistoryLoadsNewestLast() {
        openChat()
        send("I need help")
        send("I am tired")
        assertEquals(listOf(true, false, true, false), rows().map { it.isSelf })
        assertEquals("So you need help.", rows()[1].answer)
        restart("chat")
        waitFor { rows().size == 4 }
        assertEquals(listOf("I need help", "So you need help.", "I am tired", "So you are tired."),
            rows().map { it.getItemContent() })
    }

    /** The keyword chosen on KeyWordsActivity goes along: the server rewrites by it and keeps it with the item. */
    @Test
    fun chosenKeywordGoesAlong() {
        Configurations.isNormalChat = false
        openChat()
        view<View>(R.id.llAction).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(KeyWordsActivity::class.java.name, started.intent.component?.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("action_item", "Formal"))
        assertEquals("Formal", view<TextView>(R.id.tvField).text.toString())
        send("hey guys, I can't come")
        restart("chat")
        waitFor { rows().size == 2 }
        assertEquals("Formal", rows()[0].extraContent)
        assertEquals("Hello everyone, I cannot come.", rows()[1].answer)
    }

    /** Refresh on the newest answer asks again in place and shows the next answer, on a row from the history too. */
    @Test
    fun refreshAsksAgain() {
        openChat()
        send("I need help")
        row(1).findViewById<View>(R.id.ivRefresh).performClick()
        waitFor { rows()[1].answer!!.isNotEmpty() }
        assertEquals(2, rows().size)
        assertEquals("So you require support.", rows()[1].answer)
        restart("chat")
        waitFor { rows().size == 2 }
        row(1).findViewById<View>(R.id.ivRefresh).performClick()
        waitFor { rows()[1].answer!!.isNotEmpty() }
        assertEquals("So you require assist.", rows()[1].answer)
    }

    /** Copy puts the answer on the clipboard; with the input empty, paste offers it and fills the input. */
    @Test
    fun copyThenPaste() {
        openChat()
        send("I need help")
        row(1).findViewById<View>(R.id.ivCopy).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("So you need help.", clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitFor { view<View>(R.id.rlPaste).visibility == View.VISIBLE }
        view<View>(R.id.rlPaste).performClick()
        assertEquals("So you need help.", view<EditText>(R.id.etContent).text.toString())
    }

    /** With no free uses left a signed-out user is asked to sign in, a signed-in one is sent to VipActivity; nothing is sent. */
    @Test
    fun noFreeUsesAsksSignInThenVip() {
        openChat()
        Preferences.localUseGPTCount = Preferences.freeCount
        view<EditText>(R.id.etContent).setText("I need help")
        view<View>(R.id.ivSend).performClick()
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(android.R.id.content)
            .let { (it as android.view.ViewGroup).getChildAt(0) } is LoginDialog)
        Configurations.isLogin = true
        view<View>(R.id.ivSend).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(listOf(7), rows().map { it.itemType() })
    }

    /** A send the server refuses leaves sending open: the next text is answered. */
    @Test
    fun refusedSendDoesNotLockSending() {
        openChat()
        view<EditText>(R.id.etContent).setText("a bomb")
        view<View>(R.id.ivSend).performClick()
        waitFor { toasted("content refused") }
        send("I need help")
        assertEquals("So you need help.", rows().last().answer)
    }
}
