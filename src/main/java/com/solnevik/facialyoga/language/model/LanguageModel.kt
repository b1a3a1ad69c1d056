/*
 * A serializable, mutable entry for one language, with a checked flag and a SYSTEM constant
 * holding "system".
 */
package com.solnevik.facialyoga.language.model

import java.io.Serializable

class LanguageModel : Serializable {
    var title: String? = ""
    var code: String = ""
    var check: Boolean = false

    var systemContent: String = ""

    var updateTime: String = ""

    companion object {
        const val SYSTEM: String = "system"
    }
}
