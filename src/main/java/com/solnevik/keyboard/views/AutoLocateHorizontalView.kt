package com.solnevik.keyboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Horizontal picker: shows [setItemCount] items across its width, snaps the item nearest the
 * centre into the centre and reports that item as the selected position.
 */
class AutoLocateHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Implemented by the adapter: told for every shown item whether it is the selected one.
     */
    interface IAutoLocateHorizontalView {
        fun getItemView(): View

        /** [width] is the width of one item. */
        fun onViewSelected(isSelected: Boolean, pos: Int, holder: RecyclerView.ViewHolder, width: Int)
    }

    private var itemCount = 5
    private var itemWidth = 0
    private var selectedPos = 0
    private var listener: ((Int) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The side paddings let the first and last items reach the centre.
        clipToPadding = false
        LinearSnapHelper().attachToRecyclerView(this)
    }

    /** How many items fit across the view. */
    fun setItemCount(count: Int) {
        itemCount = count.coerceAtLeast(1)
        requestLayout()
    }

    /** The position selected (and centred) at start. */
    fun setInitPos(pos: Int) {
        selectedPos = pos
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
    }

    fun setOnSelectedPositionChangedListener(listener: (pos: Int) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val width = MeasureSpec.getSize(widthSpec)
        if (width > 0 && width / itemCount != itemWidth) {
            itemWidth = width / itemCount
            val side = (width - itemWidth) / 2
            setPadding(side, paddingTop, width - itemWidth - side, paddingBottom)
            children().forEach { it.layoutParams.width = itemWidth }
        }
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        // Called before the child is measured, so the width applies in this layout pass.
        if (itemWidth > 0) child.layoutParams.width = itemWidth
        notifyItem(child)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val centre = centredPosition()
        if (centre == NO_POSITION || centre == selectedPos) return
        selectedPos = centre
        children().forEach { notifyItem(it) }
        listener?.invoke(centre)
    }

    private fun notifyItem(child: View) {
        val selector = adapter as? IAutoLocateHorizontalView ?: return
        val holder = getChildViewHolder(child) ?: return
        val pos = holder.bindingAdapterPosition
        if (pos == NO_POSITION) return
        selector.onViewSelected(pos == selectedPos, pos, holder, itemWidth)
    }

    /** Adapter position of the child whose centre is nearest the view's centre. */
    private fun centredPosition(): Int {
        val centre = width / 2
        val nearest = children().minByOrNull { abs((it.left + it.right) / 2 - centre) }
            ?: return NO_POSITION
        return getChildAdapterPosition(nearest)
    }

    private fun children(): List<View> = (0 until childCount).map { getChildAt(it) }
}
