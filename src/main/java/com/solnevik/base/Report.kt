/*
 * Sends analytics events to backend modules that are named in the application's manifest metadata.
 * init reads every metadata key starting with REPORT_MODULE, loads the class named by its string
 * value, creates it with its no-argument constructor, initializes it and keeps it. Both
 * reportEvent overloads pass each event to every kept module, and return at once while none is
 * loaded. init must therefore run before any event is sent.
 */
package com.solnevik.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import kotlin.jvm.JvmStatic

object Report {

    private lateinit var context: Application

    private val reportModule = ArrayList<BaseReportModule>()
    private val mAnalyticsList = ArrayList<String>()

    /**
     * 初始化
     * @param context 当前的application
     */
    @JvmStatic
    fun init(context: Application) {
        this.context = context
        // Clearing first means a second init call replaces the module list instead of adding
        // duplicates.
        reportModule.clear()
        val metaData = getApplicationMetaData(context) ?: return
        metaData.keySet().forEach {
            if (!TextUtils.isEmpty(it) && it.startsWith(REPORT_MODULE)) {
                val clazz = metaData.getString(it)
                if (TextUtils.isEmpty(clazz)) {
                    return@forEach
                }
                try {
                    // A missing class, a class without a usable no-argument constructor, a class
                    // that is not a BaseReportModule, or a failing init all land in the catch. The
                    // bad entry is logged and skipped while the others still load.
                    val module = Class.forName(clazz!!).newInstance() as BaseReportModule
                    module.init(context)
                    reportModule.add(module)
                } catch (t: Throwable) {
                    Log.e("初始化", it, t)
                }
            }
        }
    }

    /**
     *  统计事件
     *  @param name 事件名
     *  @param value 参数
     */
    @JvmStatic
    fun reportEvent(name: String, vararg value: Pair<String, Any?>) {
        if (reportModule.isEmpty()) {
            return
        }
        // 没有其他参数
        if (value.isEmpty()) {
            reportModule.forEach {
                it.report(name, null)
            }
            Log.i("Report-APP", "event:$name")
        } else {
            val map = HashMap<String, Any?>()
            // Going through the set drops identical pairs. When two pairs share a key with
            // different values, the later one overwrites the earlier in the map.
            value.toMutableSet().forEach {
                map[it.first] = it.second
            }
            Log.i("Report-APP", "event:$name    params:${map}")
            reportModule.forEach {
                try {
                    it.report(name, map)
                } catch (e: Throwable) {
                }
            }
        }

    }

    @JvmStatic
    fun reportEvent(name: String, map: HashMap<String, Any?>?) {
        if (reportModule.isEmpty()) {
            return
        }
        if (map != null && map.isNotEmpty()) {
            Log.i("Report-APP", "event:$name    params:${map}")
            reportModule.forEach {
                try {
                    it.report(name, map)
                } catch (e: Throwable) {
                }
            }
        } else {
            reportModule.forEach {
                it.report(name, null)
            }
            Log.i("Report-APP", "event:$name")
        }
    }


    @JvmStatic
    private fun getApplicationMetaData(context: Context): Bundle? {
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return applicationInfo?.metaData
    }
}
