// Stand-in for the project's unshipped fork of WheelPicker (sh.tyy.wheelpicker.core): the wheel
// of plain text rows named by the fork's triple_picker_view binding.
package sh.tyy.wheelpicker.core

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class TextWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWheelPickerView<String, TextWheelPickerView.TextViewHolder, TextWheelPickerView.TextAdapter>(
    context, attrs, defStyleAttr
) {
    init {
        adapter = TextAdapter()
    }

    class TextViewHolder(private val textView: TextView) : ViewHolder<String>(textView) {
        override fun onBindData(data: String, position: Int) {
            textView.text = data
        }
    }

    class TextAdapter : Adapter<String, TextViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
            val textView = TextView(parent.context)
            val height = (40 * parent.resources.displayMetrics.density).toInt()
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            textView.gravity = Gravity.CENTER
            return TextViewHolder(textView)
        }
    }
}
