package com.solnevik.keyboard.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.solnevik.TestServer
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds: the app's calls reach the stand-in server on IO threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

/**
 * Signs in as [email] as LoginCodeActivity does (code from the stand-in server's mail), with no local
 * keywords to upload, then refreshes the user and the limits as MainActivity does.
 */
fun signIn(email: String) {
    val user = runBlocking {
        apiService.sendCode(JSONObject().also { it["email"] = email })
        apiService.bindAccount(JSONObject().also {
            it["logintype"] = "email"; it["email"] = email; it["EmailCode"] = TestServer.ensure().lastCode(email)
        }).data!!
    }
    Preferences.nSign = user.authToken!!
    Configurations.isLogin = true
    Preferences.keywordsList = emptyList()
    var done = false
    AccountManager.refreshAsync { done = true }
    waitUntil("user refreshed") { done }
}

/** The signed-in user's keywords as the stand-in server holds them. */
fun serverWords(): List<String?> = runBlocking { apiService.getKeyWordsList().data!!.map { it.keyWords } }

/** Text of the last toast (the app's toasts are a custom TextView). */
fun lastToast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

/** Lays [list] out tall enough to hold every row, then the row showing [text]. */
fun rowWithText(list: RecyclerView, text: String): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20_000)
    var row = findText(list, text) ?: throw AssertionError("no row \"$text\"")
    while (row.parent !== list) row = row.parent as View
    return row
}

/** The first view under [root] showing [text]. */
fun findText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}
