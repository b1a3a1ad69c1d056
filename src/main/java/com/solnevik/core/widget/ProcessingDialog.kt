/*
 * Shows a centered loading popup whose tip letters jump in a wave. The setters only store values
 * in fields, and those values take effect when open() builds the XPopup around this view, so they
 * must be set before open().
 */
package com.solnevik.core.widget

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.solnevik.core.R
import com.solnevik.core.databinding.DialogProcessingBinding
import com.solnevik.core.widget.jumping.JumpingBeans

class ProcessingDialog(context: Context) : CenterPopupView(context) {

    private var dismissOnTouchOutside: Boolean = false

    private var tip: String = "Loading..."

    private var dismissOnBack: Boolean = true

    /**
     * Bound on first use, in onCreate, to the view inflated from getImplLayoutId.
     */
    private val binding: DialogProcessingBinding by lazy {
        DialogProcessingBinding.bind(popupImplView)
    }

    fun setDismissOnTouchOutside(dismissOnTouchOutside: Boolean = false) {
        this.dismissOnTouchOutside = dismissOnTouchOutside
    }

    fun setDismissOnBack(dismissOnBack: Boolean = true) {
        this.dismissOnBack = dismissOnBack
    }

    fun setTip(tip: String = "Loading..."):ProcessingDialog {
        this.tip = tip
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_processing
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvLoading.text = tip
    }

    override fun onShow() {
        super.onShow()
        // The tip is reapplied on each show, so a setTip call made after the first show still
        // appears, and the animation then spans the whole new text.
        binding.tvLoading.text = tip
        JumpingBeans.with(binding.tvLoading)
            .makeTextJump(0, binding.tvLoading.length())
            .setIsWave(true)
            .setLoopDuration(1000)  // ms
            .build()
    }

    fun open() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBack)
            .isViewMode(false)
            .asCustom(this)
            .show();
    }
}
