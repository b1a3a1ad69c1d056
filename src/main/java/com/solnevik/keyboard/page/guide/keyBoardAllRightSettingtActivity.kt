/*
 * Shows the final guide screen with its texts and sends the user to MainActivity, either when the
 * skip view is tapped or automatically after 2000 ms. Both paths start MainActivity and finish
 * this screen.
 */
package com.solnevik.keyboard.page.guide

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.solnevik.base.AFReport
import com.solnevik.base.Report
import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.rephrase.databinding.ActivityKeybaordAllRightSettingBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class keyBoardAllRightSettingtActivity : BaseActivity() {

    private val guideActivityBinding: ActivityKeybaordAllRightSettingBinding by ActivityViewBindingDelegate(
        ActivityKeybaordAllRightSettingBinding::class.java
    )

    override fun initData() {
        // 2 秒后自动进入主页
        lifecycleScope.launch {
            delay(2000L)
            startActivity(Intent(this@keyBoardAllRightSettingtActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun initView() {
        Report.reportEvent("Tyro_End_CK")
        TDAnalyticsManager.trackUILaunch("键盘设置完成页面展示")
        AFReport.reportEvent("Tyro_Guide_IM")
        guideActivityBinding.tvTipTop.text=s.leadAll
        guideActivityBinding.tvImprove.text=s.leadNow
        guideActivityBinding.tvSkip.clickWithEffect {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }


}
