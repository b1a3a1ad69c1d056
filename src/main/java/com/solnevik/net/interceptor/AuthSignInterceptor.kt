/*
 * Adds an "nsign" header built by ApiSignBuilder from the request URL, including any query
 * parameters already on it, before passing the request on.
 */
package com.solnevik.net.interceptor

import com.solnevik.net.ApiSignBuilder
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.ByteArrayOutputStream
import java.io.IOException

class AuthSignInterceptor : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // If building the signature or header throws, runCatching swallows it and the original
        // request is sent unsigned.
        runCatching {
            request = request
                .newBuilder()
                .addHeader("nsign", ApiSignBuilder.build(request.url))
                .build()
        }
        return chain.proceed(request)
    }
    /**
     * Writes the body through an okio sink into a byte stream and decodes it as UTF-8; a null body
     * or a failure while writing returns the empty string.
     */
    private fun toBodyString(requestBody: RequestBody?): String {
        var str = ""
        if (requestBody == null) {
            return str
        }
        val baos = ByteArrayOutputStream()
        try {
            val sink = baos.sink()
            val bufferedSink = sink.buffer()
            requestBody.writeTo(bufferedSink)
            bufferedSink.flush()
            bufferedSink.close()
            str = baos.toString("UTF-8")
        } catch (e: Exception) {
        } finally {
            try {
                baos.close()
            } catch (e: IOException) {
            }
        }
        return str
    }
}
