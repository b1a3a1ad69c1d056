/*
 * Guides the user to make this keyboard the current input method. It opens the system input method
 * picker one second after start and again when llKb is tapped. Meanwhile a once-per-second polling
 * loop checks whether this keyboard has become current. When it has, the loop stops itself and
 * moves on to the completion screen. The skip view uses the same check to choose between the
 * completion screen and MainActivity.
 */
package com.solnevik.keyboard.page.guide

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.solnevik.base.AFReport
import com.solnevik.base.Report
import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.util.RLog
import com.solnevik.keyboard.util.isCustomMethodStart
import com.solnevik.rephrase.databinding.ActivityKeybaordSelectBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class keyBoardSelectActivity : BaseActivity() {
    private val guideActivityBinding: ActivityKeybaordSelectBinding by ActivityViewBindingDelegate(
        ActivityKeybaordSelectBinding::class.java
    )
    /**
     * Holds the running polling loop so stopPolling can cancel it; null when no loop is active.
     */
    private var pollingJob: Job? = null
    override fun initData() {
    }

    fun startPolling() {
        // This scope is not tied to the activity lifecycle, so the loop runs until stopPolling
        // cancels it, which is why onDestroy calls stopPolling.
        pollingJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // The check runs before the first delay, so a keyboard that is already current is
                // detected at once.
                doPollingTask()
                delay(1000) // 1 秒间隔
            }
        }
    }

    private fun doPollingTask() {
        // 已切换到本键盘时进入完成页
        if (isCustomMethodStart(this)){
            // Stopped before navigating so the next tick cannot start the completion screen a
            // second time while this activity finishes.
            stopPolling()
            startActivity(Intent(this, keyBoardAllRightSettingtActivity::class.java))
            finish()

        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun initView() {
        Report.reportEvent("Tyro_KeySwitch_IM")
        AFReport.reportEvent("Tyro_Guide_IM")
        guideActivityBinding.tvSkip.text=s.leadSkip
        guideActivityBinding.tvTipTop.text=s.leadTap
        guideActivityBinding.tvImprove.text= s.leadClick + s.leadIcon + "}"
        guideActivityBinding.tvSkip.clickWithEffect{
            // Repeats the polling check, so a user who switched keyboard but tapped before the
            // next tick still reaches the completion screen.
            if (isCustomMethodStart(this)){
                startActivity(Intent(this, keyBoardAllRightSettingtActivity::class.java))
            }else{
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }


        guideActivityBinding.llKb.clickWithEffect{
            showPickerDialog()
            Report.reportEvent("Tyro_KeySwitch_CK")
        }
        startPolling()
        autoShowSettingDialog()
    }


    fun autoShowSettingDialog(){
        // The picker opens once, 1000 ms after initView; lifecycleScope drops the pending call if
        // the activity is destroyed first.
        lifecycleScope.launch {
            delay(1000L)
            withContext(Dispatchers.IO){
                showPickerDialog()
            }
        }
    }

    fun showPickerDialog() {
       val  inputMethodManager =getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The picker reports no result back, so the polling loop is what detects the user's
        // choice.
        inputMethodManager.showInputMethodPicker()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        RLog.log("newuserGuide onDestroy")
        stopPolling()
    }
}
