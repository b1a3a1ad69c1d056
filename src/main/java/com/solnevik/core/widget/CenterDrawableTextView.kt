/*
 * Centers a text view's text and one compound drawable together as a single block. Before the
 * normal draw, it takes the first non-null drawable in left, top, right, bottom order and forces
 * gravity to that side. It then shifts the canvas by half the leftover space, so the drawable and
 * text sit in the middle.
 */
package com.solnevik.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class CenterDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        preDraw(this, canvas)
        super.onDraw(canvas)
    }

    /**
     * The block size is the text extent plus the drawable size, the drawable padding and both
     * paddings on that axis; half of whatever remains of the view's size becomes the offset.
     */
    private fun onCenterDraw(
        view: TextView,
        canvas: Canvas,
        drawable: Drawable,
        gravity: Int
    ) {
        val mDrawablePadding = view.compoundDrawablePadding
        val textWidth: Float
        val textHeight: Float
        when (gravity) {
            // 此处按实际情况是否唯一选择Drawable来调整对应方向的偏移
            Gravity.TOP -> {
                // 文字高度
                val fontMetrics = view.paint.fontMetrics
                textHeight = fontMetrics.descent - fontMetrics.ascent + drawable.intrinsicHeight +
                        mDrawablePadding + view.paddingTop + view.paddingBottom
                // With gravity TOP the block starts at the top, so it moves down; for example, a
                // height of 100 and a block of 60 shift it down by 20 pixels.
                canvas.translate(0f, 1 * (view.height - textHeight) / 2)
            }
            Gravity.LEFT -> {
                // 文字宽度
                textWidth = view.paint.measureText(view.text.toString()) + drawable.intrinsicWidth +
                        mDrawablePadding + view.paddingLeft + view.paddingRight
                canvas.translate(1 * (view.width - textWidth) / 2, 0f)
            }
            Gravity.BOTTOM -> {
                val fontMetrics = view.paint.fontMetrics
                textHeight = fontMetrics.descent - fontMetrics.ascent + drawable.intrinsicHeight +
                        mDrawablePadding + view.paddingTop + view.paddingBottom
                // BOTTOM and RIGHT gravity push the block to the far edge, so the offset is
                // negated to move it back toward the middle.
                canvas.translate(0f, -1 * (view.height - textHeight) / 2)
            }
            Gravity.RIGHT -> {
                textWidth = view.paint.measureText(view.text.toString()) + drawable.intrinsicWidth +
                        mDrawablePadding + view.paddingLeft + view.paddingRight
                canvas.translate(-1 * (view.width - textWidth) / 2, 0f)
            }
        }
    }

    private fun preDraw(view: TextView, canvas: Canvas) {
        // compoundDrawables holds left, top, right and bottom at indices 0 to 3; only the first
        // non-null one is centered, and any others are not counted in the offset.
        val drawables: Array<Drawable?> = view.compoundDrawables
        if (drawables[0] != null) {
            view.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL // 必须设置Gravity为左对齐
            onCenterDraw(view, canvas, drawables[0]!!, Gravity.LEFT)
        } else if (drawables[1] != null) {
            view.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL //必须设置Gravity为上对齐
            onCenterDraw(view, canvas, drawables[1]!!, Gravity.TOP)
        } else if (drawables[2] != null) {
            view.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL //必须设置Gravity为右对齐
            onCenterDraw(view, canvas, drawables[2]!!, Gravity.RIGHT)
        } else if (drawables[3] != null) {
            view.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL //必须设置Gravity为下对齐
            onCenterDraw(view, canvas, drawables[3]!!, Gravity.BOTTOM)
        }
    }
}
