package com.solnevik.keyboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solnevik.rephrase.R
import kotlin.math.abs

/**
 * Frame whose child `drag_view` is a panel at the bottom over `content_view`. [State.TOP] shows the
 * panel at its full height, [State.MIDDLE] at most half of this layout, [State.BOTTOM] as the
 * listener leaves it (the slide bar). A vertical drag on the panel moves it one state up or down.
 */
class DraggableSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { TOP, MIDDLE, BOTTOM }

    interface OnStateChangeListener {
        fun onStateChanged(newState: State)
    }

    private var state = State.TOP
    private var listener: OnStateChangeListener? = null
    private var dragView: View? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        dragView = findViewById(R.id.drag_view)
        (dragView?.layoutParams as? LayoutParams)?.gravity = Gravity.BOTTOM
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        this.listener = listener
    }

    fun setState(newState: State) {
        if (newState == state) return
        state = newState
        listener?.onStateChanged(newState)
        requestLayout()
    }

    override fun measureChildWithMargins(
        child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int
    ) {
        // In MIDDLE the panel gets at most half of this layout's height.
        val spec = if (child === dragView && state == State.MIDDLE) {
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec) / 2, MeasureSpec.AT_MOST)
        } else heightSpec
        super.measureChildWithMargins(child, widthSpec, widthUsed, spec, heightUsed)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> if (isPanelDrag(ev)) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Reached when no child takes the touch; a touch on the panel may become a drag.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                return onPanel(ev.x, ev.y)
            }

            MotionEvent.ACTION_MOVE -> if (!dragging && isPanelDrag(ev)) dragging = true
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    val up = ev.y < downY
                    setState(
                        when (state) {
                            State.TOP -> if (up) State.TOP else State.MIDDLE
                            State.MIDDLE -> if (up) State.TOP else State.BOTTOM
                            State.BOTTOM -> if (up) State.MIDDLE else State.BOTTOM
                        }
                    )
                }
                dragging = false
            }

            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    /** A mostly vertical move past the slop that starts on the panel and that no child scrolls. */
    private fun isPanelDrag(ev: MotionEvent): Boolean {
        val dx = ev.x - downX
        val dy = ev.y - downY
        if (abs(dy) < touchSlop || abs(dy) < abs(dx) || !onPanel(downX, downY)) return false
        return !canScroll(dragView!!, downX, downY, if (dy > 0) -1 else 1)
    }

    private fun onPanel(x: Float, y: Float): Boolean {
        val panel = dragView ?: return false
        return panel.isShown && x >= panel.left && x < panel.right && y >= panel.top && y < panel.bottom
    }

    /** Whether [view] or a child under the point ([x], [y] in the parent's frame) scrolls that way. */
    private fun canScroll(view: View, x: Float, y: Float, direction: Int): Boolean {
        if (view.canScrollVertically(direction)) return true
        if (view !is ViewGroup) return false
        val localX = x - view.left + view.scrollX
        val localY = y - view.top + view.scrollY
        for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i)
            if (child.isShown && localX >= child.left && localX < child.right &&
                localY >= child.top && localY < child.bottom &&
                canScroll(child, localX, localY, direction)
            ) return true
        }
        return false
    }
}
