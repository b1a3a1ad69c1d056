package com.solnevik.keyboard.latin

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.aghajari.emojiview.view.AXSingleEmojiView
import com.solnevik.TestServer
import com.solnevik.andclock.db.DbHelper
import com.solnevik.andclock.db.WordsDB
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.db.WordsManger
import com.solnevik.keyboard.latin.news.KingKeyboard
import com.solnevik.keyboard.latin.words.getAddWords
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.rephrase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The letter keyboard of KLIME: showing, typing, word suggestions and emoji, on an EditText. */
@RunWith(RobolectricTestRunner::class)
class KeyboardTest {

    @Before
    fun setUp() {
        TestServer.ensure()
        Preferences.isNormalKeyBoard = true
    }

    /** The preference picks letters or the AI panel; each showing after a hide holds one key grid and one emoji panel. */
    @Test
    fun showsPanelByPreferenceAndOnceAfterReshow() {
        val host = ImeHost()
        assertTrue(host.ime.llKeyBoardView!!.isShown)
        assertFalse(host.ime.llAI!!.isShown)
        host.hide()
        host.show()
        host.type("ok")
        assertEquals("ok", host.text)
        assertEquals(1, host.ime.llKeyBoardView!!.findViewById<ViewGroup>(R.id.keyboardParent).childCount)
        assertEquals(1, host.ime.llEmoji!!.children.count { it is AXSingleEmojiView })

        Preferences.isNormalKeyBoard = false
        host.hide()
        host.show()
        assertTrue(host.ime.llAI!!.isShown)
        assertFalse(host.ime.llKeyBoardView!!.isShown)
    }

    /** Letters, space, shift (once, then caps lock), the two symbol keyboards, delete and Enter reach the field. */
    @Test
    fun keysTypeIntoField() {
        val host = ImeHost()
        host.type("hi")
        host.press(KingKeyboard.KEYCODE_SPACE)
        host.press(KingKeyboard.KEYCODE_SHIFT)
        host.type("ok")
        host.press(KingKeyboard.KEYCODE_SHIFT)
        host.press(KingKeyboard.KEYCODE_SHIFT)
        host.type("ab")
        host.press(KingKeyboard.KEYCODE_SHIFT)
        host.type("c")
        host.press(KingKeyboard.KEYCODE_MODE)
        host.type("1?")
        host.press(KingKeyboard.KEYCODE_MORE)
        host.type("#")
        host.press(KingKeyboard.KEYCODE_BACK)
        host.type("x")
        host.press(KingKeyboard.KEYCODE_DELETE)
        host.press(KingKeyboard.KEYCODE_ENTER)
        assertEquals("hi OkABc1?#\n", host.text)
    }

    /** With the dictionary seeded, a typed prefix lists at most 30 of its words; a tap puts the word in its place and ranks it up. */
    @Test
    fun suggestionReplacesPrefix() {
        WordsManger.initAllWrods()
        val host = ImeHost()
        host.waitFor("the dictionary") { DbHelper.worBox.count() >= getAddWords().size }
        host.type("h")
        val list = host.ime.llKeyBoardView!!.findViewById<RecyclerView>(R.id.rvList)
        val items = { (list.adapter as ChatListAdapter).items }
        host.waitFor("suggestions for h") { list.isShown && items().isNotEmpty() }
        assertTrue(items().size <= 30)
        host.type("el")
        host.waitFor("suggestions") {
            list.isShown && items().isNotEmpty() && items().all { it.direcnaryItem!!.name.startsWith("hel") }
        }
        val word = items()[0].direcnaryItem!!
        val frequency = word.frequency
        host.idle(100)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(word.name, host.text)
        assertEquals(frequency + 2, WordsDB.get(word.name).first { it.id == word.id }.frequency)
        assertTrue(host.ime.llKeyBoardView!!.findViewById<RecyclerView>(R.id.rvListKeyWords).isShown)
    }

    /** The emoji key opens the panel, a tapped emoji goes into the field, its backspace returns to the letters. */
    @Test
    fun emojiPanel() {
        val host = ImeHost()
        host.press(KingKeyboard.KEYCODE_EMOJI)
        assertTrue(host.ime.llEmoji!!.isShown)
        assertFalse(host.ime.llKeyBoardView!!.isShown)
        val panel = host.ime.llEmoji!!.children.filterIsInstance<AXSingleEmojiView>().single()
        host.idle(100)
        val emoji = (panel.getChildAt(1) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as TextView
        emoji.performClick()
        assertEquals(emoji.text.toString(), host.text)
        (panel.getChildAt(0) as ViewGroup).children.last().performClick()
        assertTrue(host.ime.llKeyBoardView!!.isShown)
        // the suggestion lists, set up again, keep one scroll listener each
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        for (id in listOf(R.id.rvList, R.id.rvListKeyWords))
            assertEquals(1, (listeners.get(host.ime.llKeyBoardView!!.findViewById(id)) as List<*>).size)
        host.type("a")
        assertEquals(emoji.text.toString() + "a", host.text)
    }
}
