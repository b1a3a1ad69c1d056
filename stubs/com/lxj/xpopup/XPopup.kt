// Stand-in for the unserved XPopup library (com.lxj.xpopup): only the builder calls the project's
// dialogs make. The popup itself is core.BasePopupView.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

class XPopup private constructor() {

    /**
     * Collects how a popup is shown; [asCustom] hands the settings to the popup, whose show()
     * puts it on screen. The popup shows over the activity it was made with.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private val info = PopupInfo()

        /** Whether a tap on the shade around the popup closes it (default true). */
        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { info.dismissOnTouchOutside = dismiss }

        /** Whether back closes the popup (default true); false swallows back while it shows. */
        fun dismissOnBackPressed(dismiss: Boolean): Builder = apply { info.dismissOnBackPressed = dismiss }

        /**
         * false: the popup gets its own window over the activity, which is how this stand-in
         * always shows it. Laying it into the activity's own views (true) is not offered.
         */
        fun isViewMode(viewMode: Boolean): Builder = apply {
            require(!viewMode) { "view mode is not offered by this XPopup stand-in" }
        }

        /** Colour of the navigation bar while the popup shows. */
        fun navigationBarColor(color: Int): Builder = apply { info.navigationBarColor = color }

        /** Dark status bar icons (true) or light ones while the popup shows. */
        fun isLightStatusBar(light: Boolean): Builder = apply { info.isLightStatusBar = light }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.popupInfo = info
            return popup
        }
    }
}
