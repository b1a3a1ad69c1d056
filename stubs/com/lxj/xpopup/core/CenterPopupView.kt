// Stand-in for the unserved XPopup library (com.lxj.xpopup): a popup centred on a shade.
package com.lxj.xpopup.core

import android.content.Context

open class CenterPopupView(context: Context) : BasePopupView(context) {
    init {
        setBackgroundColor(SHADE_COLOR)
    }
}

/** Half-dark shade behind centre and bottom popups. */
internal const val SHADE_COLOR = 0x7F000000
