/*
 * Application base that exposes itself through the companion instance once onCreate has run. It
 * registers lifecycle callbacks that add each created activity to ActivityManager and remove it
 * when the activity is destroyed, which keeps a list of live activities.
 */
package com.solnevik.core

import android.app.Application
import com.solnevik.core.utils.ActivityManager
import com.solnevik.core.utils.ext.ActivityLifecycleCallbacksAdapter

open class BaseApp : Application() {
    companion object {
        lateinit var instance: BaseApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // 初始化activity栈管理
        activityStackManager()
    }

    /**
     * 初始化activity栈管理
     */
    private fun activityStackManager() {
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksAdapter(
            { activity, _ ->
                ActivityManager.instance.addActivity(activity)
            },
            onActivityDestroyed = {
                ActivityManager.instance.removeActivity(it)
            })
        )
    }
}
