package com.solnevik.keyboard.page

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.keyboard.page.adapter.HomeWordsAdapter

/**
 * Drag-to-sort for the keywords list. The drag is started by the adapter (long press after the
 * login check), so long-press dragging and swiping are off here. [onDragStart] gets the position
 * a drag starts at, [onDragEnd] the position the row was dropped at.
 */
class HomeItemTouchHelper(
    private val adapter: HomeWordsAdapter,
    val context: Context,
    private val onDragStart: (position: Int) -> Unit,
    private val onDragEnd: (position: Int) -> Unit
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            onDragStart(viewHolder.bindingAdapterPosition)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onDragEnd(viewHolder.bindingAdapterPosition)
    }
}
