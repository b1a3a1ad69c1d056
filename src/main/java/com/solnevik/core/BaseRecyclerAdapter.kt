/*
 * Holds the rows for a RecyclerView, changing the list under a lock and then sending the matching
 * change notification. While the adapter is attached, those notifications reach emptyObserver,
 * which shows the bound empty view when the count is zero and hides it otherwise. Binding attaches
 * a click handler when onItemClickCallback is set, then passes rows to BaseHolder.bindUI.
 */
package com.solnevik.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.visible

/**
 * @description RecyclerView适配器
 */
abstract class BaseRecyclerAdapter<T> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lock held while datas is changed; the notify calls run after it is released.
     */
    private val mLock = Any()
    private val datas: MutableList<T> = mutableListOf()

    /**
     * Set it before rows are bound, because onBindViewHolder only attaches the click handler while
     * this is non-null.
     */
    var onItemClickCallback: ((view: View, position: Int, item: T) -> Unit)? = null

    fun addAll(data: List<T>?) {
        if (!data.isNullOrEmpty()) {
            synchronized(mLock) {
                datas.addAll(data)
            }
            // itemCount already includes the new items, so the start is the old size: with 3 rows
            // and 2 added, this notifies (3, 2).
            notifyItemRangeInserted(itemCount - data.size, data.size)
        }
    }

    /**
     * Null or empty input empties the list rather than being ignored, and both paths end in a full
     * refresh that re-evaluates the empty view.
     */
    fun replaceAll(data: List<T>?) {
        if (!data.isNullOrEmpty()) {
            synchronized(mLock) {
                datas.clear()
                datas.addAll(data)
            }
            notifyDataSetChanged()
        } else {
            datas.clear()
            notifyDataSetChanged()
        }
    }

    fun replace(position: Int, data: T?) {
        // A null item or an out-of-range position is ignored without any notification.
        if (data != null && position >= 0 && position < datas.size) {
            synchronized(mLock) {
                datas[position] = data
            }
            notifyDataSetChanged()
        }
    }

    fun add(data: T?) {
        if (data == null) {
            return
        }
        synchronized(mLock) {
            datas.add(data)
        }
        // Index of the item just appended, which equals the size before the add.
        notifyItemInserted(itemCount - 1)
    }

    fun add(position: Int, data: T?) {
        if (data == null) {
            return
        }
        synchronized(mLock) {
            // The position must lie in 0..size, or the add throws before any notification is sent.
            datas.add(position, data)
        }
        notifyItemInserted(position)
    }

    fun clear() {
        synchronized(mLock) {
            datas.clear()
        }
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        if (position >= 0 && position < datas.size) {
            synchronized(mLock) {
                datas.removeAt(position)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike getItem, there is no bounds check, so an invalid position throws.
     */
    fun getData(position: Int): T {
        return datas[position]
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    fun getAll(): List<T> {
        return datas
    }

    fun getItem(position: Int): T? {
        if (position >= 0 && position < datas.size) {
            return datas[position]
        }
        return null
    }

    fun isEmpty(): Boolean {
        return datas.size == 0
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The observer is registered only while the adapter is attached, so the empty view updates
        // only then.
        registerAdapterDataObserver(emptyObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterAdapterDataObserver(emptyObserver)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (onItemClickCallback != null) {
            holder.itemView.clickWithEffect {
                // The row's current position, so rows shifted by an insert or removal report their own item.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) onItemClickCallback?.invoke(holder.itemView, current, datas[current])
            }
        }
        // Holders that are not BaseHolder get no binding here.
        if (holder is BaseHolder<*>) {
            holder.bindUI(position)
        }
    }

    private var emptyView: View? = null
    /**
     * Every notification except a move re-evaluates the empty view, because a move cannot change
     * the count.
     */
    private val emptyObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            changeEmptyView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            changeEmptyView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            changeEmptyView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            changeEmptyView()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            changeEmptyView()
        }
    }

    private fun changeEmptyView() {
        // For example, after clear() the count is 0, so the empty view becomes visible.
        if (itemCount > 0) {
            emptyView?.gone()
        } else {
            emptyView?.visible()
        }
    }

    fun bindEmptyView(emptyView: View?) {
        // Only stores the view; its visibility changes at the next notification.
        this.emptyView = emptyView
    }

    abstract class BaseHolder<V : ViewBinding>(binding: V) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Subclasses fill the row for the given adapter position.
         */
        abstract fun bindUI(position: Int)
    }
}
