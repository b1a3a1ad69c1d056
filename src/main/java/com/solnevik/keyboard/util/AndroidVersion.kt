package com.solnevik.keyboard.util

import android.os.Build

/**
 * SDK levels by name, to compare with Build.VERSION.SDK_INT.
 */
object AndroidVersion {
    const val API_28_P_9 = Build.VERSION_CODES.P
}
