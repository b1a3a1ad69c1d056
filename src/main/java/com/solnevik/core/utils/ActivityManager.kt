/*
 * Keeps one process-wide stack of activities: addActivity pushes and removeActivity drops entries,
 * so other code can get the topmost one, test for a class, finish down to a class, or finish all
 * of them. The single instance is created lazily under a lock.
 */
package com.solnevik.core.utils

import android.app.Activity
import android.content.Intent
import java.util.Stack
import kotlin.LazyThreadSafetyMode

/**
 * activity栈管理
 */
class ActivityManager private constructor() {


    private val activityStack = Stack<Activity>()

    companion object {
        val instance: ActivityManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = ::ActivityManager)
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        if (activityStack.contains(activity))
            activityStack.remove(activity)
    }

    fun getCurrent(): Activity? {
        return try {
            // lastElement throws on an empty stack, and the catch turns that into null.
            activityStack.lastElement()
        } catch (e: Throwable) {
            null
        }

    }

    fun clearActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        // The loop only calls finish on each activity, so the entries are dropped here explicitly.
        activityStack.clear()
    }

    /**
     * 判断activity栈中是否有此activity
     */
    fun has(clazz: Class<*>): Boolean {
        val size = activityStack.size
        for (i in 0 until size) {
            // Classes are matched by name, so any instance of the class counts.
            if (activityStack[i].javaClass.name == clazz.name) {
                return true
            }
        }
        return false
    }

    fun <T> backTo(clazz: Class<T>) {
        val size = activityStack.size
        for (i in 0 until size) {
            // Scans from the top: activities above the first match are finished, and the match
            // itself is kept.
            if (activityStack[activityStack.size - i - 1].javaClass.name == clazz.name) {
                break
            } else {
                activityStack[activityStack.size - i - 1].finish()
            }
        }

    }

    fun exitApp() {
        clearActivity()
    }

    fun restart() {
        // The top activity is captured before clearActivity empties the stack, because it is still
        // needed to start the launch intent.
        val currentActivity = getCurrent() ?: return
        clearActivity()
        val intent = currentActivity.packageManager
            .getLaunchIntentForPackage(currentActivity.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        currentActivity.startActivity(intent)
    }
}
