/*
 * True for null or zero-length text, so a lone space counts as non-empty.
 */
package com.solnevik.util

object StringUtils {

    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
}
