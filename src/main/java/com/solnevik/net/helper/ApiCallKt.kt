/*
 * Coroutine helpers that run a network call on the IO dispatcher and turn any thrown error into a
 * fallback value. Depending on the helper, that value is null, an error ApiResponse or an error
 * JSONObject built by ApiException.
 */
package com.solnevik.net.helper

import com.alibaba.fastjson.JSONObject
import com.solnevik.net.delegate.CommonFailDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 执行网络操作，返回T
 * @param call 网络请求动作
 */
suspend fun <T> apiCall(call: suspend CoroutineScope.() -> T): T? {
    return withContext(Dispatchers.IO) {
        try {
            call()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

}

/**
 * 执行网络操作，返回ApiResponse
 * @param call 网络请求动作
 */
suspend fun <T> apiCallToResponse(call: suspend CoroutineScope.() -> ApiResponse<T>): ApiResponse<T> {
    return withContext(Dispatchers.IO) {
        // runCatching catches every Throwable, including coroutine cancellation, and turns it into
        // an error response.
        call.runCatching {
            this.invoke(this@withContext)
        }.getOrElse {
            it.printStackTrace()
            ApiException.build(it).toResponse()
        }?.apply {
            // Status 777 is treated as token expiry and passed to the bound CommonFailProxy;
            // nothing happens when no proxy is bound.
            if (status == 777 ) {
                CommonFailDelegate.get()?.tokenExpired()
            }
        }?:ApiResponse()
    }

}
/**
 * 执行操作，返回JSONObject
 * @param call 网络请求动作
 */
suspend fun apiCallToJson(call: suspend CoroutineScope.() -> JSONObject): JSONObject {
    return withContext(Dispatchers.IO) {
        try {
            call()
        } catch (e: Throwable) {
            e.printStackTrace()
            ApiException.build(e).toJson()
        }
    }

}
