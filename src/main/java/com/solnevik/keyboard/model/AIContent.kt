/*
 * Serializable pair of content text and a nullable useCount, starting at zero.
 */
package com.solnevik.keyboard.model

import java.io.Serializable

class AIContent: Serializable {
    var content: String =""
    var useCount: Int? = 0
}
