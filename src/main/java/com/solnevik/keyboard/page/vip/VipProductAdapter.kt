/*
 * Shows subscription products from a list of PayProductModel held by BaseRecyclerAdapter, one row
 * per product. ItemHolder fills each row's labels and highlights the row whose isDefault is true.
 * A row tap is passed to onClickCallback, and the caller can then call changeNotify to move the
 * highlight to that row. DividerDecoration adds top space above the first row only.
 */
package com.solnevik.keyboard.page.vip

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.core.BaseRecyclerAdapter
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.dp
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.model.PayProductModel
import com.solnevik.keyboard.util.RLog
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.ItemVipProductBinding

class VipProductAdapter : BaseRecyclerAdapter<PayProductModel>() {
    /**
     * When this is null, row taps do nothing.
     */
    var onClickCallback: ((v: View, position: Int, data: PayProductModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = ItemVipProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(root)
    }

    class DividerDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Any position other than 0 gets a zero top offset.
            var position = parent.getChildAdapterPosition(view)
            try {
                if (position == 0) {
                    outRect.top = 16.dp()
                } else outRect.top = 0.dp()
            } catch (e: Exception) {
            }
        }
    }

    inner class ItemHolder(private val binding: ItemVipProductBinding) : BaseHolder<ItemVipProductBinding>(binding) {

        override fun bindUI(position: Int) {
            val data: PayProductModel = getData(position)
            binding.apply {
                tvName.text = data.getFormatTitle()
                val price = data.getFormatPrice()
                RLog.log("bind size: $price")
                tvPrice.text = price
                // Only the visibility depends on freeDays; the text is the same for every product.
                tvNameTip.visibility = if (data.freeDays > 0) View.VISIBLE else View.GONE
                tvNameTip.text = "${s.memberFree} "
                // An empty subTxt hides the save label entirely.
                tvSaveValue.visibility = if (data.subTxt.isEmpty()) View.GONE else View.VISIBLE
                tvSaveValue.text = "Save ${data.subTxt} "
                tvPriceDay.text = "${s.memberLess} $${data.getFormatDayPrice()} ${s.memberPer}"
                // A dayPrice of zero or below hides the per-day line.
                tvPriceDay.visibility = if (data.dayPrice > 0) View.VISIBLE else View.GONE

                // The highlight comes only from isDefault, so it changes only after the list is
                // updated and rebound.
                if (data.isDefault) {
                    llBg.background = llBg.resources.getDrawable(R.drawable.shape_itemvip)
                } else {
                    llBg.background = llBg.resources.getDrawable(R.drawable.shape_itemvip_normal)
                }

                llBg.clickWithEffect {
                    onClickCallback?.invoke(itemView, position, data)
                }
            }
        }
    }

    /**
     * position must be a valid index into getAll(). Every flag is cleared before the chosen one is
     * set, so at most one row stays highlighted, and every row is then rebound.
     */
    fun changeNotify(product: PayProductModel, position: Int) {
        getAll().forEach {
            it.isDefault = false
        }
        getAll()[position].isDefault = true
        notifyDataSetChanged()
    }
}
