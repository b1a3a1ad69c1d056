/*
 * Passes each request on, re-encoding POST bodies whose Content-Type header starts with
 * application/json so they go out labelled "application/json;versions=1". Other POSTs, GETs and
 * every other method continue as an unchanged copy. The whole POST body is read into memory to do
 * this.
 */
package com.solnevik.net.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

class AppendParamsInterceptor : Interceptor {



    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var newRequest: Request? = null
        // 获取请求方法
        when(request.method.lowercase()){
            "post"->{
                val requestBody: RequestBody? = request.body
                val buffer = Buffer()
                // The !! means every POST must carry a body; a POST with a null body throws
                // NullPointerException here.
                requestBody!!.writeTo(buffer)
                var oldParamsJson = buffer.readUtf8()
                // Only the request header is checked, not the RequestBody's own media type, so a
                // JSON body typed only on the body takes the else branch untouched.
                val contentType = request.headers["Content-Type"]
                newRequest = if (contentType != null  && contentType.lowercase().startsWith("application/json")) {
                    // 解析原始JSON参数
                    val paramsJson = try {
                        // A body that is not a JSON object (an array, say) is sent as it was.
                        JSONObject(oldParamsJson)
                    } catch (e: Exception) {
                        // Both branches end in toString, so an object is re-serialised through
                        // JSONObject, where key order may change, while other text is sent as
                        // read.
                        oldParamsJson // 如果原始 oldParamsJson 不是 JSON 对象就报异常了
                    }
                    // For example {"a":1} sent as application/json; charset=utf-8 leaves as
                    // {"a":1} labelled application/json;versions=1.
                    val mediaType = "application/json;versions=1".toMediaTypeOrNull()
                    val body = RequestBody.create(mediaType, paramsJson.toString())
                    // post(body) replaces only method and body; URL and headers are kept.
                    request.newBuilder().post(body).build()
                } else {
                    request.newBuilder().build()
                }
            }
            "get"->{
                // 获取原始URL
                val originalUrl = request.url
                // 创建新的URL构建器
                val newUrl = originalUrl.newBuilder()
                    .build()
                newRequest = request.newBuilder()
                    .url(newUrl)
                    .build()
            }else->{
                newRequest = request.newBuilder().build()
            }
        }

        return chain.proceed(newRequest)
    }
}
