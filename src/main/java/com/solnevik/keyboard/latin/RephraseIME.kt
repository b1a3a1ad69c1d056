package com.solnevik.keyboard.latin

import com.solnevik.facialyoga.utils.preference.Preferences

import java.lang.ref.WeakReference

/**
 * True when the normal keyboard is on; it picks the event names to report.
 */
fun isNormalKeyBoar(): Boolean {
    return Preferences.isNormalKeyBoard()
}


/**
 * A weak reference, so the service can still be collected; starts out holding null.
 */
private var reImeServiceReference = WeakReference<RephraseIME?>(null)
