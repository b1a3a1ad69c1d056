package com.solnevik.keyboard.latin

import android.app.Activity
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputBinding
import android.view.inputmethod.InputMethod
import android.widget.EditText
import com.king.keyboard.KingKeyboardView
import com.solnevik.keyboard.latin.news.KLIME
import com.solnevik.rephrase.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The host's part of a keyboard session: the real [KLIME] bound as Android binds an input method,
 * with an [EditText] on an activity as the editor, and its window shown.
 */
class ImeHost {
    val ime: KLIME = Robolectric.buildService(KLIME::class.java).create().get()
    val editor: EditText

    init {
        // The editor's window has focus, as the app's has under a keyboard: key events (Enter) reach it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        editor = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        // The window token the system gives (attachToken would ask a window manager service for it).
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter(IBinder::class.java, Binder()))
        val info = EditorInfo()
        val connection = editor.onCreateInputConnection(info)
        (ime.onCreateInputMethodInterface() as InputMethod).apply {
            bindInput(InputBinding(connection, Binder(), 0, 0))
            startInput(connection, info)
        }
        show()
    }

    val text: String get() = editor.text.toString()

    /** Shows the input window (creating the input view the first time), as showSoftInput does. */
    fun show() = ime.showWindow(true).also { idle() }

    fun hide() = ime.hideWindow().also { idle() }

    /** Runs the main looper [ms] ahead. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper on until [done] holds; the server's answers come on other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(20)
            idle(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Taps the key of [code] on the key grid shown, with a touch on the input window at its centre. */
    fun press(code: Int) {
        idle(20) // a frame, so a panel just shown is laid out
        val grid = ime.llKeyBoardView!!.findViewById<KingKeyboardView>(R.id.kkeyboard)
        val key = grid.keyboard!!.keys.firstOrNull { it.codes[0] == code }
            ?: error("no key $code on this keyboard: ${grid.keyboard!!.keys.map { it.label ?: it.codes[0] }}")
        val at = IntArray(2).also { grid.getLocationInWindow(it) }
        val x = (at[0] + grid.paddingLeft + key.x + key.width / 2).toFloat()
        val y = (at[1] + grid.paddingTop + key.y + key.height / 2).toFloat()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(now, now, action, x, y, 0)
            ime.window.window!!.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** Taps the key of each character (a letter's key is its lower case). */
    fun type(text: String) = text.forEach { press(it.lowercaseChar().code) }
}
