package com.solnevik.core.utils.encrypt

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding. The key is a setting, not part of the code: the system property
 * [KEY_PROPERTY], 16, 24 or 32 bytes of UTF-8. The text form is Base64 (no line breaks) of a random
 * 16-byte IV followed by the cipher text.
 */
object AES {

    const val KEY_PROPERTY = "solnevik.aes.key"

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16

    fun aesEncrypt(s: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(s.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun aesDecrypt(s: String): String {
        val bytes = Base64.decode(s, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    /**
     * Throws IllegalStateException when the key is not set.
     */
    private fun key(): SecretKeySpec {
        val key = System.getProperty(KEY_PROPERTY)
        check(!key.isNullOrEmpty()) { "AES key not set: system property $KEY_PROPERTY" }
        return SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
    }
}
