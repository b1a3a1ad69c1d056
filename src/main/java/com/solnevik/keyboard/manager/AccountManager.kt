/*
 * Holds the signed-in user's state as a process-wide singleton and keeps it in step with the
 * server. refresh, refreshConfig, logOut and the keyword calls each run the API on the IO
 * dispatcher, turn a thrown error into a failed ApiResponse, and pass a status of 777 to
 * CommonFailDelegate before checking success. Every change to the user goes through saveUserInfo,
 * which writes Preferences and ConfigManager, posts userInfoLiveData and then starts a keyword
 * sync. The LiveData fields let other screens observe logins, payments, VIP changes and menu
 * events. refreshAsync and logout are the callback entry points, and both deliver their result on
 * the main thread.
 */
package com.solnevik.keyboard.manager

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.solnevik.core.BaseApp
import com.solnevik.core.utils.ConfigManager
import com.solnevik.core.utils.DeviceIdCreator
import com.solnevik.core.utils.ext.toJsonString
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.Language
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.db.WordsManger
import com.solnevik.keyboard.model.ConfigModel
import com.solnevik.keyboard.model.SyncWordsModel
import com.solnevik.keyboard.model.UserInfoModel
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.LeftMenuType
import com.solnevik.keyboard.util.RLog
import com.solnevik.net.delegate.CommonFailDelegate
import com.solnevik.net.helper.ApiException
import com.solnevik.net.helper.ApiResponse
import com.solnevik.util.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AccountManager {

    val userInfoLiveData = MutableLiveData<UserInfoModel>()

    val paySuccessNotify = MutableLiveData<Boolean>()

    val userVipStateChanged = MutableLiveData<UserInfoModel>() //Vip 状态改变

    val useGPTNotify = MutableLiveData<Boolean>()

    val userLoginNotify = MutableLiveData<Boolean>()

    val freeChatNotify = MutableLiveData<Boolean>()

    val leftMenuClickNotify = MutableLiveData<LeftMenuType>()

    val keywordsNotify = MutableLiveData<String>()

    val memberExpired = MutableLiveData<Boolean>()

    val keyBoardShow = MutableLiveData<Boolean>()

    /**
     * Restored from the JSON saved under "userinfo" when the object is first used; after that only
     * saveUserInfo replaces it.
     */
    var userInfo = JSON.parseObject(
        ConfigManager.getString("userinfo", null),
        UserInfoModel::class.java
    )
        private set

    val userId get() = userInfo?.userId ?: ""

    /**
     * Reads the stored login flag and does not check userInfo; logoff is where both are cleared
     * together.
     */
    val isLogin: Boolean get() = Configurations.isLogin == true

    /** Function form of isLogin, as several callers read it. */
    @JvmName("isLoginNow")
    fun isLogin() = isLogin

    /**
     * Runs logOut on the IO dispatcher and hands its result to invoke on the main thread. invoke
     * gets false when the server call fails, and the local user is then left as it was.
     */
    fun logout(invoke: ((Boolean)->Unit)) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = logOut()
            withContext(Dispatchers.Main) {
                invoke(result)
            }
        }
    }

    /**
     * Saving null also empties the keyword list, because syncKeyWords clears it when no user is
     * stored.
     */
    private fun logoff(){
        Configurations.isLogin = false
        saveUserInfo(null)
        userLoginNotify.postValue(false)
    }

    val authToken: String get() = userInfo?.authToken ?: ""

    val isVip: Boolean get() = userInfo?.memberInfo?.isMember ?: false
    val isAllVip: Boolean get() = userInfo?.memberInfo?.isAllMember() ?: false


    suspend fun refresh(): Boolean {
        val lang = Language.instance.formatLanguage
        val version = AppUtil.getVersionName(BaseApp.instance)
        val deviceId = "${DeviceIdCreator.obtainDeviceId()}"
        // A thrown call is turned into a failed response by ApiException.build, and a null result
        // becomes an empty ApiResponse. A status of 777 reaches tokenExpired before isSuccess is
        // checked.
        val response: ApiResponse<UserInfoModel> = withContext(Dispatchers.IO) {
            val result = runCatching { apiService.getUserInfo(lang,"google", version!!,"Solnevik_Android",deviceId) }
            (if (result.isSuccess) result.getOrNull() else {
                result.exceptionOrNull()?.printStackTrace()
                ApiException.build(result.exceptionOrNull()).toResponse()
            })?.apply {
                if(status == 777) {
                    CommonFailDelegate.get()?.tokenExpired()
                }
            }?:ApiResponse<UserInfoModel>()
        }
        if (!response.isSuccess)return false
        // Observers of userVipStateChanged are notified before the save. A save that throws is
        // only printed, so refresh still returns true.
        userVipStateChanged.postValue(response.data)
        try {
            saveUserInfo(response.data)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return true
    }

    private fun saveUserInfo(userInfo: UserInfoModel?) {
        this.userInfo = userInfo
        userInfo?.apply {
            Preferences.userId = userId!!
        }
        AccountManager.userInfo = userInfo
        // Saving null resets userId and nSign to empty strings and the local use count to 0.
        Preferences.userId = userInfo?.userId ?: ""
        Preferences.nSign = userInfo?.authToken ?: ""
        Preferences.localUseGPTCount = userInfo?.useCount?.toInt() ?: 0
        ConfigManager.put("userinfo",userInfo.toJsonString())
        userInfoLiveData.postValue(userInfo)
        // Runs on every save, so each refresh and each logout also starts a keyword sync.
        syncKeyWords() //同步关键词
    }


    /**
     * 同步关键词
     */
    private fun syncKeyWords(){
        if (userInfo == null){ //未登录时清空关键词
            Preferences.keywordsList = emptyList()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // A new user uploads the local keyword list so that it becomes the server copy. An
            // existing user downloads the server list instead.
            if (userInfo?.isNew == true) { //注册用户
                syncWords()  //同步本地关键词到服务器
            }else{
                getServerKeyWords()
            }
        }
    }

    private suspend fun getServerKeyWords(){
        val response: ApiResponse<List<WordsModel>> = withContext(Dispatchers.IO) {
            val result = runCatching { apiService.getKeyWordsList() }
            (if (result.isSuccess) result.getOrNull() else {
                result.exceptionOrNull()?.printStackTrace()
                ApiException.build(result.exceptionOrNull()).toResponse()
            })?.apply {
                if(status == 777) {
                    CommonFailDelegate.get()?.tokenExpired()
                }
            }?:ApiResponse<List<WordsModel>>()
        }
        if (!response.isSuccess)return
        // A null or empty server list leaves the local keywords as they were.
        if (response.data != null && response.data!!.isNotEmpty()) {
            Preferences.keywordsList = response.data!!
            RLog.log("init  request  keywords success ")
        }
    }

    /**
     * 本地化数据迁移
     */
    fun startSyncWords(){
        CoroutineScope(Dispatchers.IO).launch {
            syncWords()
        }
    }

    suspend fun syncWords(){  //本地初始化用户关键词通关这个做一次数据迁移
        val localKeywords = Preferences.keywordsList
        // A null list uploads nothing. An empty one is uploaded, so the server drops a deleted
        // last keyword too.
        if (localKeywords == null)
            return
        val params = ArrayList<SyncWordsModel>()
        // Each keyword becomes one entry whose code and keyWords are both the keyword text and
        // whose sort is its list position. For ["hello","bye"] the entries get sort 0 and 1, each
        // with status 1 and the current time.
        localKeywords?.forEachIndexed { index, wordsModel ->
            val syncModel = SyncWordsModel().apply {
                code = wordsModel.keyWords
                keyWords = wordsModel.keyWords
                sort = index
                status =  1
                createTimeTs = System.currentTimeMillis()
            }
            params.add(syncModel)
        }
        val requestBody = JSONObject()
        requestBody["data"] = params
        val response: ApiResponse<Boolean> = withContext(Dispatchers.IO) {
            val result = runCatching { apiService.syncData(requestBody) }
            (if (result.isSuccess) result.getOrNull() else {
                result.exceptionOrNull()?.printStackTrace()
                ApiException.build(result.exceptionOrNull()).toResponse()
            })?.apply {
                if(status == 777) {
                    CommonFailDelegate.get()?.tokenExpired()
                }
            }?:ApiResponse<Boolean>()
        }
        if (!response.isSuccess)return
        RLog.log("init  sync keywords success ")
    }

    /**
     * 本地化预装关键词
     */
    fun initFirstWordsList(){
        // Runs only while isFirstLoadList is set and then clears it, so the preinstalled words are
        // loaded once.
        if (Preferences.isFirstLoadList){
            //预装
            WordsManger.initAllWrods()
            Preferences.keywordsList = HomeKeyWordsManager.getFirstInstallKeyWords()
            Preferences.isFirstLoadList = false
        }
    }


    /**
     * 刷新用户信息
     */
    fun refreshAsync(callback: ((Boolean)-> Unit)? = null){
        CoroutineScope(Dispatchers.IO).launch {
            val result = refresh()
            // The config is refreshed even when refresh fails, but the callback only receives
            // refresh's result.
            refreshConfig()
            withContext(Dispatchers.Main) {
                callback?.invoke(result)
            }
        }
    }


    private suspend fun refreshConfig(): Boolean {
        val response: ApiResponse<List<ConfigModel>> =  withContext(Dispatchers.IO) {
            val result = runCatching { apiService.getConfig() }
            (if (result.isSuccess) result.getOrNull() else {
                    result.exceptionOrNull()?.printStackTrace()
                    ApiException.build(result.exceptionOrNull()).toResponse()
                })?.apply {
                    if(status == 777) {
                        CommonFailDelegate.get()?.tokenExpired()
                    }
            }?:ApiResponse<List<ConfigModel>>()
        }
        if (!response.isSuccess)return false
        try{
            // Each limit is found by its code in the returned list, and a missing entry stores 0.
            // An exception here is swallowed, and the method still returns true.
            val freeGptLimit = response.data?.find { it.code == "freegptlimit" }?.config
            val keyWordslimit = response.data?.find { it.code == "keywordslimit" }?.config
            Preferences.freeCount = freeGptLimit ?: 0
            Preferences.keywordslimitCount = keyWordslimit ?: 0
        }catch (e: Exception){}
        return true
    }

    /**
     * 退出登录
     */
    private suspend fun logOut(): Boolean {
        val response: ApiResponse<UserInfoModel> = withContext(Dispatchers.IO) {
            val result = runCatching { apiService.logOut(Language.instance.formatLanguage) }
            (if (result.isSuccess) result.getOrNull() else {
                result.exceptionOrNull()?.printStackTrace()
                ApiException.build(result.exceptionOrNull()).toResponse()
            })?.apply {
                if(status == 777) {
                    CommonFailDelegate.get()?.tokenExpired()
                }
            }?:ApiResponse()
        }
        // A confirmed logout clears the stored user, login flag and keywords, then takes the
        // server's new request token when it is non-empty.
        if (!response.isSuccess) return false
        logoff()
        val newToken = response.data?.authToken
        if (!(newToken.isNullOrEmpty())) {
            Preferences.nSign = newToken!!
        }
        return true
    }
}
