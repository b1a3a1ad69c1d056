// Stand-in for the unserved AndroidAutoSize library (me.jessyan.autosize): holds which units
// (dp, sp) the screen adaptation covers, as InitHelper sets them. The adaptation itself (scaling
// every activity's density to a design width) is not reproduced: nothing in the project names a
// design size, so layouts keep Android's own dp and sp.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {

    val unitsManager = UnitsManager()

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}

/** The units the adaptation covers. */
class UnitsManager {
    var dpSupported = true
        private set
    var spSupported = true
        private set

    fun setSupportDP(support: Boolean): UnitsManager {
        dpSupported = support
        return this
    }

    fun setSupportSP(support: Boolean): UnitsManager {
        spSupported = support
        return this
    }
}
