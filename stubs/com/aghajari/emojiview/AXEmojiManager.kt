// Stand-in for the unserved AXEmojiView library (com.aghajari.emojiview): the settings the emoji
// views are built with; install comes first.
package com.aghajari.emojiview

import android.content.Context
import com.aghajari.emojiview.googleprovider.AXGoogleEmojiProvider

object AXEmojiManager {
    internal var provider: AXGoogleEmojiProvider? = null
    internal var backspaceCategoryEnabled = false
    internal var emojiViewTheme = AXEmojiTheme()

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun install(context: Context, provider: AXGoogleEmojiProvider) {
        this.provider = provider
    }

    /** A backspace key at the end of the category row. */
    @JvmStatic
    fun setBackspaceCategoryEnabled(enabled: Boolean) {
        backspaceCategoryEnabled = enabled
    }

    @JvmStatic
    fun setEmojiViewTheme(theme: AXEmojiTheme) {
        emojiViewTheme = theme
    }
}
