/*
 * Rows are laid out by scrolling this whole view, not by moving children: the content fills the
 * measured width, and the menu buttons sit past its edge and come into sight as scrollX moves
 * between 0 and the summed button width (menuWidth, negative for right swipes). The touch methods
 * share downX, lastX, dragging and blocked within one gesture, and the companion's openMenu across
 * all rows. A down on any row first closes another open row, a horizontal move past the slop
 * starts a drag that scrolls the row, and the release either animates it open or closed.
 */
package com.solnevik.keyboard.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.solnevik.rephrase.R
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * List row with a swipe menu: the first child is the row's content, the others are menu buttons
 * laid out after it (before it when `leftSwipe` is false). A horizontal swipe opens the menu,
 * a tap on the open row or on a menu button closes it. With `ios`, while a row is open a touch on
 * another row only closes the open one. `swipeEnable` false turns swiping off.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Shared by every instance, and held weakly, so a row no longer referenced elsewhere can still
     * be collected.
     */
    companion object {
        /** The row whose menu is open, at most one at a time. */
        private var openMenu: WeakReference<SwipeMenuLayout>? = null
    }

    /**
     * These defaults are replaced by the XML attributes read in init.
     */
    private var isIos = true
    private var isLeftSwipe = true
    private var isSwipeEnable = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    /**
     * Set when a down only closed another row in ios mode; the rest of that gesture is then
     * swallowed.
     */
    private var blocked = false
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout, defStyleAttr, 0)
        isIos = a.getBoolean(R.styleable.SwipeMenuLayout_ios, true)
        isLeftSwipe = a.getBoolean(R.styleable.SwipeMenuLayout_leftSwipe, true)
        isSwipeEnable = a.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true)
        a.recycle()
    }

    /**
     * Only the content sets the size, so the menu stays outside the bounds: content 1000 wide plus
     * buttons of 120 and 80 gives width 1000 plus padding and menuWidth 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0)
        if (content == null) {
            setMeasuredDimension(0, 0)
            return
        }
        // The content is measured first because every menu button takes its measured height.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0)
        val contentLp = content.layoutParams as MarginLayoutParams
        val height = content.measuredHeight + paddingTop + paddingBottom + contentLp.topMargin + contentLp.bottomMargin
        // Menu buttons take their own width and the content's height.
        val menuHeightSpec = MeasureSpec.makeMeasureSpec(content.measuredHeight, MeasureSpec.EXACTLY)
        menuWidth = 0
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            // A fixed width is used exactly; wrap_content or match_parent buttons are measured
            // unbounded and take their natural width.
            val widthSpec = if (lp.width >= 0) MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(widthSpec, menuHeightSpec)
            menuWidth += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
        val width = content.measuredWidth + paddingLeft + paddingRight + contentLp.leftMargin + contentLp.rightMargin
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val content = getChildAt(0) ?: return
        val contentLp = content.layoutParams as MarginLayoutParams
        val top = paddingTop + contentLp.topMargin
        val left = paddingLeft + contentLp.leftMargin
        content.layout(left, top, left + content.measuredWidth, top + content.measuredHeight)
        // With menuWidth 200 and content from 0 to 1000, buttons start at 1000 for left swipe
        // (shown at scrollX 200) or at -200 otherwise (shown at scrollX -200).
        var x = if (isLeftSwipe) content.right else content.left - menuWidth
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            x += lp.leftMargin
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
                blocked = false
                // Any other open row is closed on the down; in ios mode this row then ignores the
                // whole gesture.
                val open = openMenu?.get()
                if (open != null && open !== this) {
                    open.smoothClose()
                    if (isIos) {
                        blocked = true
                        return true
                    }
                }
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (blocked) return true
        }
        val handled = super.dispatchTouchEvent(ev)
        // A tap on a menu button does its job and closes the menu.
        if (ev.actionMasked == MotionEvent.ACTION_UP && !dragging && scrollX != 0) smoothClose()
        return handled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // A tap on the content of an open row closes the row instead of clicking it.
            MotionEvent.ACTION_DOWN -> return scrollX != 0 && onContent(ev.x)
            // Once a swipe is seen the row takes the touch from its children, which then get a
            // cancel.
            MotionEvent.ACTION_MOVE -> if (isSwipe(ev)) startDrag()
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && isSwipe(ev)) startDrag()
                if (dragging) {
                    // Scroll follows the finger and is clamped: menuWidth 200, scrollX 150, lastX
                    // 500 and ev.x 460 give 190, while ev.x 400 gives 250, clamped to 200.
                    val range = if (isLeftSwipe) 0..menuWidth else -menuWidth..0
                    scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(range), 0)
                }
                lastX = ev.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half opens: with menuWidth 200, |scrollX| 120 opens and 90 closes; a
                // release without a drag always closes.
                if (dragging && abs(scrollX) > menuWidth / 2) smoothOpen() else smoothClose()
            }
        }
        // Returning true keeps this row getting the rest of a gesture whose down no child took.
        return true
    }

    /** Closes the menu at once, e.g. when the row is shown again for other data. */
    fun quickClose() {
        animator?.cancel()
        scrollTo(0, 0)
        if (openMenu?.get() === this) openMenu = null
    }

    override fun onDetachedFromWindow() {
        quickClose()
        super.onDetachedFromWindow()
    }

    private fun isSwipe(ev: MotionEvent): Boolean {
        val dx = ev.x - downX
        // Rows whose buttons are all gone have menuWidth 0 and never swipe.
        return isSwipeEnable && menuWidth > 0 && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)
    }

    private fun startDrag() {
        dragging = true
        // Resetting lastX to the down point makes the first scroll apply the whole distance moved
        // so far, so the row catches up with the finger.
        lastX = downX
        // Keeps the list from scrolling while the row moves.
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    private fun onContent(x: Float): Boolean {
        val content = getChildAt(0) ?: return false
        // Adding scrollX turns a touch x into the content's frame: with scrollX 200, a touch at
        // 900 is at 1100, past content ending at 1000, so it is on a button.
        val contentX = x + scrollX
        return contentX >= content.left && contentX < content.right
    }

    private fun smoothOpen() {
        // Recorded before the animation runs, so a down on another row closes this one even
        // mid-animation.
        openMenu = WeakReference(this)
        smoothScrollTo(if (isLeftSwipe) menuWidth else -menuWidth)
    }

    private fun smoothClose() {
        if (openMenu?.get() === this) openMenu = null
        smoothScrollTo(0)
    }

    private fun smoothScrollTo(target: Int) {
        animator?.cancel()
        // The running animation is cancelled before the equality check, so it stops even when
        // scrollX already equals the target.
        if (scrollX == target) return
        animator = ValueAnimator.ofInt(scrollX, target).apply {
            duration = 200L
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            start()
        }
    }

    /**
     * All layout params are margin params because measuring and layout cast every child's params
     * to MarginLayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
