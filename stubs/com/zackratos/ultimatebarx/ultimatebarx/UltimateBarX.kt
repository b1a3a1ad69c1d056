// Stand-in for the unserved UltimateBarX library (com.zackratos.ultimatebarx): the status bar
// calls the project makes. statusBarOnly sets the status bar alone (see-through, content laid
// under it, dark or light icons); addStatusBarTopPadding makes room for it at the top of a view.
package com.zackratos.ultimatebarx.ultimatebarx

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** What statusBarOnly applies to the status bar. */
class BarConfig {
    internal var transparentBar = false
    internal var lightIcons = false

    /** A see-through status bar with the activity's content laid under it. */
    fun transparent() {
        transparentBar = true
    }

    /** Dark icons for a light page (true), light icons otherwise. */
    fun setLight(light: Boolean) {
        lightIcons = light
    }
}

/**
 * Applies [block] to the status bar. Called before the activity is created, it waits for the
 * creation, so the window then holds the activity's content.
 */
fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        applyStatusBar(config)
        return
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                lifecycle.removeObserver(this)
                applyStatusBar(config)
            }
        }
    })
}

@Suppress("DEPRECATION")
private fun FragmentActivity.applyStatusBar(config: BarConfig) {
    if (config.transparentBar) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = config.lightIcons
}

/** Height of the status bar in pixels, from the system's own dimension. */
fun getStatusBarHeight(): Int {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id != 0) resources.getDimensionPixelSize(id) else 0
}

/** Adds the status bar height to the top padding (and to a fixed height) of this view. */
fun View.addStatusBarTopPadding() {
    val height = getStatusBarHeight()
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    layoutParams?.let {
        if (it.height > 0) {
            it.height += height
            layoutParams = it
        }
    }
}
