/*
 * Bottom sheet asking the user to enable this keyboard; its continue button opens the system input
 * method settings. Callers construct it and call open, after which XPopup inflates the layout and
 * calls onCreate to fill texts and wire clicks.
 */
package com.solnevik.keyboard.page.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.solnevik.base.Report
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.util.isCustomMethodOpen
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.DialogGuideTipBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager

class GuideSettingDialog(context: Context) : BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, so first use must come after the layout is inflated, as it
     * does in onCreate.
     */
    private val binding by lazy {
        DialogGuideTipBinding.bind(popupImplView)
    }

    private var from: String? = null

    // 登录成功回调
    private var loginSuccessCallback: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_guide_tip
    }

    override fun onCreate() {
        Report.reportEvent("Bind_Pop_IM")
        binding.tvTitle.text = s.leadFull
        // Five strings are joined with no separator, so any spacing must come from the strings
        // themselves.
        binding.tvTip.text =
            s.leadAllowing + s.leadUse + s.leadTone + s.leadParaphrasing + s.leadOther
        binding.tvContinue.text =
            s.typeSettings
        binding.tvContinue.clickWithEffect {
            TDAnalyticsManager.trackUIClick("引导开启权限页-提示界面按钮点击")
            // Only open the system input method settings when this keyboard is not yet enabled
            if (!context.isCustomMethodOpen()) {
                val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                context.startActivity(intent)
                dismiss()
            }
        }
        binding.ivClose.clickWithEffect {
            dismiss()
        }
    }

    /**
     * Hands this same instance to a new XPopup builder with a white navigation bar and shows it.
     */
    fun open() {
        XPopup.Builder(context)
            .navigationBarColor(Color.WHITE)
            .asCustom(this)
            .show()
    }


}
