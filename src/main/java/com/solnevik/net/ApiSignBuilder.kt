/*
 * Signs a request from its URL by concatenating five query parameters in a fixed order with KEY,
 * hashing the result with md5 and uppercasing it. It returns an empty string for a null URL or on
 * any exception.
 */
package com.solnevik.net

import com.solnevik.core.utils.ext.md5
import okhttp3.HttpUrl

object ApiSignBuilder{
    private const val KEY = "YOUR_SIGN_KEY"
    /**
     * 对网络请求参数进行签名的方法
     * 参数来自url
     */
    @JvmStatic
    fun build(httpUrl: HttpUrl?) :String{
        if (httpUrl == null) {
            return ""
        }
        try {
            val av = httpUrl.queryParameter("av") ?: ""
            // A missing parameter counts as an empty string, so av=1&cid=2 signs "12" followed by
            // KEY.
            val cid = httpUrl.queryParameter("cid") ?: ""
            val bd = httpUrl.queryParameter("bd") ?: ""
            val signtimestamp = httpUrl.queryParameter("signtimestamp") ?: ""
            val extra = httpUrl.queryParameter("extra") ?: ""

            // 拼接参数字符串
            return (av + cid + bd + signtimestamp + extra+KEY).md5().uppercase()
        }catch (e:Exception){
            return ""
        }

    }
}
