// Stand-in for the project's unshipped fork of WheelPicker (sh.tyy.wheelpicker.core, module
// com.jalsatra.wheelviews, whose R and bindings ship): a vertical wheel of rows that snaps the row
// nearest its centre, ticks (haptics) as rows pass the centre and reports the settled row's index.
package sh.tyy.wheelpicker.core

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

abstract class BaseWheelPickerView<E : Any, VH : BaseWheelPickerView.ViewHolder<E>, A : BaseWheelPickerView.Adapter<E, VH>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told the index of the row the wheel settles on, or is set to. */
    interface WheelPickerViewListener {
        fun didSelectItem(picker: BaseWheelPickerView<*, *, *>, index: Int)
    }

    abstract class ViewHolder<E>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBindData(data: E, position: Int)
    }

    /** The rows; setting [values] shows them. */
    abstract class Adapter<E, VH : ViewHolder<E>> : RecyclerView.Adapter<VH>() {
        var values: List<E> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        internal var circular = false

        // A circular wheel repeats the rows without end.
        override fun getItemCount(): Int = if (circular && values.isNotEmpty()) Int.MAX_VALUE else values.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val index = position % values.size
            holder.onBindData(values[index], index)
        }
    }

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context)
    private val snapHelper = LinearSnapHelper()
    private var listener: WheelPickerViewListener? = null
    private var index = 0
    private var tickPosition = RecyclerView.NO_POSITION

    var adapter: A? = null
        set(value) {
            field = value
            value?.circular = isCircular
            recyclerView.adapter = value
            scrollToIndex(index)
        }

    var isCircular = false
        set(value) {
            field = value
            adapter?.let {
                it.circular = value
                it.notifyDataSetChanged()
                scrollToIndex(index)
            }
        }

    /** Index of the selected row; setting it turns the wheel there and reports it. */
    var selectedIndex: Int
        get() = index
        set(value) {
            scrollToIndex(value)
            report(value)
        }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.clipToPadding = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        snapHelper.attachToRecyclerView(recyclerView)
        // Room above the first row and below the last, so each can reach the centre.
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val row = recyclerView.getChildAt(0) ?: return@addOnLayoutChangeListener
            val pad = ((recyclerView.height - row.height) / 2).coerceAtLeast(0)
            if (recyclerView.paddingTop != pad) recyclerView.setPadding(0, pad, 0, pad)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val position = centredPosition()
                if (position != tickPosition) {
                    tickPosition = position
                    performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = centredPosition()
                val size = adapter?.values?.size ?: 0
                if (position != RecyclerView.NO_POSITION && size > 0 && position % size != index) {
                    report(position % size)
                }
            }
        })
    }

    fun setWheelListener(listener: WheelPickerViewListener?) {
        this.listener = listener
    }

    private fun centredPosition(): Int =
        snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION

    /** Lays the row of [index] at the centre; top padding is half the free height. */
    private fun scrollToIndex(index: Int) {
        val size = adapter?.values?.size ?: 0
        val position = if (isCircular && size > 0) Int.MAX_VALUE / 2 / size * size + index else index
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    private fun report(index: Int) {
        this.index = index
        listener?.didSelectItem(this, index)
    }
}
