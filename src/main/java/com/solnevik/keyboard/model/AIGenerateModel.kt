/*
 * Serializable record of a RephraseStatus with data, msg and authToken strings.
 */
package com.solnevik.keyboard.model

import com.solnevik.keyboard.latin.vm.RephraseViewModel
import java.io.Serializable

class AIGenerateModel: Serializable {
    var status: RephraseViewModel.RephraseStatus? = null
    var data: String = ""
    var msg: String = ""
    var authToken: String = ""
}
