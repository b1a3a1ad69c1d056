/*
 * A bottom popup built on XPopup's BottomPopupView that adds no members of its own.
 */
package com.solnevik.facialyoga.language.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

class LanguageSwitchDialog(context: Context) : BottomPopupView(context) {
}
