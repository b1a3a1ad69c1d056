package com.solnevik.core.utils.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Argument forms of gone()/visible(). */
@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

/**
 * Sets the layout width in px; a view without layout params is left as it is.
 */
fun View.width(px: Int) {
    layoutParams?.let {
        it.width = px
        layoutParams = it
    }
}

/**
 * Click listener with press feedback: the view shrinks a little and springs back, and [block]
 * runs at once with the clicked view.
 */
fun View.clickWithEffect(block: (View) -> Unit) {
    setOnClickListener { view ->
        view.animate().scaleX(0.94f).scaleY(0.94f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
        block(view)
    }
}
