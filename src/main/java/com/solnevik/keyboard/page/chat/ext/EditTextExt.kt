/*
 * Extension helpers for an EditText's focus and for spotting the soft keyboard on a view. The
 * keyboard check runs its callback on every global layout pass, whether or not the keyboard state
 * changed.
 */
package com.solnevik.keyboard.page.chat.ext

import android.graphics.Rect
import android.view.View
import android.widget.EditText

fun EditText.hasFocus() : Boolean{
    return this.hasFocus()
}

fun EditText.onFocusChangeListener(onFocusChanged: (hasFocus : Boolean)->Unit){
    this.setOnFocusChangeListener { _, hasFocus ->
        onFocusChanged(hasFocus)
    }
}

fun View.onKeyBoardShowListener(onKeyboardChanged: (isShown : Boolean,keyboardHeight:Int)->Unit){
    viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)
        val heightDiff = height - rect.bottom
        // A gap over 15% of the view's height counts as a keyboard. For example, height 2000 and a
        // visible bottom of 1200 give a gap of 800, above 300, so the callback gets (true, 800).
        if (heightDiff > height * 0.15) {
            onKeyboardChanged(true,heightDiff)
        }else{
            onKeyboardChanged(false,heightDiff)
        }
    }
}
