// Stand-in for the unserved AXEmojiView library (com.aghajari.emojiview): a grid of the installed
// provider's emoji with a row of category tabs. A tap types the emoji into the attached EditText
// and reports it; the backspace key (in the tab row and/or the footer, as AXEmojiManager and the
// theme say) sends a delete key to that EditText.
package com.aghajari.emojiview.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aghajari.emojiview.AXEmojiManager
import com.aghajari.emojiview.emoji.Emoji
import com.aghajari.emojiview.listener.OnEmojiActions
import kotlin.math.max
import kotlin.math.min

/**
 * In this stub a tapped emoji is always reported with fromRecent and fromVariant set to false, and
 * a long click only reaches the listener. There is no recent-emoji tab or skin-tone variant popup,
 * which the AXEmojiView library offers.
 */
class AXSingleEmojiView(context: Context) : LinearLayout(context) {

    private val categories = checkNotNull(AXEmojiManager.provider) {
        "AXEmojiManager.install must come before an emoji view is made"
    }.categories
    private var editText: EditText? = null
    private var listener: OnEmojiActions? = null
    private val tabs = LinearLayout(context)
    private val adapter = EmojiAdapter()

    init {
        orientation = VERTICAL
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, dp(44)))
        categories.forEachIndexed { index, emojis ->
            tabs.addView(key(emojis.first().unicode) { selectCategory(index) }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        if (AXEmojiManager.backspaceCategoryEnabled) {
            tabs.addView(key(BACKSPACE) { backspace() }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        val grid = RecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, COLUMNS)
        grid.adapter = adapter
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        if (AXEmojiManager.emojiViewTheme.footerEnabled) {
            addView(key(BACKSPACE) { backspace() }.apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL },
                LayoutParams(LayoutParams.MATCH_PARENT, dp(44)))
        }
        selectCategory(0)
    }

    /** The field the emoji are typed into and the backspace key deletes from. */
    fun setEditText(editText: EditText?) {
        this.editText = editText
    }

    fun setOnEmojiActionsListener(listener: OnEmojiActions?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the height left open, the view takes a keyboard's height.
        val height = dp(DEFAULT_HEIGHT_DP)
        val heightSpec = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> heightMeasureSpec
            MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(
                min(height, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY
            )
            else -> MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    private fun selectCategory(index: Int) {
        for (i in 0 until tabs.childCount) {
            tabs.getChildAt(i).alpha = if (i == index || i >= categories.size) 1f else 0.4f
        }
        adapter.emojis = categories[index]
        adapter.notifyDataSetChanged()
    }

    private fun type(emoji: Emoji) {
        editText?.let {
            val start = max(it.selectionStart, 0)
            val end = max(it.selectionEnd, 0)
            it.text.replace(min(start, end), max(start, end), emoji.unicode)
        }
    }

    private fun backspace() {
        editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    private fun key(text: String, onClick: (View) -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(dp(12), 0, dp(12), 0)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        setTextColor(Color.DKGRAY)
        setOnClickListener(onClick)
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private inner class EmojiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var emojis: List<Emoji> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = key("") {}
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            cell.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48))
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val emoji = emojis[position]
            val cell = holder.itemView as TextView
            cell.text = emoji.unicode
            cell.setOnClickListener {
                type(emoji)
                listener?.onClick(it, emoji, false, false)
            }
            cell.setOnLongClickListener { listener?.onLongClick(it, emoji, false, false) ?: false }
        }

        override fun getItemCount() = emojis.size
    }

    private companion object {
        const val COLUMNS = 8
        const val DEFAULT_HEIGHT_DP = 260
        const val BACKSPACE = "⌫"
    }
}
