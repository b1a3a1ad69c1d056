package com.solnevik.keyboard.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Copy button: after a copy it shows its selected ("copied") state and a short pop, then turns back.
 */
class CopyImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val resetCopied = Runnable { isSelected = false }

    fun startShowAnimation() {
        isSelected = true
        removeCallbacks(resetCopied)
        postDelayed(resetCopied, 1000L)
        animate().cancel()
        scaleX = 0.7f
        scaleY = 0.7f
        animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
    }
}
