/*
 * Supplies the wheel picker's adapter. It inflates one item layout per row and hands each holder
 * the click callback and the current value count.
 */
package com.solnevik.keyboard.views.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.rephrase.R
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class CustomWheelAdapter(
    var imgClick: (Int) -> Unit
) : BaseWheelPickerView.Adapter<CustomWheelPickerView.Item, CustomWheelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomWheelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_wheel_picker_item, parent, false)

        // The value count is read once here, and the holder compares positions with it to find the
        // last row.
        return CustomWheelViewHolder(view, imgClick, values.size)
    }

}
