package com.solnevik.core.utils.softinput

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object SoftInput {

    /**
     * Whether the soft input compat mode is enabled
     */
    var isSoftInputCompatMode = false

    /**
     * Hides the soft keyboard when the owner is paused
     */
    internal val hideSoftInputObserver =
        LifecycleEventObserver { source: LifecycleOwner,
                                 event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // Only Activity and Fragment owners are handled. Other lifecycle owners keep the
                // keyboard open on pause.
                if (source is Activity) {
                    hideSoftInput(source)
                } else if (source is Fragment) {
                    hideSoftInput(source)
                }
            }
        }
}
