/*
 * Adds an OkHttp interceptor that sends each request on unchanged and rewrites only the response
 * body. It reads the whole body, AES-decrypts the string under the top-level datas key, and stores
 * the result back as a JSON object, a JSON array or plain text, whichever parses first. An empty
 * body or any failing step returns the original text in a fresh body.
 */
package com.solnevik.facialyoga.api.interceptor

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.solnevik.core.utils.ext.aesDecrypt
import com.solnevik.core.utils.ext.aesEncrypt
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class AesInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return decryptResponse(response)
    }

    private fun encryptRequest(request: Request): Request {
        val body = request.body!!
        val buffer = Buffer()
        body.writeTo(buffer)
        val encryptedContent = buffer.readUtf8().aesEncrypt()

        val requestBody = RequestBody.create(body.contentType(), encryptedContent)
        return request.newBuilder()
            .post(requestBody)
            .build()
    }

    private fun decryptResponse(response: Response): Response {
        val responseBody = response.body!!
        val responseText = responseBody.string()
        // The body can be read only once, so its text is copied into newResponse, the fallback for
        // every early exit.
        val newResponse = response.newBuilder()
            .body(responseText.toResponseBody()).build()

        return if (responseText.isNotEmpty()) {
            try {
                // Text that is not a JSON object makes parseObject throw, which ends in the catch
                // below with the fallback.
                val jsonObject = JSONObject.parseObject(responseText)
                val datas = jsonObject.getString("datas")


                 val newDatas = datas.aesDecrypt()
                if (newDatas.isEmpty()) {
                    return newResponse
                }
                // Example: decrypted {"a":1} becomes an object, [1,2] becomes an array, and abc is
                // kept as a string.
                val anyDatas: Any = try {
                    JSONObject.parseObject(newDatas)
                } catch (e: Exception) {
                    try {
                        JSONObject.parseArray(newDatas)
                    } catch (e: Exception) {
                        newDatas
                    }
                }
                jsonObject["datas"] = anyDatas
                val newBody = jsonObject.toJSONString().toResponseBody()
                // Built from the original response, so status and headers carry over and only the
                // body changes.
                return response.newBuilder()
                    .body(newBody)
                    .build()

            }catch (r: Throwable){
                Log.e("wzh", "解密失败：\$+++" + r.message)
                return newResponse
            }
        } else {
            newResponse
        }
    }
}
