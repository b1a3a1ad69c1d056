// Stand-in for the unserved XPopup library (com.lxj.xpopup): a popup at the bottom of a shade,
// as wide as its layout asks.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View

open class BottomPopupView(context: Context) : BasePopupView(context) {
    init {
        setBackgroundColor(SHADE_COLOR)
    }

    override fun placeImplView(implView: View) {
        (implView.layoutParams as LayoutParams).gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }
}
