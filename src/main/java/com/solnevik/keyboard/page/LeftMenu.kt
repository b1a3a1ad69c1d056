package com.solnevik.keyboard.page

/**
 * 侧边弹窗数据
 */
class LeftMenu constructor(
    var type: LeftMenuType, //item类型，用于点击跳转
    var imgSrc: Int? = null,
    var title: String? = null,
    var tip: String? = null
)
