/*
 * Exercises KeyWordsActivity, the page listing the user's keywords, against TestServer. The open
 * helper seeds Preferences with either the first-install list or given words, starts the page with
 * an optional word extra, and waits until the bound rows show that list. The other helpers drive
 * the page with raw touch events (a swipe to open a row's menu, a long-press drag to reorder) and
 * fill AddWordsDialog. Each change is checked in the shown rows, in Preferences.keywordsList and,
 * for signed-in accounts, in serverWords(). Signed-out and over-limit cases must leave the list
 * unchanged.
 */
package com.solnevik.keyboard.page.keywords

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.TestServer
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.manager.HomeKeyWordsManager
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.serverWords
import com.solnevik.keyboard.page.signIn
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.keyboard.page.waitUntil
import com.solnevik.rephrase.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KeyWordsActivityTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the server is
     * ensured before firstInstall is read. JUnit builds a new instance per test, so this runs for
     * each test.
     */
    init {
        TestServer.ensure()
    }

    /**
     * The indexes up to 3 and drop(3) below need at least four first-install keywords.
     */
    private val firstInstall = HomeKeyWordsManager.getFirstInstallKeyWords().map { it.keyWords }

    /** Opens the page on a first install's keyword list, or on the stored [words], and add count; [word] is the keyboard's extra. */
    private fun open(word: String? = null, words: List<String>? = null): KeyWordsActivity {
        // Without words, the page starts from the first-install list. With words, isFirstLoadList
        // is false and the given list is stored as the saved keywords.
        Preferences.isFirstLoadList = words == null
        words?.let { Preferences.keywordsList = it.map { w -> WordsModel().apply { keyWords = w } } }
        // This is the starting add count. The limit test raises it to keywordslimitCount after the
        // page is open.
        Preferences.localAddKeyWordsCount = 8
        val intent = Intent(RuntimeEnvironment.getApplication(), KeyWordsActivity::class.java).putExtra("word", word)
        val page = Robolectric.buildActivity(KeyWordsActivity::class.java, intent).setup().visible().get()
        // shown stays null until every row is bound, so this also waits for layout.
        waitUntil("the list") { shown(page) == (words ?: firstInstall) }
        // the page redraws its list 300 ms (real time) after it reads it; a drag must not start before that
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun row(page: Activity, i: Int): View =
        page.findViewById<RecyclerView>(R.id.rvKeyboardwords).findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * findViewHolderForAdapterPosition gives null for an unbound row. The !! throw is then caught,
     * and the whole list reads as null.
     */
    private fun shown(page: Activity): List<String>? = runCatching {
        (0 until page.findViewById<RecyclerView>(R.id.rvKeyboardwords).adapter!!.itemCount)
            .map { row(page, it).findViewById<TextView>(R.id.tvWordsName).text.toString() }
    }.getOrNull()

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** Swipes row [i] left to open its menu, then taps the menu's button [id]. */
    private fun swipeAndTap(page: Activity, i: Int, id: Int) {
        val row = row(page, i)
        val y = row.height / 2f
        // The swipe starts at 90% of the row's width. Ten moves of 30 px carry the finger 300 px
        // left, and the UP lands where the last move ended.
        val x = row.width * 0.9f
        touch(row, MotionEvent.ACTION_DOWN, x, y)
        for (step in 1..10) touch(row, MotionEvent.ACTION_MOVE, x - step * 30, y)
        touch(row, MotionEvent.ACTION_UP, x - 300, y)
        val button = row.findViewById<View>(id)
        // The menu counts as open once the row has scrolled far enough that the button's right
        // edge lies inside the row's width.
        waitUntil("the menu open") { row.scrollX > 0 && row.scrollX >= button.right - row.width }
        // This is the button's centre in the row's visible coordinates: content x minus scrollX.
        // For example, left 1050, width 100 and scrollX 150 give 950.
        val bx = button.left - row.scrollX + button.width / 2f
        touch(row, MotionEvent.ACTION_DOWN, bx, y)
        touch(row, MotionEvent.ACTION_UP, bx, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the open AddWordsDialog and sends it; gives the text it was opened with. */
    private fun enter(text: String): String {
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.etContent)
        // The pre-filled text is empty for an add and is the keyword's own text for an edit.
        val before = field.text.toString()
        field.setText(text)
        dialog.findViewById<View>(R.id.tvSend).performClick()
        return before
    }

    private fun stored() = Preferences.keywordsList!!.map { it.keyWords }

    @Test
    fun addDeleteEditReachStoreAndServer() {
        signIn("kw-edit@example.com")
        val page = open()
        page.findViewById<View>(R.id.ivAddWords).performClick()
        assertEquals("", enter("Sound like a pirate"))
        swipeAndTap(page, 0, R.id.ivDelte)
        // the row bound second is first now: its edit acts on its own keyword
        swipeAndTap(page, 0, R.id.ivUpdate)
        assertEquals(firstInstall[1], enter("Be brief"))
        // Trace: the first-install list gets the pirate line appended, its first entry is deleted,
        // and the entry that is then first is edited to Be brief.
        val expected = listOf("Be brief") + firstInstall.drop(2) + "Sound like a pirate"
        waitUntil("the new list shown and stored") { shown(page) == expected && stored() == expected }
        waitUntil("the server's list") { serverWords() == expected }
    }

    /** The last keyword deleted stays deleted: the empty list is stored and sent, so the account's next load brings nothing back. */
    @Test
    fun deletingTheLastKeywordEmptiesTheList() {
        signIn("kw-last@example.com")
        val page = open(words = listOf("Be brief"))
        // This puts the one-word list on the server first, so the empty list later is a real
        // change the server must take.
        runBlocking { AccountManager.syncWords() }
        assertEquals(listOf("Be brief"), serverWords())
        swipeAndTap(page, 0, R.id.ivDelte)
        waitUntil("the empty list stored and sent") { stored().isEmpty() && serverWords().isEmpty() }
    }

    @Test
    fun dragSortKeepsTheNewOrder() {
        signIn("kw-sort@example.com")
        val page = open()
        val list = page.findViewById<RecyclerView>(R.id.rvKeyboardwords)
        val x = list.width / 2f
        var y = row(page, 0).let { it.top + it.height / 2f }
        val end = row(page, 2).let { it.top + it.height / 2f + 10 }
        touch(list, MotionEvent.ACTION_DOWN, x, y)
        // The DOWN gives the list the start of the touch, and the long click on the row begins the
        // drag that the MOVEs carry on.
        row(page, 0).findViewById<View>(R.id.itemViews).performLongClick()
        // The drag moves in 8 px steps with 20 ms of looper time each and ends 10 px below row 2's
        // centre, so row 0 passes rows 1 and 2 and lands third.
        while (y < end) {
            y += 8
            touch(list, MotionEvent.ACTION_MOVE, x, y)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(list, MotionEvent.ACTION_UP, x, y)
        val expected = listOf(firstInstall[1], firstInstall[2], firstInstall[0]) + firstInstall.drop(3)
        waitUntil("the new order shown and stored") { shown(page) == expected && stored() == expected }
        waitUntil("the server's order") { serverWords() == expected }
    }

    @Test
    fun signedOutActionsAskToSignIn() {
        Configurations.isLogin = false
        val page = open()
        page.findViewById<View>(R.id.ivAddWords).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEmail))
        ShadowDialog.getLatestDialog().dismiss()
        swipeAndTap(page, 0, R.id.ivDelte)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEmail))
        // Neither the add nor the delete changed the shown or the stored list.
        assertEquals(firstInstall, shown(page))
        assertEquals(firstInstall, stored())
    }

    @Test
    fun pastTheFreeLimitAddOpensVipUntilADeleteFreesASlot() {
        signIn("kw-limit@example.com")
        val page = open()
        // The count is set at the limit after open, so the first add goes to VipActivity. The
        // delete below is what lets the next add through.
        Preferences.localAddKeyWordsCount = Preferences.keywordslimitCount
        page.findViewById<View>(R.id.ivAddWords).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        swipeAndTap(page, 0, R.id.ivDelte)
        page.findViewById<View>(R.id.ivAddWords).performClick()
        enter("One more")
        waitUntil("the added keyword") { shown(page)!!.last() == "One more" }
    }

    @Test
    fun tappingAKeywordReturnsIt() {
        val page = open()
        row(page, 2).findViewById<View>(R.id.itemViews).performClick()
        // A tap ends the page with RESULT_OK and the keyword under KeyWordsActivity.ACTION_ITEM,
        // with no sign-in needed.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(firstInstall[2], shadowOf(page).resultIntent.getStringExtra(KeyWordsActivity.ACTION_ITEM))
    }

    @Test
    fun keyboardWordIsEditedInPlace() {
        signIn("kw-ime@example.com")
        // The word extra opens the editor on that keyword, and the edit replaces it at index 3.
        val page = open(word = firstInstall[3])
        waitUntil("the editor") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etContent) != null }
        assertEquals(firstInstall[3], enter("Warmer"))
        val expected = firstInstall.take(3) + "Warmer" + firstInstall.drop(4)
        waitUntil("the edit shown and stored") { shown(page) == expected && stored() == expected }
    }
}
