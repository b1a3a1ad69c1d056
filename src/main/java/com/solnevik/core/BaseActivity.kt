/*
 * Base screen that makes the status bar transparent, then runs initView, observe, initData and
 * changeLanguage in that order. It reruns initData whenever a LoginStateEvent arrives. It owns one
 * lazily created loading dialog that showLoading and hideLoading share and that is closed on
 * destroy. As a ReportInterface it keeps a per-instance list of event keys, so each name-and-key
 * pair reports once per activity.
 */
package com.solnevik.core

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solnevik.base.Report
import com.solnevik.base.ReportInterface
import com.solnevik.core.event.LoginStateEvent
import com.solnevik.core.utils.ext.isDarkMode
import com.solnevik.core.widget.ProcessingDialog
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity(), ReportInterface {

    //上下文对象
    val context: Context by lazy { this }

    //加载框
    private val processingDialog by lazy { ProcessingDialog(context) }
    private val mAnalyticsList = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so subclass overrides of isLightStatusBar are called before
        // the activity's own creation has finished.
        immerseToolbar()
        super.onCreate(savedInstanceState)
        initView()
        observe()
        initData()
        changeLanguage()
    }

    /**
     * 初始化View 使用子类控件之前调用
     */
    protected open fun initView() {

    }

    /**
     * 初始化数据 控件使用之后调用
     */
    protected open fun initData() {

    }

    protected open fun changeLanguage() {

    }

    protected open fun observe() {
        LiveEventBus.get(LoginStateEvent::class.java).observe(this) {
            initData()
        }
    }

    //标题栏是否为浅色
    protected open fun isLightStatusBar(): Boolean {
        return !isDarkMode()
    }

    //给标题栏进行沉浸处理
    private fun immerseToolbar() {
        statusBarOnly {
            transparent()
            setLight(isLightStatusBar())
        }
    }

    //显示加载框
    open fun showLoading(
        tip: String = "Loading...",
        dismissOnTouchOutside: Boolean = false,
        dismissOnBack: Boolean = false
    ) {
        // An already visible dialog is left alone, so a second call does not change its tip or
        // dismiss settings.
        if (processingDialog.isShow()) {
            return
        }
        processingDialog.setTip(tip)
        //阻止点击黑屏弹窗消失设置
        processingDialog.setDismissOnTouchOutside(dismissOnTouchOutside)

        //阻止返回键弹窗消失设置
        processingDialog.setDismissOnBack(dismissOnBack)
        processingDialog.open()
    }

    //隐藏加载框
    open fun hideLoading() {
        processingDialog.smartDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (processingDialog.isShow()) {
            processingDialog.dismiss()
        }

    }
    override fun reportEventOnceForPage(
        name: String,
        privateKey: String,
        vararg value: Pair<String, String>
    ){
        if (mAnalyticsList.contains("$name$privateKey")) {
            return
        }
        mAnalyticsList.add("$name$privateKey")
        Report.reportEvent(name, *value)
    }
    /**
     * Only records the key and never passes params to Report, so the first call just marks the
     * pair as used.
     */
    override fun reportEventOnceForPage(
        name: String,
        privateKey: String,
        params: JSONObject
    ) {
        if (mAnalyticsList.contains("$name$privateKey")) {
            return
        }
        mAnalyticsList.add("$name$privateKey")
    }

    /**
     * Shares the list with both reportEventOnceForPage methods, so a tag equal to an already
     * recorded name-plus-key string counts as used.
     */
    override fun canReportEventOnceInPage(tag: String): Boolean {
        if (mAnalyticsList.contains(tag)) {
            return false
        }
        mAnalyticsList.add(tag)
        return true
    }
}
