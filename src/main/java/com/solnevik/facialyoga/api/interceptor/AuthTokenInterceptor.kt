/*
 * Adds identity data to every outgoing request: an auth header taken from Preferences.nSign, plus
 * userid, threeid and uid query parameters. The request is then passed on down the chain.
 */
package com.solnevik.facialyoga.api.interceptor

import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        try {
            // addHeader appends, so a request that already has an auth header ends up sending two.
            request = request.newBuilder().addHeader(
                "auth", Preferences.nSign
            ).build()
            val urlBuilder = request.url.newBuilder()
                .addQueryParameter("userid", AccountManager.userId)
            val modifiedUrl = urlBuilder
                .addQueryParameter("threeid", Configurations.threeId ?: "")
                .addQueryParameter("uid", Preferences.userId)
                .build()
            // Set the modified URL in the request
            request = request.newBuilder().url(modifiedUrl).build()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // If a step above throws, request keeps the last version built, so the call still goes
        // out, possibly with the header but without the parameters.
        return chain.proceed(request)
    }
}
