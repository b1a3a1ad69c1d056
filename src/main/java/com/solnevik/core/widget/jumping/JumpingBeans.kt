package com.solnevik.core.widget.jumping

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import kotlin.math.PI
import kotlin.math.sin

/**
 * Makes the letters of a range of a TextView's text jump in a loop, one after another (a wave) or
 * all together. The loop stops when the view leaves its window.
 */
class JumpingBeans private constructor() {

    companion object {
        /**
         * Share of one loop that a letter spends in the air.
         */
        private const val JUMP_PART = 0.5f

        fun with(textView: TextView): Builder = Builder(textView)
    }

    class Builder internal constructor(private val textView: TextView) {
        private var start = 0
        private var end = textView.length()
        private var isWave = false
        private var loopDuration = 1300

        fun makeTextJump(start: Int, end: Int): Builder {
            this.start = start
            this.end = end
            return this
        }

        fun setIsWave(isWave: Boolean): Builder {
            this.isWave = isWave
            return this
        }

        /**
         * Length of one loop in ms.
         */
        fun setLoopDuration(loopDuration: Int): Builder {
            this.loopDuration = loopDuration
            return this
        }

        /**
         * Puts one span on each letter of the range and starts the loop.
         */
        fun build(): JumpingBeans {
            val text = SpannableString(textView.text)
            val spans = (start until minOf(end, text.length)).map { i ->
                JumpSpan().also { text.setSpan(it, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
            textView.text = text
            if (spans.isEmpty()) return JumpingBeans()
            val height = textView.textSize / 4
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = loopDuration.toLong()
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val t = it.animatedValue as Float
                    spans.forEachIndexed { i, span ->
                        // In a wave each letter takes off a little after the one before it.
                        val delay = if (isWave) i * (1 - JUMP_PART) / spans.size else 0f
                        val phase = (t - delay) / JUMP_PART
                        span.shift = if (phase in 0f..1f) -height * sin(PI * phase).toFloat() else 0f
                    }
                    textView.invalidate()
                }
            }
            textView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    animator.cancel()
                    v.removeOnAttachStateChangeListener(this)
                }
            })
            animator.start()
            return JumpingBeans()
        }
    }

    /**
     * Raises its letter by [shift] px (negative is up) when drawn.
     */
    private class JumpSpan : MetricAffectingSpan() {
        var shift = 0f

        override fun updateDrawState(tp: TextPaint) {
            tp.baselineShift += shift.toInt()
        }

        override fun updateMeasureState(tp: TextPaint) {}
    }
}
