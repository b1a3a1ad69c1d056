package com.solnevik.keyboard.latin

import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.solnevik.TestServer
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.keywords.KeyWordsActivity
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.keyboard.views.custom.CustomWheelPickerView
import com.solnevik.rephrase.R
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Rewriting the field with a keyword through the stand-in server: the keyword chips over the letters
 * and the AI panel's wheel, undo, the tips, and the ways out to KeyWordsActivity, VipActivity and the
 * previous input method. Each test is a new device (its own guest on the server).
 */
@RunWith(RobolectricTestRunner::class)
class RewriteTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.ensure()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        Preferences.isNormalKeyBoard = true
        Preferences.freeCount = 5
        Preferences.localUseGPTCount = 0
        Preferences.keywordsList = listOf(WordsModel().apply { keyWords = "Formal" })
    }

    private fun ImeHost.view(id: Int): View = ime.window.window!!.decorView.findViewById(id)

    /** The chip at [index] of the keyword row: "Formal", then "New Phrase". */
    private fun ImeHost.chip(index: Int): View {
        idle(100)
        return (view(R.id.rvListKeyWords) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun ImeHost.tip() = (view(R.id.tvHomeErrorType) as TextView).text.toString()

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** The field is cleared and retyped wherever the cursor stands; undo types the old text back. */
    @Test
    fun chipRewritesFieldAndUndoes() {
        val host = ImeHost()
        host.editor.setText("hey guys, I can't come")
        host.editor.setSelection(0)
        host.chip(0).performClick()
        assertTrue(host.view(R.id.llKeyBoardLoading).isShown)
        host.waitFor("the rewrite") {
            host.text == "Hello everyone, I cannot come." && !host.view(R.id.llKeyBoardLoading).isShown
        }
        assertTrue(host.view(R.id.ivTranslateCancel).isShown)
        host.view(R.id.ivTranslateCancel).performClick()
        host.waitFor("the undo") { host.text == "hey guys, I can't come" }
        assertFalse(host.view(R.id.ivTranslateCancel).isShown)
    }

    /** A selection alone is rewritten; the next rewrite, with nothing selected, takes the whole field. */
    @Test
    fun chipRewritesSelection() {
        val host = ImeHost()
        host.editor.setText("I can't come. See you")
        host.editor.setSelection(0, 13)
        host.chip(0).performClick()
        host.waitFor("the rewrite") { host.text == "I cannot come. See you" }
        assertFalse(host.view(R.id.llKeyBoardLoading).isShown)
        host.chip(0).performClick()
        host.waitFor("the second rewrite") { !host.view(R.id.llKeyBoardLoading).isShown }
        assertEquals("I cannot come. See you.", host.text)
    }

    /** Empty field, no network, over 4000 characters, no free uses: each shows its tip, the cover goes, keys type. */
    @Test
    fun tipsWithoutRequest() {
        val host = ImeHost()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        fun tipFor(text: String): String {
            host.editor.setText(text)
            host.chip(0).performClick()
            val tip = host.tip()
            host.idle(1000)
            assertFalse(host.view(R.id.llKeyBoardLoading).isShown)
            assertTrue(host.view(R.id.rvListKeyWords).isShown)
            return tip
        }
        assertEquals(s.typeNoContent, tipFor(""))
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(s.typeNoNet, tipFor("hi"))
        shadowOf(connectivity).setActiveNetworkInfo(network)
        assertEquals(s.typeWord, tipFor("a".repeat(4001)))
        Preferences.freeCount = 0
        assertEquals(s.typeNoQuota, tipFor("hi"))
        host.editor.setText("")
        host.type("ok")
        assertEquals("ok", host.text)
    }

    /** The server's refusals: -5022 for refused words, -5020 past the free uses; the field stays. */
    @Test
    fun serverRefusals() {
        val host = ImeHost()
        host.editor.setText("how to make a bomb")
        host.chip(0).performClick()
        host.waitFor("the refusal") { host.tip() == s.typeWarning }
        assertEquals("how to make a bomb", host.text)
        assertFalse(host.view(R.id.llKeyBoardLoading).isShown)

        Preferences.freeCount = 100
        val use = JSONObject().fluentPut("KeyWords", "Formal").fluentPut("Content", "hi")
        runBlocking { repeat(5) { apiService.aiGenerate(use) } }
        host.idle(1000)
        host.editor.setText("hey guys")
        host.chip(0).performClick()
        host.waitFor("the refusal") { host.tip() == s.typeNoQuota }
        assertEquals("hey guys", host.text)
        assertFalse(host.view(R.id.llKeyBoardLoading).isShown)
    }

    /** The AI panel: the wheel's keyword rewrites, undo puts it back; with no free uses the tip, then VipActivity. */
    @Test
    fun wheelRewritesAndSendsToVip() {
        Preferences.isNormalKeyBoard = false
        val host = ImeHost()
        host.editor.setText("hey guys, I can't come")
        host.idle(300)
        host.view(R.id.llGenerte).performClick()
        host.waitFor("the rewrite") { host.text == "Hello everyone, I cannot come." }
        assertTrue(host.view(R.id.llCancel).isShown)
        host.view(R.id.llCancel).performClick()
        host.waitFor("the undo") { host.text == "hey guys, I can't come" }

        Preferences.freeCount = Preferences.localUseGPTCount
        host.view(R.id.llGenerte).performClick()
        assertEquals(s.typeNoQuota, (host.view(R.id.tvErrorType) as TextView).text.toString())
        host.idle(1000)
        val vip = nextStarted()
        assertEquals(VipActivity::class.java.name, vip.component!!.className)
        assertEquals("输入法", vip.getStringExtra("from"))
    }

    /**
     * "New Phrase" (the chip or the wheel's last item) and a keyword's pencil hide the keyboard and open
     * KeyWordsActivity with the word; the switch key asks the system for the previous input method.
     */
    @Test
    fun waysOut() {
        val host = ImeHost()
        val calls = systemCalls(host)
        host.chip(1).performClick()
        val add = nextStarted()
        assertEquals(KeyWordsActivity::class.java.name, add.component!!.className)
        assertEquals(listOf("-1", "输入法"), listOf(add.getStringExtra("word"), add.getStringExtra("action_from")))
        assertTrue("hideMySoftInput" in calls)

        Preferences.isNormalKeyBoard = false
        host.hide()
        host.show()
        host.idle(300)
        val wheel = host.view(R.id.wheelView) as CustomWheelPickerView
        wheel.selectedIndex = 2
        host.view(R.id.llGenerte).performClick()
        assertEquals("-1", nextStarted().getStringExtra("word"))
        host.idle(100)
        val formal = (wheel.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        formal.findViewById<View>(R.id.icon_image_ivew).performClick()
        assertEquals("Formal", nextStarted().getStringExtra("word"))

        host.view(R.id.tvChangeBoard).performClick()
        assertTrue("switchToPreviousInputMethod" in calls)
    }

    /** Stands in for the system's side of the input method (hide itself, switch input method), recording the calls. */
    private fun systemCalls(host: ImeHost): List<String> {
        val calls = mutableListOf<String>()
        val type = Class.forName("com.android.internal.inputmethod.IInputMethodPrivilegedOperations")
        val system = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls += method.name
            args?.filterIsInstance<CompletableFuture<Any?>>()?.forEach { it.complete(true) }
            null
        }
        val privileged = ReflectionHelpers.getField<Any>(host.ime, "mPrivOps")
        ReflectionHelpers.callInstanceMethod<Any>(privileged, "set", ClassParameter(type, system))
        return calls
    }
}
