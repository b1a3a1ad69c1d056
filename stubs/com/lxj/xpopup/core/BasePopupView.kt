// Stand-in for the unserved XPopup library (com.lxj.xpopup): the popup the project's dialogs
// extend, with the members they call. A popup shows in its own window over the activity it was
// made with: a shade (tap it to close, if the builder allows) holding the layout of
// getImplLayoutId(), which the subclass places at the centre, at the bottom or over the whole
// screen. onCreate runs once, on the first show; onShow on every show.
package com.lxj.xpopup.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A LifecycleOwner, so lifecycleScope works in a popup: created at the first show, resumed while
 * shown, back to created when dismissed, destroyed with the activity.
 */
open class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    /** Set by XPopup.Builder.asCustom. */
    internal var popupInfo = PopupInfo()

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /** The inflated layout of getImplLayoutId(), there from the first show on. */
    lateinit var popupImplView: View
        private set

    /** The window the popup shows in, there from the first show on, onCreate included. */
    lateinit var dialog: Dialog
        private set

    private var created = false
    private var showing = false

    init {
        // The popup ends with its activity.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss()
                if (created) lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        })
    }

    protected open fun getImplLayoutId(): Int = 0

    /** Runs once, on the first show, after the layout is inflated. */
    protected open fun onCreate() {
    }

    /** Runs on every show, once the popup is on screen. */
    protected open fun onShow() {
    }

    /** Lays the inflated layout into the shade; the subclasses place it. */
    internal open fun placeImplView(implView: View) {
        (implView.layoutParams as LayoutParams).gravity = Gravity.CENTER
    }

    fun show(): BasePopupView {
        if (showing) return this
        if (!created) {
            dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).apply {
                setContentView(this@BasePopupView)
                // Back cancels the dialog when the builder allows it.
                setOnCancelListener { this@BasePopupView.dismiss() }
            }
            val layoutId = getImplLayoutId()
            popupImplView = if (layoutId != 0) {
                LayoutInflater.from(context).inflate(layoutId, this, false)
            } else {
                FrameLayout(context).apply { layoutParams = LayoutParams(0, 0) }
            }
            // Taps inside the popup stay there; taps on the shade around it reach this view.
            popupImplView.isClickable = true
            placeImplView(popupImplView)
            addView(popupImplView)
            setOnClickListener {
                if (popupInfo.dismissOnTouchOutside) dismiss()
            }
            created = true
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
            onCreate()
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed)
        dialog.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            popupInfo.navigationBarColor?.let { window.navigationBarColor = it }
            // Without a builder setting, the status bar icons stay as the activity has them.
            val light = popupInfo.isLightStatusBar ?: (context as? Activity)?.window?.let {
                WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars
            } ?: false
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
        }
        showing = true
        dialog.show()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        onShow()
        return this
    }

    fun isShow(): Boolean = showing

    open fun dismiss() {
        if (!showing) return
        showing = false
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        dialog.dismiss()
    }

    /** Dismisses the popup if it shows; a popup not shown is left alone. */
    fun smartDismiss() {
        dismiss()
    }

    /** Focuses [view] and brings up the soft keyboard for it. */
    protected fun showSoftInput(view: View) {
        view.requestFocus()
        // Asks for the keyboard when the window gains focus, keeping the adjust mode already set.
        dialog.window?.let {
            val adjust = it.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE.inv()
            it.setSoftInputMode(adjust or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        view.post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
