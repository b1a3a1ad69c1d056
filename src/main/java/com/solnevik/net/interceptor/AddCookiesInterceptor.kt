/*
 * Attaches the stored cookie string as a Cookie header on each outgoing request, reading the
 * "cookie" key that ReceivedCookiesInterceptor writes in the MMKV store named after the process.
 */
package com.solnevik.net.interceptor

import android.content.Context
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import java.io.IOException

class AddCookiesInterceptor(private val context: Context?) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val builder = chain.request().newBuilder()
        val cookie = MMKV.mmkvWithID(context?.applicationInfo?.processName).getString("cookie", "")
       // With nothing stored, the header is still added, carrying the empty default.
       builder.addHeader("Cookie", cookie.toString())
        return chain.proceed(builder.build())
    }

}
