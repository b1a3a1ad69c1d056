/*
 * Serializable title and icon resource pair held in GuideItem.iconResList.
 */
package com.solnevik.keyboard.model

import java.io.Serializable

data class GuideItemOption(
    val title: String,
    val iconRes: Int,
):Serializable
