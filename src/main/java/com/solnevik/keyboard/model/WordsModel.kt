/*
 * Serializable record of an updated word with its record id, code and last update string.
 */
package com.solnevik.keyboard.model

import java.io.Serializable

class WordsModel : Serializable {
    // 更新后的单词
    var keyWords: String? = ""
    // 记录id
    var id: String? = ""
    // 编码
    var code: String? = ""
    // 更新时间
    var lastUpdate: String? = ""
}
