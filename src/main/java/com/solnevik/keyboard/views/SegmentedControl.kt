/*
 * Shows a two-option switch whose highlight pill slides between a left and a right label.
 * Construction inflates the layout, binds the views, sets the label texts and wires the clicks,
 * and the first layout pass then sizes and places the pill. A click runs selectPosition, which
 * slides the pill, records the new index and recolors the labels and icons, and then reports the
 * index through itemClick.
 */
package com.solnevik.keyboard.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.util.RLog
import com.solnevik.rephrase.R

class SegmentedControl @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Index of the highlighted side, 0 for left and 1 for right; the slide target and the
     * recoloring both read it.
     */
    private  var selectedPosition = 0
    private lateinit var selectionBackground: View
    private lateinit var leftText: TextView
    private lateinit var ivTagLeft: ImageView
    private lateinit var ivTagRight: ImageView
    private lateinit var rightText: TextView
    /**
     * Holds the running slide so that a new selection can cancel it first.
     */
    private var animator: ValueAnimator? = null

    /**
     * Called with 0 or 1 on every label click, even when that side was already selected.
     */
    var itemClick: ((Int) -> Unit)? = null
    /**
     * While true, the next onLayout sizes and places the pill and then clears it.
     */
    var isFirst = true
    init {
        inflate(context, R.layout.view_segment, this)
        initializeViews()
    }

    private fun initializeViews() {
        selectionBackground = findViewById(R.id.selection_background)
        leftText = findViewById(R.id.text_left)
        ivTagLeft = findViewById(R.id.ivTagLeft)
        ivTagRight = findViewById(R.id.ivTagRight)
        rightText = findViewById(R.id.text_right)

        // 设置初始文本
        leftText.text = s.mailNew
        rightText.text = s.mailReply

        // 设置点击事件
        leftText.setOnClickListener {
            selectPosition(0)
            itemClick?.invoke(0)
        }
        rightText.setOnClickListener {
            selectPosition(1)
            itemClick?.invoke(1)
        }

        // 初始位置选中第一个
        selectPosition(0)
        // 初始颜色状态
        updateTextColors()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isFirst){
         val segmentWidth = width
            // 初始化 selectionBackground 的宽度
            val backgroundParams = selectionBackground.layoutParams as LayoutParams
            // The pill is half the width minus 8dp; for example, a 300px width at density 2 gives
            // 150 − 16 = 134px.
            backgroundParams.width = segmentWidth / 2 - dp2px(8f)
            backgroundParams.height = dp2px(32f)
            selectionBackground.layoutParams = backgroundParams

            // 设置初始位置到最左侧，并偏移4dp
            selectionBackground.x = dp2px(4f).toFloat()
            RLog.log("onSizeChanged length: ${segmentWidth}")
            isFirst=false
        }

    }


    private fun selectPosition(position: Int) {
        if (position == selectedPosition) return
        // Starting from the current x lets a selection made mid-slide continue from wherever the
        // pill is.
        val startX = selectionBackground!!.x
        val destX = if (position == 0) {
            dp2px(4f).toFloat() // 左侧位置，与初始位置相同
        } else {
            (width - selectionBackground!!.width - dp2px(8f)).toFloat() // 右侧位置
        }

        // 取消之前的动画
        animator?.cancel()

        // 创建新的水平移动动画
        animator = ValueAnimator.ofFloat(startX, destX).apply {
            duration = 250
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener { anim ->
                selectionBackground!!.x = anim.animatedValue as Float
            }
        }.also {
            it.start()
        }

        // This is set before the slide ends, so the colors switch at once while the pill is still
        // moving.
        selectedPosition = position
        updateTextColors()
    }

    private fun updateTextColors() {
        // 设置颜色状态
        leftText.setTextColor(
            if (selectedPosition == 0)
                resources.getColor(R.color.email_selected)
            else
                resources.getColor(R.color.email_unselected)
        )

        rightText.setTextColor(
            if (selectedPosition == 1)
                resources.getColor(R.color.email_selected)
            else
                resources.getColor(R.color.email_unselected)
        )
        // Icons are tinted only for 0 and 1; any other index leaves their tints unchanged.
        if (selectedPosition == 0) {
            ImageViewCompat.setImageTintList(ivTagLeft,  ColorStateList.valueOf(resources.getColor(R.color.email_selected)))
            ImageViewCompat.setImageTintList(ivTagRight,  ColorStateList.valueOf(resources.getColor(R.color.email_unselected)))
        }

        if (selectedPosition == 1) {
            ImageViewCompat.setImageTintList(ivTagLeft,  ColorStateList.valueOf(resources.getColor(R.color.email_unselected)))
            ImageViewCompat.setImageTintList(ivTagRight,  ColorStateList.valueOf(resources.getColor(R.color.email_selected)))
        }
    }

    private fun dp2px(dp: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 4dp at density
        // 2.625 is 10.5, which becomes 11.
        return (dp * scale + 0.5f).toInt()
    }
}
