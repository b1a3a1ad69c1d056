/*
 * Declares the wheel picker view tied to the custom adapter and holder, with Item as row data.
 */
package com.solnevik.keyboard.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class CustomWheelPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseWheelPickerView<CustomWheelPickerView.Item, CustomWheelViewHolder, CustomWheelAdapter>(
    context, attrs, defStyle
) {

    /**
     * Assigns the given adapter to the base view's adapter property.
     */
    fun setAdapters(adapters: CustomWheelAdapter){
        adapter = adapters
    }

    /**
     * As a data class, rows compare equal when id, icon and text all match.
     */
    data class Item(val id: String, val icon: Drawable? = null, val text: String)

}

const val newPhraseAdd = -1108
