// Stand-in for the unserved BlurKit library (io.alterac.blurkit): init keeps the application
// context the blurs would run in. The project blurs nothing, so no blur is offered.
package io.alterac.blurkit

import android.content.Context

object BlurKit {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
