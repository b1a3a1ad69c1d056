/*
 * String extension helpers for MD5 hashing to lowercase-or-uppercase hex via StringUtils, copying
 * to the system clipboard, and AES encryption and decryption delegated to AES. Decryption catches
 * errors, logs them and returns an empty string, while encryption lets exceptions reach the
 * caller.
 */
package com.solnevik.core.utils.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.solnevik.core.BaseApp
import com.solnevik.core.utils.StringUtils
import com.solnevik.core.utils.encrypt.AES
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * 计算MD5值，空字符串或出错时返回空串
 *
 * @return 十六进制字符串
 */
fun String.md5(): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    return try {
        val digest = MessageDigest.getInstance("MD5")
        // Bytes are taken as UTF-8 explicitly, so the digest does not depend on the platform
        // default charset.
        digest.update(toByteArray(Charset.forName("utf-8")))
        StringUtils.hexString(digest.digest())
    } catch (e: Throwable) {
        ""
    }
}

/**
 * 复制文字到粘贴板
 */
fun String.copy2Clipboard(label: String = "text") {
    // The clipboard service is fetched from the application context held by BaseApp.instance, so
    // no Activity is needed.
    val clipboardManager =
        BaseApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText(label, this))
}

fun String.aesDecrypt() : String {

    // An empty result therefore means either empty plaintext or a decryption failure.
    return try {
        AES.aesDecrypt(this)
    } catch (e: Exception) {
        Log.e("wzh", "解密失败：${e.message}")
        ""
    }
}

fun String.aesEncrypt() : String {
    // Unlike aesDecrypt, any exception from AES.aesEncrypt propagates.
    return AES.aesEncrypt(this)
}

fun String.zLocalized(): String {
    return this
}
