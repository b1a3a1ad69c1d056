/*
 * Serializable record of one word change, defaulting to code "112", status 1 and sort 1.
 */
package com.solnevik.keyboard.model

import java.io.Serializable

class SyncWordsModel : Serializable {
    // 更新后的单词
    var keyWords: String? = ""
    // 编码
    var code: String? = "112"
    // 操作时间
    var createTimeTs: Long?= 0
    // 单词操作状态
    var status: Int?= 1
    // 排序
    var sort: Int ?= 1
}
