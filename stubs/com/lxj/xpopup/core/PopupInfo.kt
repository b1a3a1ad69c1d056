// Stand-in for the unserved XPopup library (com.lxj.xpopup): the settings XPopup.Builder passes
// to a popup.
package com.lxj.xpopup.core

/** How a popup is shown; null leaves the bar as the popup's window has it. */
internal class PopupInfo {
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var navigationBarColor: Int? = null
    var isLightStatusBar: Boolean? = null
}
