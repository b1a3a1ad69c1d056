package com.solnevik.core.utils.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import androidx.core.net.toUri
import com.solnevik.core.utils.permission.PermissionObtainHelper
import kotlin.reflect.KClass

/**
 * 是否深色模式
 *
 * @receiver Context
 * @return Boolean
 */
fun Context.isDarkMode(): Boolean {
    // Only the night bits of uiMode are compared, so NIGHT_NO and NIGHT_UNDEFINED both give false.
    return resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}

/**
 * 判断是否安装
 *
 * @receiver Context
 * @param packageName String?
 * @return Boolean
 */
fun Context.isInstalledApp(packageName: String?): Boolean {
    // A null or empty name returns false without querying the package manager.
    if (packageName.isNullOrEmpty()) return false
    val packageInfoList = packageManager.getInstalledPackages(0)
    if (packageInfoList.isNullOrEmpty()) return false
    packageInfoList.forEach {
        if (it.packageName == packageName) {
            return true
        }
    }
    return false
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> Context.systemServiceOrNull(kClass: KClass<T>): T? {
    // Any exception from systemService becomes null, such as the NullPointerException for a class
    // without a registered service name.
    return try {
        systemService(kClass)
    } catch (e: Exception) {
        null
    }
}

/** The same, with the service class taken from the expected type. */
inline fun <reified T : Any> Context.systemServiceOrNull(): T? = systemServiceOrNull(T::class)

//系统服务
@Suppress("UNCHECKED_CAST")
@Throws(NullPointerException::class, ClassCastException::class)
fun <T : Any> Context.systemService(kClass: KClass<T>): T {
    // getSystemServiceName returns null for a class with no registered service, and the !! turns
    // that into a NullPointerException.
    return getSystemService(getSystemServiceName(kClass.java)!!) as T
}

/**
 * 尝试获取Activity
 *
 * @receiver Context
 * @return Activity?
 */
fun Context.getActivity(): Activity? {
    var context = this
    // Unwraps ContextWrapper layers until an Activity is found. Reaching a base context that is
    // not a wrapper ends the search with null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * 跳转到市场
 *
 * @receiver Context
 * @param packageName String?
 */
fun Context.toMarket(packageName: String? = null) {
    // Exceptions are swallowed, for example when no app handles market links, so this call may do
    // nothing.
    try {
        // Falls back to this app's own package when none is given.
        val uri =
            "market://details?id=${if (packageName.isNullOrEmpty()) this.packageName else packageName}".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK allows starting from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (e: Exception) {
    }
}

/**
 * Context.检测权限同 PermissionObtainHelper.obtain
 *
 * @receiver Context
 * @param permission Array<out String>
 * @param callback Function3<List<String>?, List<String>?, Boolean, Unit>?
 */
fun Context.obtainPermissions(
    vararg permission: String,
    callback: ((permitted: List<String>?, denied: List<String>?, shouldShow: Boolean) -> Unit)? = null
) {
    PermissionObtainHelper.obtain(this, arrayOf(*permission), callback = callback, force = true)
}

/**
 * Context.检测权限同 PermissionObtainHelper.obtain
 *
 * @receiver Context
 * @param permission Array<out String>
 * @param force Boolean
 * @param callback Function3<List<String>?, List<String>?, Boolean, Unit>?
 */
fun Context.obtainPermissions(
    vararg permission: String,
    force: Boolean = true,
    callback: ((permitted: List<String>?, denied: List<String>?, shouldShow: Boolean) -> Unit)? = null
) {
    PermissionObtainHelper.obtain(this, arrayOf(*permission), callback = callback, force = force)
}

/**
 * Context.检测权限同 PermissionObtainHelper.obtain
 *
 * @receiver Context
 * @param permission String
 * @param callback Function2<Boolean, Boolean, Unit>?
 */
fun Context.obtainPermission(
    permission: String,
    callback: ((permit: Boolean, shouldShow: Boolean) -> Unit)? = null
) {
    // Counts as granted when the denied list is null or empty; the permitted list is ignored.
    PermissionObtainHelper.obtain(this, arrayOf(permission), { permitted, denied, shouldShow ->
        callback?.invoke(denied == null || denied.size <= 0, shouldShow)
    }, true)
}

/**
 * Context.检测权限同 PermissionObtainHelper.obtain
 *
 * @receiver Context
 * @param permission String
 * @param force Boolean
 * @param callback Function2<Boolean, Boolean, Unit>?
 */
fun Context.obtainPermission(
    permission: String,
    force: Boolean = true,
    callback: ((permit: Boolean, shouldShow: Boolean) -> Unit)? = null
) {
    PermissionObtainHelper.obtain(this, arrayOf(permission), { permitted, denied, shouldShow ->
        callback?.invoke(denied == null || denied.size <= 0, shouldShow)
    }, force)
}

/**
 * 跳转到权限设置
 *
 * @receiver Context
 */
fun Context.navigateToAppSettings() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(intent)
}

/**
 * 拿到app的版本名字
 *
 * @receiver Context
 * @return String
 */
fun Context.getAppVersionName(): String {
    val pm = packageManager
    return pm.getPackageInfo(packageName, 0).versionName ?: ""
}
