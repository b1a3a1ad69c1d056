/*
 * Holds a keyword's text with an optional image reference, plus numeric codes for text-only,
 * image-only or combined display.
 */
package com.solnevik.keyboard.page.adapter

class HomeKeyWords(
    val text: String,
    val imageResId: String? = null

) {

    companion object {
        // 单文本
        const val TEXT_TYPE = 1

        // 单图片
        const val IMAGE_TYPE = 2

        // 文本加图片
        const val TEXT_IMAGE_TYPE = 3
    }
}
