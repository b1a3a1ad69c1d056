package com.solnevik.core.utils.ext

import android.content.Context
import android.util.TypedValue
import com.solnevik.core.BaseApp

/**
 * dp to px, with the app's display metrics.
 */
val Int.dp: Int
    get() = px(this.toFloat())

/**
 * dp to px, function form.
 */
fun Int.dp(): Int = px(this.toFloat())

@JvmName("dpOf")
fun dp(v: Int): Int = px(v.toFloat())

/**
 * [v] dp in px.
 */
fun px(v: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, v, BaseApp.instance.resources.displayMetrics
    ).toInt()
}

/**
 * The screen width in px.
 */
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels
