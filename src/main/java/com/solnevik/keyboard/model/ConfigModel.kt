/*
 * Serializable config entry holding an id, a code string and a nullable Int config.
 */
package com.solnevik.keyboard.model

import java.io.Serializable

class ConfigModel : Serializable {
    var id: Int = 0
    var code = ""
    var config: Int? = 0
}
