/*
 * Centered confirmation popup. open() stores the title, button labels and callback and then shows
 * the popup, and onCreate copies them into the views, so they must be set before showing. Cancel
 * only dismisses. Confirm runs the callback and then dismisses.
 */
package com.solnevik.keyboard.page.dialog

import android.content.Context
import android.graphics.Color

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.facialyoga.language.s
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context) : CenterPopupView(context) {

    private var title: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    var confirmCallBack: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    private val binding: DialogConfirmBinding by lazy {
        DialogConfirmBinding.bind(popupImplView)
    }

    override fun onCreate() {
        binding.dialogTitle.text = title
        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = confirmText

        binding.tvCancel.clickWithEffect {
            dismiss()
        }

        binding.tvConfirm.clickWithEffect {
            confirmCallBack?.invoke()
            dismiss()
        }
    }

    /**
     * The button labels default to localized cancel and confirm strings. Passing null leaves that
     * button with no text.
     */
    fun open(
        title: String,
        cancelText: String? = s.settingCancel,
        confirmText: String? = s.logConfirm,
        confirmCallBack: () -> Unit
    ) {
        this.title = title
        this.cancelText = cancelText
        this.confirmText = confirmText
        this.confirmCallBack = confirmCallBack
        XPopup.Builder(context).navigationBarColor(Color.WHITE).asCustom(this@ConfirmDialog)
            .show()
    }
}
