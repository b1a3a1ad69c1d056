package com.solnevik.core

/**
 * 定义 页面 所有网络请求的返回的 LoadState
 */
data class LoadStatus(
    var status: LoadState, // 请求的状态
    var tag: Any? = null // 请求之后的数据 可能为 null
)
