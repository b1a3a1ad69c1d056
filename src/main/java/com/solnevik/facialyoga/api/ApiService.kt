/*
 * Declares the Retrofit endpoints the app calls on its backend: user account and login, saved
 * keyword lists, chat history and sending, AI email writing, translation and generation, system
 * config and language lists, and order and goods lookups for payment. Each method is a suspend
 * function, so it must be called from a coroutine, and each result comes wrapped in ApiResponse
 * with the payload type as its generic argument. Most writes take a fastjson JSONObject as the
 * body, so the field names sent are chosen by the caller, not by this interface.
 */
package com.solnevik.facialyoga.api

import com.alibaba.fastjson.JSONObject
import com.solnevik.facialyoga.language.model.LanguageModel
import com.solnevik.keyboard.model.AIContent
import com.solnevik.keyboard.model.ConfigModel
import com.solnevik.keyboard.model.PayProductModel
import com.solnevik.keyboard.model.UserInfoModel
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.keyboard.page.chat.model.TranslateItem
import com.solnevik.keyboard.page.chat.model.WriteEmailItem
import com.solnevik.net.helper.ApiResponse
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * paths starting with / resolve from the host root. All five query values are non-null strings
     * and are sent on every call.
     */
    @GET("api/Users/UserInfo")
    suspend fun getUserInfo(
        @Query("Lang") lang: String,
        @Query("chn") chn: String,
        @Query("av") av: String,
        @Query("cid") cid: String,
        @Query("did") did: String
    ): ApiResponse<UserInfoModel>

    @POST("api/Users/UserLogin")
    suspend fun login(@Body params: JSONObject): ApiResponse<UserInfoModel>

    @POST("/api/Users/SendCode")
    suspend fun sendCode(@Body params: JSONObject): ApiResponse<Boolean>

    @POST("/api/Users/Bind")
    suspend fun bindAccount(@Body params: JSONObject): ApiResponse<UserInfoModel>

    @GET("/api/Users/LogOut")
    suspend fun logOut(@Query("Lang") lang: String): ApiResponse<UserInfoModel>

    @GET("/api/UserKeyWords/GetList")
    suspend fun getWordsList(): ApiResponse<List<WordsModel>>

    @POST("/api/UserKeyWords/ModifySort")
    suspend fun sortWords(@Body params: JSONObject): ApiResponse<Any>

    @POST("/api/UserKeyWords/Del")
    suspend fun deleteWords(@Body params: JSONObject): ApiResponse<Any>

    @POST("/api/UserKeyWords/Add")
    suspend fun addWords(@Body params: JSONObject): ApiResponse<Any>

    @POST("/api/UserKeyWords/Modify")
    suspend fun modifyWords(@Body params: JSONObject): ApiResponse<Any>

    /**
     * Paged fetch: pageindex and pagesize go out as query values, and one page comes back as an
     * ArrayList of ChatItem.
     */
    @GET("/api/ChartContent/GetContentsList")
    suspend fun refreshHistoryChatList(
        @Query("pageindex") pageindex: Int,
        @Query("pagesize") pagesize: Int
    ): ApiResponse<ArrayList<ChatItem>>

    @GET("/api/SysConfig/GetList")
    suspend fun getConfig(): ApiResponse<List<ConfigModel>>

    @POST("/api/UserKeyWords/SyncData")
    suspend fun syncData(@Body params: JSONObject): ApiResponse<Boolean>

    @POST("/api/AI/ReplyEmail")
    suspend fun replyEmail(@Body params: JSONObject): ApiResponse<WriteEmailItem>

    @POST("/api/AI/WriteEmail")
    suspend fun writeEmail(@Body params: JSONObject): ApiResponse<WriteEmailItem>

    @POST("/api/AI/Translate")
    suspend fun translate(@Body params: JSONObject): ApiResponse<TranslateItem>


    @GET("/api/SystemLanguage/GetList")
    suspend fun languageConfig(): ApiResponse<List<LanguageModel>>

    @POST("/api/ChartContent/Send")
    suspend fun sendContent(@Body params: JSONObject): ApiResponse<ChatItem>

    /***************************************************** 支付签名模块 */
    @POST("/api/Orders/GetOrderId")
    suspend fun getOrderId(@Body params: JSONObject): ApiResponse<JSONObject>


    /**
     * getOrderId above returns its payload as a raw JSONObject, so callers read its fields by
     * name, while this ClientNotify call answers only with a Boolean.
     */
    @POST("/api/Orders/ClientNotify")
    suspend fun paySuccessNotify(@Body params: JSONObject): ApiResponse<Boolean>

    @GET("/api/GoodsTb/getlist")
    suspend fun getGoodsList(
        @Query("Lang") lang: String,
        @Query("chn") chn: String,
        @Query("av") av: String,
        @Query("cid") cid: String
    ): ApiResponse<List<PayProductModel>>


    /**
     * GetListNew and GetList share the same WordsModel list payload type, and the caller decides
     * which one to use.
     */
    @GET("/api/UserKeyWords/GetListNew")
    suspend fun getKeyWordsList(): ApiResponse<List<WordsModel>>

    /**
     * Like UserInfo, this path has no leading slash and so stays relative to the base URL's path.
     */
    @POST("api/AI/Generate")
    suspend fun aiGenerate(@Body params: JSONObject): ApiResponse<AIContent>



}
