/*
 * Serializable guide entry with a title, icon resource, description and optional options.
 */
package com.solnevik.keyboard.model

import java.io.Serializable

data class GuideItem(
    val title: String,
    val iconRes: Int,
    val desc: String,
    val iconResList: List<GuideItemOption>? = null,
):Serializable
