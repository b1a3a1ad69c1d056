/*
 * Mirrors the reporting entry points of Report, but both reportEvent overloads do nothing. The
 * once-only bookkeeping is still kept: reportEventOnce remembers each name-and-key string in a
 * process-wide list before forwarding to the empty reportEvent. reportEventOnceForPage hands the
 * check to the page when the Context implements ReportInterface.
 */
package com.solnevik.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlin.jvm.JvmStatic

object AFReport {

    private lateinit var context: Application

    private val reportModule = ArrayList<BaseReportModule>()
    private val mAnalyticsList = ArrayList<String>()

    /**
     * 初始化
     * @param context 当前的application
     */
    @JvmStatic
    fun init(context: Application) {
        AFReport.context = context
        reportModule.clear()
    }

    /**
     *  统计事件（空实现）
     *  @param name 事件名
     *  @param value 参数
     */
    @JvmStatic
    fun reportEvent(name: String, vararg value: Pair<String, Any?>) {
    }

    @JvmStatic
    fun reportEvent(name: String, map: HashMap<String, Any?>?) {
    }

    /**
     *  同一事件名与onceKey的组合只统计一次
     *  @param name 事件名
     *  @param onceKey 去重标识
     *  @param value 参数
     */
    @JvmStatic
    fun reportEventOnce(name: String, onceKey: String = name, vararg value: Pair<String, String>) {
        // The key is name and onceKey joined with no separator, so with the default onceKey an
        // event named "open" is stored as "openopen". The list is never cleared here, so a repeat
        // is skipped for the rest of the process.
        if (mAnalyticsList.contains("$name$onceKey")) {
            return
        }
        mAnalyticsList.add("$name$onceKey")
        reportEvent(name, *value)
    }

    /**
     *  context实现了ReportInterface时交给页面去重，否则按全局去重
     */
    @JvmStatic
    fun reportEventOnceForPage(
        context: Context?,
        name: String,
        onceKey: String = name,
        vararg value: Pair<String, String>
    ) {
        if (context is ReportInterface) {
            context.reportEventOnceForPage(name, onceKey, *value)
            return
        }
        reportEventOnce(name, onceKey, *value)
    }

    @JvmStatic
    private fun getApplicationMetaData(context: Context): Bundle? {
        return null
    }
}
