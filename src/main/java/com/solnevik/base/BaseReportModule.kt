/*
 * Contract for one analytics backend: Report creates it reflectively, calls init on it, then
 * passes each event to report.
 */
package com.solnevik.base

import android.app.Application

abstract class BaseReportModule {

    abstract fun report(tag: String, keyValue: HashMap<String, Any?>?)

    abstract fun init(context: Application)
}
