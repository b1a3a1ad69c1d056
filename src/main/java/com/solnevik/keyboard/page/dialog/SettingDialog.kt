/*
 * Shows a bottom settings popup that fills its drawer list from account state and keeps that list
 * current while it is open. onCreate logs a page view, pads the header under the status bar, sets
 * the title and close action, builds the list once, and observes login and payment notices. Each
 * notice calls refreshInfo, which refreshes the account asynchronously and rebuilds the list in
 * its completion callback. open stores the passed text and id and shows the popup.
 */
package com.solnevik.keyboard.page.dialog

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.buildDrawerList
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.DialogSettingBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

/**
 * @Description: 设置弹窗
 */
class SettingDialog(context: Context): BottomPopupView(context) {

    val binding: DialogSettingBinding by lazy {
        DialogSettingBinding.bind(this.popupImplView)
    }
    private var keywordsId: String? = null

    private var content: String? = null

    private var loginSuccessCallback: ((Int, Int, String) -> Unit)? = null

    private var position:Int = -1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_setting
    }

    override fun onCreate() {
        // Each time the popup is created, it records one analytics page-view event.
        TDAnalyticsManager.trackUILaunch("设置-页面展示")
        //沉浸状态栏
        binding.clTop.addStatusBarTopPadding()
        //标题
        binding.tvName.text= s.settingAcc
        // 关闭
        binding.ivMenuClsoe.setOnClickListener {
            dismiss()
        }
        // This first build uses whatever account state is already loaded, before any refresh has
        // run.
        buildDrawerList(context)
        // Login and payment changes both re-fetch the account and rebuild the drawer list while the
        // popup shows; the observers end with it.
        AccountManager.userLoginNotify.observe(this) {
            refreshInfo()
        }
        AccountManager.paySuccessNotify.observe(this) {
            refreshInfo()
        }
    }

    fun refreshInfo(){
        AccountManager.refreshAsync {
            // The rebuild runs inside the refresh callback, so the drawer reflects the account
            // only after the fetch completes.
            buildDrawerList(context)
        }
    }

    fun open(originalContent: String?,keywordsId: String?) {
        this.content = originalContent
        this.keywordsId = keywordsId
        this.position=position
        this.loginSuccessCallback=loginSuccessCallback
        // The view setup lives in onCreate rather than here. This builder only configures the
        // navigation bar and displays the popup.
        XPopup.Builder(context)
            .navigationBarColor(Color.TRANSPARENT)
            .asCustom(this)
            .show()
    }

}
