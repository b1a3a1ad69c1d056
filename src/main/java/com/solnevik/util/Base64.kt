package com.solnevik.util

/**
 * Base64 text for embedding, e.g. in a JS string literal.
 */
object Base64 {

    /**
     * Standard Base64 without line breaks; null gives "".
     */
    fun encodeBytes(bytes: ByteArray?): String {
        if (bytes == null) return ""
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
    }
}
