/*
 * Sets one color as the image tint for every view state.
 */
package com.solnevik.core.utils.ext

import android.content.res.ColorStateList
import android.widget.ImageView

fun ImageView.tintColor(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}
