/*
 * After each response, merges its Set-Cookie headers into one cookie string stored under "cookie"
 * in the MMKV store named after the process, which AddCookiesInterceptor sends back. The stored
 * string is parsed into a map, incoming names add to it or overwrite it, and the map is written
 * back as "name=value;" pieces. Responses without Set-Cookie leave the store untouched.
 */
package com.solnevik.net.interceptor

import android.content.Context
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor

class ReceivedCookiesInterceptor(private val context: Context?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse?.headers("Set-Cookie")?.isNotEmpty() == true ) {
            val cookieList = originalResponse.headers("Set-Cookie")
            if (!TextUtils.isEmpty(cookieList.toString())) {
                val mmkv = MMKV.mmkvWithID(context?.applicationInfo?.processName)
                //当前保存的cookie
                val oldCookies = mmkv.decodeString("cookie", "")
                // A HashMap, so the order of cookies in the saved string is not kept from one save
                // to the next.
                val cookies = HashMap<String, String>()
                if (!TextUtils.isEmpty(oldCookies)) {
                    // Each ';'-separated piece of the stored string is read back as name=value; a
                    // piece without '=' returns as a name with an empty value.
                    for (s1 in oldCookies!!.split(";".toRegex())
                        .toTypedArray()) {
                        if (s1.contains("=")) {
                            val tmpValue =
                                s1.split("=".toRegex()).toTypedArray()
                            cookies[tmpValue[0]] = tmpValue[1]
                        } else {
                            cookies[s1] = ""
                        }

                    }
                }
                // Incoming cookies go in after the stored ones, so a new value for an existing
                // name replaces the old one.
                for (tmpCookie in cookieList) {

                    // The attributes after the first ';' are not part of the cookie, so "a=1; Path=/"
                    // is stored as "a" with the value "1".
                    val value = tmpCookie.substringBefore(";").split("=".toRegex())
                        .toTypedArray()
                    // With exactly one '=', name and value are kept, so "sid=abc" maps sid to abc.
                    if (value.size == 2) {
                        cookies[value[0]] = value[1]
                    } else {
                        cookies[value[0]] = ""
                    }
                }
                val builder = StringBuilder()
                if (cookies.size > 0) {
                    for (key in cookies.keys) {
                        builder.append(key)
                        val value = cookies[key]
                        // Empty values are written as the bare name, so a=1 and b with no value
                        // give "a=1;b;", which the parsing above reads back the same way.
                        if (!TextUtils.isEmpty(value)) {
                            builder.append("=").append(value)
                        }
                        builder.append(";")
                    }
                }
                // The rebuilt string replaces the whole previous value.
                mmkv.putString("cookie", builder.toString()).apply()
            }

        }

        return originalResponse
    }


}
