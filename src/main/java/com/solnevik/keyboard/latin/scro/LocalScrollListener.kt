/*
 * Calls the scroll callback on each scroll step that moves horizontally, so vertical-only movement
 * never triggers it. It also keeps a running horizontal distance and a scrolling flag that the
 * idle state clears.
 */
package com.solnevik.keyboard.latin.scro

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class LocalScrollListener(var scroll: () -> Unit) : RecyclerView.OnScrollListener() {
    private var scrollDistance = 0
    private var isScrolling = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Leftward steps subtract, so the total is net distance.
        scrollDistance += dx

        if (abs(dx) > 0) {
            isScrolling = true
            scroll()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (isScrolling) {
                    isScrolling = false
                }
            }
        }
    }
}
