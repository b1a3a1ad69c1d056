/*
 * Passes the request on and returns the response object itself, after forcing its whole body into
 * the source's buffer and decoding a copy as UTF-8.
 */
package com.solnevik.net.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import java.nio.charset.Charset

class BodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val UTF8 = Charset.forName("UTF-8")

        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        val responseBody: ResponseBody? = response.body
        // 预先缓冲完整响应体，并读取其副本
        val source: BufferedSource? = responseBody?.source()
        // Requesting Long.MAX_VALUE bytes reads to end of stream, so the entire body is held in
        // memory.
        source?.request(Long.MAX_VALUE)
        // The clone is read, leaving the source buffer intact for whoever consumes the body later.
        val buffer: Buffer? = source?.buffer?.clone()
        val responseBodyString = buffer?.readString(UTF8)
        return response
    }
}
