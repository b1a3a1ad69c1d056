package com.solnevik.core.utils.ext

import android.graphics.drawable.Drawable
import com.solnevik.core.BaseApp

/**
 * id->drawable
 *
 * @receiver Int
 * @return Drawable?
 */
fun Int.idToDrawable(): Drawable? {
    // Resolved through the application context, so themed attributes come from the application
    // theme.
    return BaseApp.instance.getDrawable(this)
}

/**
 * id->color
 *
 * @receiver Int
 * @return Int
 */
fun Int.idToColor(): Int {
    return BaseApp.instance.getColor(this)
}

/**
 * id->str
 *
 * @receiver Int
 * @return String
 */
fun Int.idToString(): String {
    return BaseApp.instance.getString(this)
}
