/*
 * Immutable serializable record of goods with prices, day counts and a sort order. cid and endAv
 * are typed Any, so readers must cast them.
 */
package com.solnevik.keyboard.model

import java.io.Serializable

data class GoodsModel(
    val chn: String,
    val cid: Any,
    val createTime: String,
    val dayPrice: Int,
    val days: Int,
    val endAv: Any,
    val goodsId: String,
    val id: Int,
    val isDefault: Boolean,
    val language: String,
    val oldPrice: Double,
    val price: Int,
    val remark: String,
    val sort: Int,
    val startAv: String,
    val status: Int,
    val subTxt: String,
    val title: String,
    val type: Int,
    val updateTime: String,
): Serializable
