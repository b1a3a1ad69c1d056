/*
 * Shows WordsModel entries by their keyword and sends taps on the update, delete and row views to
 * optional callbacks that the host sets. A long press opens a login dialog for a logged-out user;
 * otherwise it starts a drag through the ItemTouchHelper passed to setItemTouchHelper. onItemMove
 * then reorders datas so the list follows the drag.
 */
package com.solnevik.keyboard.page.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.dialog.LoginDialog
import java.util.Collections

class HomeWordsAdapter(var datas:ArrayList<WordsModel>) : BaseQuickAdapter<WordsModel,VH>(datas) {

    /**
     * Each callback is optional, and when it is null its tap does nothing.
     */
    var itemDelete :((position:Int)->Unit)?=null
    var itemClick :((position:Int,model:WordsModel?)->Unit)?=null
    var itemUpdate :((position:Int)->Unit)?=null
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    private var mItemTouchHelper: ItemTouchHelper? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: WordsModel?) {
        holder.binding.tvWordsName.text = item?.keyWords
        holder.binding.ivUpdate.setOnClickListener {
            // Callbacks get the row's current adapter position, so they follow deletes and moves.
            itemUpdate?.invoke(holder.bindingAdapterPosition)
        }
        holder.binding.ivDelte.setOnClickListener {
            itemDelete?.invoke(holder.bindingAdapterPosition)
        }
        holder.binding.itemViews.setOnClickListener {

            // item is the model captured when the row was bound, while the position is read at
            // click time; that position is RecyclerView.NO_POSITION if the holder is no longer
            // bound.
            itemClick?.invoke(holder.bindingAdapterPosition,item)

        }
        // long press starts dragging, login is required first
        holder.binding.itemViews.setOnLongClickListener{
            if (!AccountManager.isLogin()){
                LoginDialog(context).open()
            }else{
                // Does nothing until setItemTouchHelper has supplied a helper.
                mItemTouchHelper?.startDrag(holder)
            }

            // Returning true consumes the long press.
            true
        }

    }

    fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
        mItemTouchHelper = itemTouchHelper
    }

    /**
     * Swaps the two entries in datas and then calls notifyItemMoved so the row animates; both
     * indexes must lie inside datas, or Collections.swap throws.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(datas, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }
}
