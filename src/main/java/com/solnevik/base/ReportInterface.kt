/*
 * Lets a screen keep its own once-only event log, so AFReport.reportEventOnceForPage can hand
 * deduplication to the page instead of the global list.
 */
package com.solnevik.base

import org.json.JSONObject

interface ReportInterface {

    fun reportEventOnceForPage(
        name: String,
        privateKey: String,
        params: JSONObject
    )

    /**
     * 标记在当前页面首次出现时返回true
     * @param tag 标记
     */
    fun canReportEventOnceInPage(tag: String): Boolean

    fun reportEventOnceForPage(
        name: String,
        privateKey: String,
        vararg value: Pair<String, String>
    )
}
