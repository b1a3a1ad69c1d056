package com.solnevik.keyboard.util

import android.util.Log

/**
 * Debug log of the keyboard and app.
 */
object RLog {
    private const val TAG = "RLog"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
