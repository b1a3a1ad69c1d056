package com.solnevik.core.utils.softinput

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard of the window that holds [view]; with no view, of the focused view or
 * the activity's window.
 */
fun hideSoftInput(activity: Activity, view: View? = null) {
    val target = view ?: activity.currentFocus ?: activity.window?.decorView ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(target.windowToken, 0)
}

/**
 * Hides the soft keyboard of the fragment's activity; does nothing when it is detached.
 */
fun hideSoftInput(fragment: Fragment) {
    val activity = fragment.activity ?: return
    hideSoftInput(activity, fragment.view?.findFocus())
}

@JvmName("hideFragmentSoftInput")
fun Fragment.hideSoftInput() {
    hideSoftInput(this)
}
