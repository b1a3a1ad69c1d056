// Stand-in for the unserved XXPermissions library (com.hjq.permissions): asks Android for runtime
// permissions and reports what it grants. From a FragmentActivity the request goes through a
// headless fragment; from any other context only what is already granted can be granted.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val context: Context) {

    private val permissions = mutableListOf<String>()

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)
    }

    fun permission(permissions: List<String>): XXPermissions {
        this.permissions.addAll(permissions)
        return this
    }

    /** Asks for the permissions not yet granted, then reports granted and denied ones. */
    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        val activity = context as? FragmentActivity
        if (missing.isEmpty() || activity == null) {
            report(permissions, missing.toSet(), activity, callback)
            return
        }
        val fragment = RequestFragment()
        fragment.onResult = { result ->
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            report(permissions, result.filterValues { !it }.keys, activity, callback)
        }
        fragment.arguments = Bundle().apply { putStringArray("permissions", missing.toTypedArray()) }
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    private fun report(
        requested: List<String>,
        denied: Set<String>,
        activity: FragmentActivity?,
        callback: OnPermissionCallback
    ) {
        val granted = requested.filter { it !in denied }
        if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
        if (denied.isNotEmpty()) {
            // Denied for good: Android shows no rationale any more, so it will not ask again.
            val never = activity != null && denied.any { !activity.shouldShowRequestPermissionRationale(it) }
            callback.onDenied(denied.toMutableList(), never)
        }
    }

    /** Headless fragment that runs one system permission request. */
    class RequestFragment : Fragment() {
        internal var onResult: ((Map<String, Boolean>) -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onResult?.invoke(it)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val permissions = arguments?.getStringArray("permissions") ?: return
            // A fragment brought back after a restart has lost its caller: it leaves.
            if (onResult == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(permissions)
        }
    }
}
