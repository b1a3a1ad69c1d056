/*
 * Runs the app's one-time startup setup in a fixed order: screen-size scaling, language resources,
 * analytics with super and user properties, a global handler for expired tokens, billing, and the
 * blur library. The analytics callbacks read the locale, language, device id and account state
 * each time they are invoked. init must run after App.instance is set.
 */
package com.solnevik.facialyoga.init

import com.solnevik.base.Report
import com.solnevik.core.BaseApp
import com.solnevik.core.utils.ActivityManager
import com.solnevik.core.utils.DeviceIdCreator
import com.solnevik.faceyoga.billing.BillingManager
import com.solnevik.faceyoga.billing.BillingSuspendManager
import com.solnevik.facialyoga.language.Language
import com.solnevik.keyboard.App
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.net.delegate.CommonFailDelegate
import com.solnevik.net.delegate.CommonFailProxy
import com.solnevik.report.thinkingdata.ParamsProxy
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import io.alterac.blurkit.BlurKit
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeConfig
import org.json.JSONObject

object InitHelper {

    /**
     * Set to true at the start of init. initAnalytics returns early while it is false, and because
     * initAnalytics is called only from init, the guard passes on that path.
     */
    private var canInit = false

    fun init() {
        canInit = true
        initAutoSize()
        initFont()
        initConfig()
        initLanguage()
        initAnalytics()
        initApiFailHandle()
        initBilling()
        // App.instance!! throws if the application instance is not set yet.
        BlurKit.init(App.instance!!)
    }

    private fun initConfig() {

    }

    private fun initFont() {

    }

    private fun initAutoSize() {
        // Turns on both dp and sp adaptation in AutoSize's units manager.
        AutoSizeConfig.getInstance().unitsManager
            .setSupportDP(true)
            .setSupportSP(true)
    }

    /**
     * 先初始化语言
     */
    private fun initAnalytics() {
        if (!canInit) {
            return
        }
        TDAnalyticsManager.init(BaseApp.instance, paramsProxy = object : ParamsProxy {
            override fun getSuperProperties(): JSONObject {
                // country, countrycode and city all get the same default-locale country code; on
                // an en_US device each one is US.
                val jsonObject = JSONObject()
                /**
                 * 国家名称
                 */
                jsonObject.put("country", Locale.getDefault().country)

                /**
                 * 国家代码
                 */
                jsonObject.put("countrycode", Locale.getDefault().country)

                /**
                 * 城市
                 */
                jsonObject.put("city", Locale.getDefault().country)

                /**
                 * 语言
                 */
                jsonObject.put("language", Language.instance.formatLanguage)
                jsonObject.put("device_id", DeviceIdCreator.obtainDeviceId())

                return jsonObject
            }

            override fun getUserInfo(): java.util.HashMap<String, JSONObject> {
                val map = java.util.HashMap<String, JSONObject>()
                val jsonObject = JSONObject()
                /**
                 * 国家代码
                 */
                jsonObject.put("city", Locale.getDefault().country)
                jsonObject.put("country", Locale.getDefault().country)
                jsonObject.put("countrycode", Locale.getDefault().country)

                /**
                 * vip状态
                 */
                jsonObject.put("hy", AccountManager.isVip)
                // With no user info or member info the value is null, and org.json's put with null
                // removes the key, so vip_expiration_date is then simply absent.
                jsonObject.put("vip_expiration_date", AccountManager.userInfo?.memberInfo?.toTdEndTime())

                /**
                 * 用户当前语言
                 */
                jsonObject.put("language", Language.instance.formatLanguage)
                // All user properties go under the single key userSet.
                map["userSet"] = jsonObject
                return map;
            }
        })
        // Report is initialised only after TDAnalyticsManager has been set up.
        Report.init(BaseApp.instance)
    }

    private fun initLanguage(){
        Language.instance.upgrade()
        Language.instance.loadSource()
    }

    private fun initApiFailHandle() {
        // This proxy is bound to CommonFailDelegate below. When tokenExpired runs, it first
        // returns the activity stack to MainActivity, then waits one second on IO before switching
        // to the main thread to get the current activity.
        val commonFailProxy = object : CommonFailProxy {
            override fun tokenExpired() {
                ActivityManager.instance.backTo(MainActivity::class.java)
                // A new CoroutineScope is made on each call and not kept, so nothing here can
                // cancel the delayed step.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        ActivityManager.instance.getCurrent()
                    }
                }
            }
        }
        CommonFailDelegate.bind(commonFailProxy)
    }

    private fun initBilling() {
        BillingManager.getInstance(BaseApp.instance).init()
        // handleUnNotifyRecords runs only after BillingManager's init call has returned.
        BillingSuspendManager.instance.handleUnNotifyRecords()
    }

}
