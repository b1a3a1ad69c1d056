/*
 * Extends the platform keyboard view with a drawn row of suggestion words and a shift key that
 * moves between off, single shift and locked. handleShiftKey sets the two shift flags from tap
 * timing and requests a redraw, and onDraw turns those flags into the shift icon. resetShift
 * clears single shift only, and isShiftOn reports only that flag, not the lock.
 */
package com.solnevik.keyboard.latin.news

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import com.solnevik.rephrase.R

class KLBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KeyboardView(context, attrs) {
    
    private var isShiftLocked = false
    private var isSingleShift = false
    private var lastShiftTime = 0L
    private var suggestions: List<String> = emptyList()
    private val suggestionPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = 24f
        color = Color.BLACK
    }

    /**
     * Suggestions are drawn first, so keys paint over them. The shift icon is set before the keys
     * are drawn, so this frame shows the new icon.
     */
    override fun onDraw(canvas: Canvas) {
        drawSuggestions(canvas)
        updateShiftKey()
        super.onDraw(canvas)
    }

    private fun drawSuggestions(canvas: Canvas) {
        // Slots split the width evenly, so three words on a 300-pixel view are centered at 50, 150
        // and 250. The floor of one keeps an empty list from dividing by zero.
        val slotWidth = width.toFloat()/(suggestions.size.coerceAtLeast(1))
        suggestions.forEachIndexed { index, word->
            canvas.drawText(word,slotWidth * (index + 0.5f),40f/2,suggestionPaint)
        }
    }

    private fun updateShiftKey() {
        // Only the first key whose primary code is the shift code is changed; if there is no such
        // key, nothing happens.
        keyboard?.keys?.firstOrNull { it.codes[0] == KingKeyboard.KEYCODE_SHIFT }?.let { shiftKey ->
            when {
                isShiftLocked -> shiftKey.icon = context.getDrawable(R.mipmap.ic_shift_locked)
                isSingleShift -> shiftKey.icon = context.getDrawable(R.mipmap.ic_shift_locked)
                else -> shiftKey.icon = context.getDrawable(R.mipmap.ic_shift_normal)
            }
        }
    }

    fun handleShiftKey() {
        val currentTime = System.currentTimeMillis()
        
        // Two taps less than 500 ms apart toggle the lock and clear single shift; otherwise a tap
        // toggles single shift, or only unlocks if the lock is on.
        if (currentTime - lastShiftTime < SHIFT_DOUBLE_TAP_TIMEOUT) {
            // 双击切换大写锁定
            isShiftLocked = !isShiftLocked
            isSingleShift = false
        } else {
            if (!isShiftLocked) {
                // 单击切换单次大写
                isSingleShift = !isSingleShift
            } else {
                // 在大写锁定状态下单击，解除锁定
                isShiftLocked = false
            }
        }
        
        lastShiftTime = currentTime
        
        // The keys are drawn again, not just the cached ones.
        invalidateAllKeys()
    }

    fun updateSuggestions(newSuggestions: List<String>) {
        suggestions = newSuggestions
        invalidate()
    }

    fun resetShift() {
        if (isSingleShift) {
            isSingleShift = false
            invalidateAllKeys()
        }
    }

    fun isShiftOn() = isSingleShift 

    companion object {
        private const val SHIFT_DOUBLE_TAP_TIMEOUT = 500L // 毫秒
    }
}
