// Stand-in for the unserved AXEmojiView library (com.aghajari.emojiview): the look of the emoji
// views, as far as the project sets it.
package com.aghajari.emojiview

class AXEmojiTheme {
    internal var footerEnabled = true

    /** A footer row under the emoji grid, holding a backspace key. */
    fun setFooterEnabled(enabled: Boolean) {
        footerEnabled = enabled
    }
}
