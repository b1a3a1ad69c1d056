// Stand-in for the unserved KingKeyboard library (com.king.keyboard): only what the project's
// KingKeyboard and the king_keyboard_container layout use. The keys come from the framework's
// android.inputmethodservice.Keyboard (plain Android Keyboard XML); this view draws them, reports
// the key under a touch, repeats a repeatable key while it is held and shows the shift state.
package com.king.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.solnevik.rephrase.R

/**
 * Draws [keyboard] and reports its keys to [onKeyboardActionListener]: onPress on touch down,
 * onKey (or onText for a key with output text) on touch up, onRelease after it. A repeatable key
 * is sent at once and then again while held.
 */
class KingKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val CAP_OFF = 0
        const val CAP_ONCE = 1
        const val CAP_LOCK = 2
        private const val KEYCODE_DONE = -6
        private const val REPEAT_START_DELAY = 400L
        private const val REPEAT_INTERVAL = 50L
    }

    var keyboard: Keyboard? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var onKeyboardActionListener: KeyboardView.OnKeyboardActionListener? = null

    /** Shift state shown on the shift key and in the letter labels: [CAP_OFF], [CAP_ONCE] or [CAP_LOCK]. */
    var capState = CAP_OFF
        set(value) {
            field = value
            invalidate()
        }

    private val keyBackground: Drawable
    private val specialKeyBackground: Drawable
    private val doneKeyBackground: Drawable
    private val capitalDrawable: Drawable
    private val capitalLockDrawable: Drawable
    private val keyTextColor: Int
    private val specialTextColor: Int
    private val doneTextColor: Int
    private val keyTextSize: Float
    private val labelTextSize: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private var pressedKey: Keyboard.Key? = null
    private val repeatHandler = Handler(Looper.getMainLooper())
    private val repeatKey = object : Runnable {
        override fun run() {
            pressedKey?.let {
                sendKey(it)
                repeatHandler.postDelayed(this, REPEAT_INTERVAL)
            }
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.KingKeyboardView, defStyleAttr, 0)
        keyBackground = a.getDrawable(R.styleable.KingKeyboardView_android_keyBackground)
            ?: drawable(R.drawable.king_keyboard_key_bg)
        specialKeyBackground = a.getDrawable(R.styleable.KingKeyboardView_kkbSpecialKeyBackground)
            ?: drawable(R.drawable.king_keyboard_special_key_bg)
        doneKeyBackground = a.getDrawable(R.styleable.KingKeyboardView_kkbDoneKeyBackground)
            ?: drawable(R.drawable.king_keyboard_done_key_bg)
        capitalDrawable = a.getDrawable(R.styleable.KingKeyboardView_kkbCapitalDrawable)
            ?: drawable(R.drawable.king_keyboard_key_cap)
        capitalLockDrawable = a.getDrawable(R.styleable.KingKeyboardView_kkbCapitalLockDrawable)
            ?: drawable(R.drawable.king_keyboard_key_all_caps)
        keyTextColor = a.getColor(R.styleable.KingKeyboardView_android_keyTextColor,
            ContextCompat.getColor(context, R.color.king_keyboard_key_text_color))
        specialTextColor = a.getColor(R.styleable.KingKeyboardView_kkbKeySpecialTextColor,
            ContextCompat.getColor(context, R.color.king_keyboard_key_special_text_color))
        doneTextColor = a.getColor(R.styleable.KingKeyboardView_kkbKeyDoneTextColor,
            ContextCompat.getColor(context, R.color.king_keyboard_key_done_text_color))
        keyTextSize = a.getDimension(R.styleable.KingKeyboardView_android_keyTextSize,
            resources.getDimension(R.dimen.king_keyboard_text_size))
        labelTextSize = a.getDimension(R.styleable.KingKeyboardView_android_labelTextSize,
            resources.getDimension(R.dimen.king_keyboard_label_text_size))
        a.recycle()
    }

    private fun drawable(id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val kb = keyboard ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            resolveSize(kb.minWidth + paddingLeft + paddingRight, widthMeasureSpec),
            kb.height + paddingTop + paddingBottom
        )
    }

    override fun onDraw(canvas: Canvas) {
        val kb = keyboard ?: return
        for (key in kb.keys) {
            val code = key.codes[0]
            val left = paddingLeft + key.x
            val top = paddingTop + key.y
            val background = when {
                code == KEYCODE_DONE -> doneKeyBackground
                code < 0 -> specialKeyBackground
                else -> keyBackground
            }
            background.state = key.currentDrawableState
            background.setBounds(left, top, left + key.width, top + key.height)
            background.draw(canvas)

            val centerX = left + key.width / 2
            val centerY = top + key.height / 2
            // The shift key shows its own icon while off, the capital icons while on.
            val icon = when {
                code == Keyboard.KEYCODE_SHIFT && capState == CAP_ONCE -> capitalDrawable
                code == Keyboard.KEYCODE_SHIFT && capState == CAP_LOCK -> capitalLockDrawable
                else -> key.icon
            }
            if (icon != null) {
                val w = if (icon.intrinsicWidth > 0) minOf(icon.intrinsicWidth, key.width) else key.width / 2
                val h = if (icon.intrinsicHeight > 0) minOf(icon.intrinsicHeight, key.height) else key.height / 2
                icon.setBounds(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2)
                icon.draw(canvas)
            } else if (key.label != null) {
                var label = key.label.toString()
                if (capState != CAP_OFF && code > 0) label = label.uppercase()
                paint.textSize = if (label.length > 1) labelTextSize else keyTextSize
                paint.color = when {
                    code == KEYCODE_DONE -> doneTextColor
                    code < 0 -> specialTextColor
                    else -> keyTextColor
                }
                canvas.drawText(label, centerX.toFloat(), centerY - (paint.descent() + paint.ascent()) / 2, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val kb = keyboard ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x.toInt() - paddingLeft
                val y = event.y.toInt() - paddingTop
                val key = kb.keys.firstOrNull { it.isInside(x, y) } ?: return true
                pressedKey = key
                key.onPressed()
                invalidate()
                onKeyboardActionListener?.onPress(key.codes[0])
                if (key.repeatable) {
                    sendKey(key)
                    repeatHandler.postDelayed(repeatKey, REPEAT_START_DELAY)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val key = pressedKey ?: return true
                pressedKey = null
                repeatHandler.removeCallbacks(repeatKey)
                key.onReleased(event.actionMasked == MotionEvent.ACTION_UP)
                invalidate()
                // A repeatable key was already sent on touch down.
                if (event.actionMasked == MotionEvent.ACTION_UP && !key.repeatable) sendKey(key)
                onKeyboardActionListener?.onRelease(key.codes[0])
            }
        }
        return true
    }

    private fun sendKey(key: Keyboard.Key) {
        val listener = onKeyboardActionListener ?: return
        if (key.text != null) listener.onText(key.text) else listener.onKey(key.codes[0], key.codes)
    }
}
