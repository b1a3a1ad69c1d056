/*
 * TextView helpers for compound drawables, tinting and reading text. drawable sizes each given
 * drawable to its minimum dimensions before installing all four sides at once. tintColor sets the
 * text color and then tints every non-null compound drawable through drawableColor.
 */
package com.solnevik.core.utils.ext

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * All four sides are replaced together, so a side passed as null is cleared; padding defaults to
 * the current value.
 */
fun TextView.drawable(left: Drawable? = null, right: Drawable? = null, top: Drawable? = null, bottom: Drawable? = null, padding: Int = this.compoundDrawablePadding) {
    left?.let {
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
    }
    right?.let {
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
    }
    top?.let {
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
    }
    bottom?.let {
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
    }
    // setCompoundDrawables relies on bounds already set, which is why each drawable gets setBounds
    // above.
    this.setCompoundDrawables(left, top, right, bottom)

    compoundDrawablePadding = padding
}

fun TextView.drawableColor(color: Int) {
    for (i in compoundDrawables.indices) {
        compoundDrawables[i]?.run {
            // mutate gives the drawable its own state so the tint does not spread to other
            // drawables sharing it.
            DrawableCompat.setTint(DrawableCompat.wrap(compoundDrawables[i].mutate()), color)
        }
    }
}

fun TextView.tintColor(@ColorInt color: Int) {
    setTextColor(color)

    drawableColor(color)
}

fun TextView.value(): String {
    return text.toString()
}
