/*
 * Turns a set of optional lambdas into an Application.ActivityLifecycleCallbacks, so a caller only
 * supplies the lifecycle events it needs. Each override passes its arguments unchanged to the
 * lambda of the same name. When that lambda is null, the override does nothing.
 */
package com.solnevik.core.utils.ext

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Application.ActivityLifecycleCallbacks简化
 *
 */
class ActivityLifecycleCallbacksAdapter(
    private var onActivityCreated: ((Activity, Bundle?) -> Unit)? = null,
    private var onActivityStarted: ((Activity) -> Unit)? = null,
    private var onActivityResumed: ((Activity) -> Unit)? = null,
    private var onActivitySaveInstanceState: ((Activity, Bundle) -> Unit)? = null,
    private var onActivityPaused: ((Activity) -> Unit)? = null,
    private var onActivityStopped: ((Activity) -> Unit)? = null,
    private var onActivityDestroyed: ((Activity) -> Unit)? = null
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // savedInstanceState stays nullable because it is null when the activity starts fresh
        // rather than being restored from saved state.
        onActivityCreated?.invoke(activity,savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        onActivityStarted?.invoke(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onActivityResumed?.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // outState is non-null, so the lambda can write values into it for the activity's saved
        // state.
        onActivitySaveInstanceState?.invoke(activity, outState)
    }

    override fun onActivityPaused(activity: Activity) {
        onActivityPaused?.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        onActivityStopped?.invoke(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onActivityDestroyed?.invoke(activity)
    }


}
