/*
 * Binds one wheel row. Position 0 also shows the top header with a tip text, and each row shows
 * its text with an icon that reports taps through the callback. The last row, found from the count
 * passed at creation, hides the icon and makes its text the tap target instead.
 */
package com.solnevik.keyboard.views.custom

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.solnevik.facialyoga.language.s
import com.solnevik.rephrase.R
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class CustomWheelViewHolder(
    itemView: View,
    var imgClick: (Int) -> Unit,
    var size: Int
) : BaseWheelPickerView.ViewHolder<CustomWheelPickerView.Item>(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.text_view)
    private val tvTip: TextView = itemView.findViewById(R.id.tvTip)
    private val imageView: ImageView = itemView.findViewById(R.id.icon_image_ivew)
    private val rlTop: LinearLayout = itemView.findViewById(R.id.rlTop)
    private val rlContent: RelativeLayout = itemView.findViewById(R.id.rlContent)

    override fun onBindData(data: CustomWheelPickerView.Item, position: Int) {
        textView.text = data.text

        if (position == 0) {
            rlTop.visibility = View.VISIBLE
            rlContent.visibility = View.GONE
            tvTip.text = s.typeChoose
        } else {
            rlTop.visibility = View.GONE
            rlContent.visibility = View.VISIBLE
        }
        rlContent.visibility = View.VISIBLE

        // The listener is set again on every bind, so a recycled holder reports its current
        // position, not the one it first showed.
        imageView.setOnClickListener {
            imgClick.invoke(position)
        }
        // 设置图标显示状态
        imageView.visibility = if (position == size - 1) View.GONE else View.VISIBLE
        // For example, with size 5, position 4 hides the icon and routes text taps to imgClick(4),
        // while positions 0 to 3 keep the icon as their tap target.
        if (position == size - 1){
            textView.setOnClickListener {
                imgClick.invoke(position)
            }
        } else {
            // A recycled holder drops the last row's listener.
            textView.setOnClickListener(null)
            textView.isClickable = false
        }
    }


}
