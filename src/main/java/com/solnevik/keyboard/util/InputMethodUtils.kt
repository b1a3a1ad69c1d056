package com.solnevik.keyboard.util

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.solnevik.keyboard.latin.news.KLIME

/**
 * This keyboard's input method service.
 */
private fun imeComponent(context: Context) = ComponentName(context, KLIME::class.java)

/**
 * Whether this keyboard is among the enabled input methods.
 */
fun isCustomMethodOpen(context: Context): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        ?: return false
    val ours = imeComponent(context)
    return imm.enabledInputMethodList.any {
        it.packageName == ours.packageName && it.serviceName == ours.className
    }
}

@JvmName("isCustomMethodOpenOf")
fun Context.isCustomMethodOpen(): Boolean = isCustomMethodOpen(this)

/**
 * Whether this keyboard is the current input method.
 */
fun isCustomMethodStart(context: Context): Boolean {
    val current = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
    ) ?: return false
    return ComponentName.unflattenFromString(current) == imeComponent(context)
}
