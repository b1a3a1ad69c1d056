/*
 * Builds an Enter key press and sends it through an input connection as a down event followed by
 * an up event.
 */
package com.solnevik.keyboard.latin.news

import android.view.KeyEvent
import android.view.inputmethod.InputConnection

object EventUtils {
    fun createDownEnterEvent(): KeyEvent = KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_ENTER)

    fun createUpEnterEvent():KeyEvent= KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_ENTER)

    fun sendEnterKeyEvent(ic:InputConnection?){
        // A null connection sends nothing.
        ic?.let {
            it.sendKeyEvent(createDownEnterEvent())
            it.sendKeyEvent(createUpEnterEvent())
        }
    }
}
