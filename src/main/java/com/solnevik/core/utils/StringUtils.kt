package com.solnevik.core.utils

object StringUtils {

    /**
     * Bytes as lowercase hex, two digits each, e.g. an MD5 digest as 32 characters.
     */
    fun hexString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
