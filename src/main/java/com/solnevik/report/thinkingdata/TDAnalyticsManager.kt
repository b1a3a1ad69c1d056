// Stand-in for the ThinkingData analytics module, which can't be had here: it sends nothing and
// logs each event with its properties.

package com.solnevik.report.thinkingdata

import android.content.Context
import android.util.Log
import org.json.JSONObject

object TDAnalyticsManager {
    private const val TAG = "TDAnalytics"

    private var paramsProxy: ParamsProxy? = null

    /**
     * Keeps the proxy for the super properties and logs the user properties.
     */
    fun init(context: Context, paramsProxy: ParamsProxy) {
        this.paramsProxy = paramsProxy
        paramsProxy.getUserInfo().forEach { (set, properties) ->
            Log.i(TAG, "user $set $properties")
        }
    }

    /**
     * A page or panel was shown; [from] is where it was opened from.
     */
    fun trackUILaunch(name: String, from: String? = null) {
        track("ui_launch") {
            put("name", name)
            put("from", from)
        }
    }

    /**
     * A control was tapped; [from] is where.
     */
    fun trackUIClick(name: String, from: String? = null) {
        track("ui_click") {
            put("name", name)
            put("from", from)
        }
    }

    /**
     * Logs [event] with the super properties and those [props] puts in.
     */
    fun track(event: String, props: (JSONObject.() -> Unit)? = null) {
        val properties = paramsProxy?.getSuperProperties() ?: JSONObject()
        props?.invoke(properties)
        Log.i(TAG, "$event $properties")
    }
}
