/*
 * Requests Android runtime permissions through XXPermissions and reports the granted list, the
 * denied list and a never-ask flag to one callback, optionally skipping permissions the user
 * denied recently. Each denial is saved as a name/time JSON entry under the "denied_permissions"
 * config key, and obtain reads those entries when force is false. Results from onGranted and
 * onDenied collect in the object's shared fields until their combined count equals the requested
 * list size. doCallback then delivers them and clears the fields, so every request in progress
 * uses the same fields.
 */
package com.solnevik.core.utils.permission

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.solnevik.core.utils.ConfigManager

object PermissionObtainHelper {

    /**
     * Each callback replaces these lists with its own batch and does not merge into them.
     */
    internal var granteds: List<String>? = null
    internal var denieds: List<String>? = null
    internal var hasNever: Boolean = false
    /**
     * Holds the running total of permissions reported by both callbacks for the current request.
     */
    internal var permissionsCount: Int = 0

    private fun reset() {
        granteds = null
        denieds = null
        hasNever = false
        permissionsCount = 0
    }

    fun obtain(
        context: Context,
        permission: Array<String>,
        callback: ((grantedList: List<String>?, deniedList: List<String>?, never: Boolean) -> Unit)? = null,
        force: Boolean = true
    ) {
        val list = permission.toMutableList()
        if (!force) {
            // Skip permissions that were denied within the last two days
            val denies = JSON.parseArray(ConfigManager.getString("denied_permissions", "[]"))
            val now = System.currentTimeMillis()
            if (!denies.isNullOrEmpty()) {
                for (deny in denies) {
                    if (deny is JSONObject) {
                        // Adds two days in milliseconds (172,800,000), so an entry stored at
                        // 1,000,000 stays in effect until 173,800,000.
                        val time = deny.getLong("time") + 2 * 24 * 60 * 60 * 1000
                        if (time >= now) {
                            list.remove(deny.getString("name"))
                        }
                    }
                }
            }
        }
        // If every permission was filtered out, the caller gets them all as denied, and no reset
        // happens.
        if (list.isEmpty()) {
            // granteds and hasNever are whatever the shared fields hold at this moment, which is
            // null and false after a reset.
            callback?.invoke(granteds, permission.toList(), hasNever)
            return
        }
        XXPermissions.with(context)
            .permission(list)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)

                    if (permissions.isNotEmpty()) {

                        // Falls back to an empty array if parsing returns null.
                        val denies = JSON.parseArray(ConfigManager.getString("denied_permissions", "[]")) ?: JSONArray()

                        val currentTime = System.currentTimeMillis()

                        permissions.forEach { permission ->
                            val deny = JSONObject()
                            deny["name"] = permission
                            deny["time"] = currentTime
                            denies.add(deny)
                        }
                        // This batch is added to the stored denial entries.
                        ConfigManager.put("denied_permissions", denies.toString())
                    }
                    denieds = permissions
                    hasNever = never
                    permissionsCount += permissions.size
                    // With three permissions requested, two granted and then one denied brings the
                    // count to 3, and only that exact match triggers the callback.
                    if (permissionsCount == list.size) {
                        doCallback(callback)
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    permissionsCount += permissions.size
                    granteds = permissions
                    if (permissionsCount == list.size) {
                        doCallback(callback)
                    }
                }
            })
    }

    internal fun doCallback(callback: ((grantedList: List<String>?, deniedList: List<String>?, never: Boolean) -> Unit)? = null) {
        callback?.invoke(granteds, denieds, hasNever)
        // Clearing after the invoke lets the next obtain start from null lists and a zero count.
        reset()
    }

}
