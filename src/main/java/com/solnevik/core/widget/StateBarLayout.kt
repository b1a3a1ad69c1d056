/*
 * Top bar container that pads itself below the status bar and wires a back view either to a custom
 * onBackClick handler or to finishing the hosting activity.
 */
package com.solnevik.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solnevik.core.R
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.getActivity
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

class StateBarLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var backView: View? = null

    var onBackClick: ((View) -> Unit)? = null

    init {
        // Deferred with post because children inflated from XML are not yet added during init; the
        // back view is looked up by id first, then by tag.
        post {
            addStatusBarTopPadding()
            backView = findViewById(R.id.state_bar_back)
            if (backView == null) {
                backView = findViewWithTag("state_bar_back")
            }
            backView?.apply {
                clickWithEffect {
                    if (onBackClick == null) {
                        context.getActivity()?.finish()
                    } else {
                        onBackClick?.invoke(it)
                    }
                }
            }

        }
    }
}
