/*
 * Fills square-bracketed placeholders such as "[T]" or "[userId]" in a web URL with URL-encoded
 * runtime values. replace scans the URL, asks findValue for each bracketed key and passes any
 * value it gets through formatParam before splicing it in. Keys that findValue does not know are
 * left in the URL as written.
 */
package com.solnevik.faceyoga.page.web

import com.solnevik.core.BaseApp
import com.solnevik.core.utils.DeviceIdCreator
import com.solnevik.facialyoga.language.Language
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.util.AppUtil
import com.solnevik.util.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

/**
 * 替换 h5 url中的参数，参数以 [ ] 声明
 */
object ParamPlaceholderUtil {
    /**
     * Only letters, digits and underscores may sit between the brackets, so "[AV]" matches but
     * "[user id]" or "[a-b]" does not.
     */
    private val pattern = Pattern.compile("\\[\\w+\\]")
    fun replace(rawUrl: String?): String? {
        // Null and empty input are returned unchanged.
        if (rawUrl.isNullOrEmpty()) return rawUrl
        val matcher = pattern.matcher(rawUrl)
        val buffer = StringBuffer()
        while (matcher.find()) {
            val group = matcher.group()
            // Brackets are stripped and the key upper-cased in any device locale, so "[userId]" and
            // "[USERID]" both resolve to "USERID".
            val key = group.replace("(\\[|\\])".toRegex(), "").uppercase(Locale.ROOT)
            val value = findValue(key)
            // On a null value this match is skipped, and the next appendReplacement or appendTail
            // copies the original "[KEY]" text through unchanged.
            if (value != null) matcher.appendReplacement(buffer, formatParam(value))
        }
        matcher.appendTail(buffer)
        return buffer.toString()
    }

    /**
     * Keys arrive upper-cased from replace. "T" yields epoch milliseconds, so it differs on each
     * call.
     */
    fun findValue(key: String): String? = when (key) {
        "PKNAME" -> AppUtil.getPackageName(BaseApp.instance)
        "USERID" -> AccountManager.userId
        "ANDROIDID" -> AppUtil.getAndroidId(BaseApp.instance)
        "T" -> System.currentTimeMillis().toString()
        "AV" -> AppUtil.getVersionName(BaseApp.instance)
        "CID" -> "Solnevik_android"  // 来源
        "DID" -> DeviceIdCreator.obtainDeviceId()
        "IMEI" -> AppUtil.getIMEI(BaseApp.instance)
        "LANG" -> Language.instance.formatLanguage
        else -> null
    }

    private fun formatParam(value: String, needEncode: Boolean = true): String {
        // An empty value removes the placeholder, so "uid=[USERID]" becomes "uid=" when the id is
        // empty.
        if (StringUtils.isEmpty(value)) return ""
        var param = value
        if (needEncode) {
            try {
                // Encoding keeps the value inside one query parameter, so "a b&c" becomes
                // "a+b%26c". If encoding fails, the raw value is used.
                param = URLEncoder.encode(param, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return param
    }
}
