// Part of the stand-in for the ThinkingData analytics module (see TDAnalyticsManager).

package com.solnevik.report.thinkingdata

import org.json.JSONObject

/**
 * Supplies the properties sent with analytics; asked again at each use, so values are current.
 */
interface ParamsProxy {

    /**
     * Properties sent with every event.
     */
    fun getSuperProperties(): JSONObject

    /**
     * User properties, by the name of the set they go into.
     */
    fun getUserInfo(): HashMap<String, JSONObject>
}
