/*
 * Maps a thrown error to a fixed negative code and a user-facing message, then wraps that pair in
 * an ApiResponse so failures travel through the same type as server replies. build picks the code
 * from the throwable's type, toResponse copies code, message and cause into a new ApiResponse, and
 * toJson serialises that response with fastjson and parses it back into a JSONObject.
 * defaultErrMessage is a mutable companion field read by every build call, so changing it affects
 * all later errors.
 */
package com.solnevik.net.helper

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

@Suppress("UNCHECKED_CAST")
class ApiException(
    val code: Int,
    val message: String,
    val cause: Throwable? = null,
) {


    /**
     * T only fixes the response type: data is left null, and the code goes into status, so
     * isSuccess is true only if code is 200.
     */
    fun <T> toResponse(): ApiResponse<T> {
        return ApiResponse<T>().apply {
            this.status = code
            this.message = this@ApiException.message
            this.throwable = this@ApiException.cause
        }
    }

    fun toJson(): JSONObject {
        // Typed as Any just to fix T; the resulting keys follow ApiResponse's JSONField names, so
        // the message appears under "msg".
        val any : ApiResponse<Any> = toResponse()
        return JSON.parseObject(JSON.toJSONString(any))
    }

    companion object {

        const val CODE_JSON_PARSE_ERROR = -4010
        const val CODE_NET_ERROR = -4000
        const val CODE_SERVER_ERROR = -5000
        //访问超时、请求超时
        const val CODE_TIMEOUT = -4080

        var defaultErrMessage = "当前网络不佳，请检查您的网络"
        /**
         * Branch order matters: UnknownHostException and the timeout types are tested before the
         * general IOException branch they belong to, so a SocketTimeoutException gets CODE_TIMEOUT
         * (-4080) rather than CODE_NET_ERROR (-4000). A null e, or any unmatched type, falls to
         * the last branch with an empty message.
         */
        fun build(e: Throwable?): ApiException {
            return if (e is retrofit2.HttpException) {
                ApiException(
                    CODE_NET_ERROR,
                    defaultErrMessage, e
                )
            } else if (e is java.net.UnknownHostException) {
                ApiException(
                    CODE_NET_ERROR,
                    defaultErrMessage, e
                )
            } else if (e is org.apache.http.conn.ConnectTimeoutException || e is java.net.SocketTimeoutException) {
                ApiException(
                    CODE_TIMEOUT,
                    defaultErrMessage, e
                )
            } else if (e is java.io.IOException) {
                ApiException(
                    CODE_NET_ERROR,
                    defaultErrMessage, e
                )
            } else if (
                e is org.json.JSONException ||
                e is com.alibaba.fastjson.JSONException
            ) {
                ApiException(
                    CODE_JSON_PARSE_ERROR,
                    defaultErrMessage, e
                )
            } else {
                //其它的情况统一归为服务器错误
                ApiException(
                    CODE_SERVER_ERROR,
                    "", e
                )
            }
        }
    }



}
