package com.solnevik.core.utils.ext

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Appends [text] in [color]; a tap on it runs [onClick]. Sets LinkMovementMethod so the span
 * receives taps.
 */
fun TextView.appendClickSpan(text: String, @ColorInt color: Int, onClick: () -> Unit) {
    val span = SpannableString(text)
    span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Shows [full] in [normalTextColor] at [normalTextSizeSp]. Each phrase of [clickables] (its first
 * place in [full]) is drawn as a link at [clickableTextSizeSp], and a tap on it runs the action
 * of the same index. A phrase not found is skipped.
 */
fun TextView.setClickableAgreementText(
    full: String,
    clickables: List<String>,
    actions: List<() -> Unit>,
    normalTextSizeSp: Float,
    clickableTextSizeSp: Float,
    @ColorInt normalTextColor: Int
) {
    val builder = SpannableStringBuilder(full)
    clickables.forEachIndexed { index, phrase ->
        val start = full.indexOf(phrase)
        if (phrase.isEmpty() || start < 0) return@forEachIndexed
        val end = start + phrase.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                actions.getOrNull(index)?.invoke()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            AbsoluteSizeSpan(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, clickableTextSizeSp, resources.displayMetrics
                ).toInt()
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSizeSp)
    setTextColor(normalTextColor)
    text = builder
}
