/*
 * Adds a JSON Content-Type header and a Cache-Control header, chosen by connectivity, to every
 * request.
 */
package com.solnevik.net.interceptor

import com.solnevik.core.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response

class HttpHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader(
            "Content-Type",
            "application/json;versions=1"
        )
        // Online, responses may be cached for 60 seconds; offline, only-if-cached with max-stale
        // of 2419200 seconds (28 days) lets stored responses be served.
        if (NetworkUtils.isConnected()) {
            builder
                .addHeader("Cache-Control", "public, max-age=60")
        } else {
            // 无网络时使用缓存数据
            builder.addHeader(
                "Cache-Control",
                "public, only-if-cached, max-stale=2419200"
            )
        }
        return chain.proceed(builder.build())
    }
}
