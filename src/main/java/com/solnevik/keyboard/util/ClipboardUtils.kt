package com.solnevik.keyboard.util

import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    /**
     * Whether the clipboard holds non-empty text.
     */
    fun hasText(context: Context): Boolean = !getText(context).isNullOrEmpty()

    /**
     * The text of the clipboard's first item; null when there is none.
     */
    fun getText(context: Context): String? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = cm?.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }
}
