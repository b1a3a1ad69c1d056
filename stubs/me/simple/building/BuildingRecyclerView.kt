// Stand-in for the unserved BuildingRecyclerView library (me.simple.building): a vertical list
// built from registered rows. Each register(layout) adds one row showing that layout, bound by
// its onBind block, tapped through its onItemClick block and tagged with a type that
// notifyItemChanged(type) rebinds by.
package me.simple.building

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BuildingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = mutableListOf<BuildingItem>()

    fun getItems(): List<BuildingItem> = items

    fun clearItems() {
        items.clear()
        adapter?.notifyDataSetChanged()
    }

    /** Adds a row showing [layoutId]; set it up through the returned item. */
    fun register(layoutId: Int): BuildingItem = BuildingItem(layoutId).also { items.add(it) }

    /** Shows the registered rows as a vertical list. */
    fun buildLinear() {
        if (layoutManager !is LinearLayoutManager) layoutManager = LinearLayoutManager(context)
        if (adapter == null) adapter = BuildingAdapter() else adapter?.notifyDataSetChanged()
    }

    /** Binds again every row registered with [type]. */
    fun notifyItemChanged(type: String) {
        items.forEachIndexed { index, item ->
            if (item.type == type) adapter?.notifyItemChanged(index)
        }
    }

    private inner class BuildingAdapter : RecyclerView.Adapter<BuildingViewHolder>() {
        // A row's layout is its view type.
        override fun getItemViewType(position: Int) = items[position].layoutId

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BuildingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

        override fun onBindViewHolder(holder: BuildingViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.setOnClickListener(item.itemClick?.let { click -> View.OnClickListener { click(it) } })
            item.bind?.invoke(holder)
        }

        override fun getItemCount() = items.size
    }
}

/** One registered row. */
class BuildingItem internal constructor(internal val layoutId: Int) {
    internal var bind: ((BuildingViewHolder) -> Unit)? = null
    internal var itemClick: ((View) -> Unit)? = null
    internal var type: String? = null

    fun onBind(bind: (BuildingViewHolder) -> Unit): BuildingItem = apply { this.bind = bind }

    fun onItemClick(click: (View) -> Unit): BuildingItem = apply { itemClick = click }

    fun type(type: String): BuildingItem = apply { this.type = type }
}

/** Holder of one row's views, looked up by id. */
class BuildingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <T : View?> getView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return itemView.findViewById<View>(id) as T?
    }

    fun setText(id: Int, text: CharSequence?) {
        getView<TextView>(id)?.text = text
    }

    fun setImage(id: Int, resId: Int) {
        getView<ImageView>(id)?.setImageResource(resId)
    }

    fun setOnClick(id: Int, click: (View) -> Unit) {
        getView<View>(id)?.setOnClickListener { click(it) }
    }
}
