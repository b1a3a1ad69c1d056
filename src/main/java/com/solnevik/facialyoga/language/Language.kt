/*
 * Keeps the app's language state in one lazily created singleton: the chosen code persisted under
 * "language", a list of languages parsed from JSON, and the string table for the current language.
 * loadSource resolves the code to a tag, takes the matching entry's systemContent JSON, wraps it
 * in a LocalizationMap and assigns it to the global s. upgrade fetches the language config on an
 * IO coroutine, stores it under "language_config" and reloads. changeLanguage reloads, saves the
 * choice, then restarts the activities.
 */
package com.solnevik.facialyoga.language

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.solnevik.core.utils.ActivityManager
import com.solnevik.core.utils.ConfigManager
import com.solnevik.core.utils.ext.toJsonString
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.model.LanguageModel
import com.solnevik.keyboard.util.RLog
import com.solnevik.net.delegate.CommonFailDelegate
import com.solnevik.net.helper.ApiException
import com.solnevik.net.helper.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class Language() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Language()
        }
    }

    private val defaultLanguage = "en-US"

    //当前单例类的语言
    var currLanguage = ConfigManager.getString("language", LanguageModel.SYSTEM) ?: LanguageModel.SYSTEM
        private set

    //当前语言文件(JSON)
    private var currJson: JSONObject? = null

    private var localizationMap: LocalizationMap? = null

    private var languageDatas: MutableList<LanguageModel>? = mutableListOf()

    fun upgrade() {
        //同步最新配置
        CoroutineScope(Dispatchers.IO).launch {
            var apiResponse = withContext(Dispatchers.IO) {
                // A thrown call becomes an error response built by ApiException, and a null result
                // becomes an empty ApiResponse whose data is null, so nothing is stored.
                var rsp = runCatching { apiService.languageConfig() }.run {
                    if (isSuccess) {
                        getOrNull()
                    } else {
                        exceptionOrNull()?.printStackTrace()
                        //走到这里说明是未知异常，非接口返回，封装成通用错误信息
                        ApiException.build(exceptionOrNull()).toResponse()
                    }
                } ?: ApiResponse<MutableList<LanguageModel>>()
                // Status 777 notifies the delegate that the token expired, and the response is
                // still returned.
                if (rsp.status == 777){
                    //token失效
                    CommonFailDelegate.get()?.tokenExpired()
                }
                rsp
            }
            apiResponse.data?.let {
                // Only a non-empty list replaces the stored config, and loadSource then runs on
                // this IO coroutine.
                if(it.isNotEmpty()){
                    //在更新网络语言配置后，会同时更新语言包
                    ConfigManager.put("language_config", it.toJsonString())
                    loadSource()
                }
            }
        }
    }

    fun getLanguageList(): List<LanguageModel>? {
        val initialize = ConfigManager.getString("language_config", DefaultConfigJson.getDefault()) // 初始化接口返回文案配置
        languageDatas = JSON.parseArray(initialize, LanguageModel::class.java)
        // 使用本地asset的lang.json 覆盖接口初始化返回的语言配置
        languageDatas = JSON.parseArray(DefaultConfigJson.getDefault(), LanguageModel::class.java)

        // A follow-system entry is inserted first, titled from the current s. check marks the
        // entry whose code equals currLanguage exactly.
        languageDatas?.add(0, LanguageModel().apply {
            title = s.languageFollowSystem
            code = LanguageModel.SYSTEM
        })
        languageDatas?.forEach {
            it.check = it.code == currLanguage
        }
        return languageDatas
    }

    fun getCurrentLanguage(): LanguageModel? {
        if (languageDatas.isNullOrEmpty()) {
            getLanguageList()
        }
        return languageDatas?.firstOrNull {
            it.check
        }
    }



    //获取当前语言的json文件 如果不存在就是本地英文
    fun loadSource() {
        if (languageDatas.isNullOrEmpty()) {
            getLanguageList()
        }
        currJson = try {
            // For example, SYSTEM with a zh-Hant-TW locale resolves to "zh-CN". An entry matches
            // when the tag starts with its code, so code "en" matches "en-US", and the first match
            // wins.
            val cl = fixLanguageTag(currLanguage)
            RLog.log("current lan:${cl}")
            val jsonStr = languageDatas?.find {
                cl.startsWith(it.code)
            }?.systemContent

            var json = JSONObject.parseObject(jsonStr)
            // With no match or empty content, the entry coded exactly "en-US" is used. Any
            // exception yields an empty object.
            if (json.isNullOrEmpty()) {
                json = JSONObject.parseObject(languageDatas?.find {
                    it.code == fixLanguageTag(defaultLanguage)
                }?.systemContent)
            }
            json
        } catch (e: Exception) {
            JSONObject.parseObject("{}")
        }

        localizationMap = LocalizationMap(currJson)
        // Replaces the global s, so later reads of s see the new language.
        s = localizationMap!!
    }

    //更换语言(语言包要切换，重启+重新加载   )
    fun changeLanguage(language: String) {
        // Choosing the current code returns early without saving or restarting.
        if (language == currLanguage) {
            return
        }
        currLanguage = language
        loadSource()
        ConfigManager.put("language", currLanguage)
        ActivityManager.instance.restart()
    }

    val map: LocalizationMap
        get() {
            // The string table is built on first access if loadSource has not run.
            if (localizationMap == null) {
                loadSource()
            }
            return localizationMap!!
        }

    //判断当前是否是中文
    fun currIsZH(): Boolean {
        return formatLanguage.startsWith(("zh-"))
    }

    val formatLanguage: String
        get() = fixLanguageTag(currLanguage)

    /**
     * Returns null until loadSource has set currJson.
     */
    fun getValueByKey(key: String?): String? {
        return currJson?.getString(key)
    }

    /**
     * Tags with more than two parts keep the first and last parts, so "zh-Hans-CN" becomes
     * "zh-CN", and SYSTEM is first replaced by the device tag.
     */
    private fun fixLanguageTag(language: String): String {
        if (language == LanguageModel.SYSTEM) {
            return fixLanguageTag(systemLanguage)
        } else {
            var lan = language
            var arrays = language.split("-")
            try {
                if (arrays.size > 2) {
                    lan = arrays.get(0) + "-" + arrays.get(arrays.size - 1)
                }
            } catch (_: Exception) {
            }
            return lan
        }
    }

    private val systemLanguage: String
        get() {
            val language = Locale.getDefault().toLanguageTag()
            // Every Chinese device locale collapses to "zh-CN", so currIsZH is true for all of
            // them.
            return if (language.startsWith("zh")) {
                "zh-CN"
            } else {
                language
            }
        }

}
