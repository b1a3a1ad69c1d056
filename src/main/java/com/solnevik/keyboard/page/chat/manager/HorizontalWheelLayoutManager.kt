/*
 * Horizontal, non-reversed LinearLayoutManager that runs a scaling pass after each scroll step and
 * after each completed layout. Scrolling and positioning stay with the parent class, and
 * scaleItems is the only hook for resizing children.
 */
package com.solnevik.keyboard.page.chat.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalWheelLayoutManager(context: Context, private val  itemSize: Int)
    : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    // 横向滚动后调整Item的大小
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Super returns the distance actually scrolled, which can be less than dx at either end.
        // It is passed back unchanged so that RecyclerView stops flinging when the edge is
        // reached.
        val scrolledX = super.scrollHorizontallyBy(dx, recycler, state)
        scaleItems()
        return scrolledX
    }

    // 布局完成后调整Item的大小
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        scaleItems()
    }


    private fun scaleItems() {

    }
}
