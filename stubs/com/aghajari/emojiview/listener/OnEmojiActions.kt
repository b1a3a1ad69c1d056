// Stand-in for the unserved AXEmojiView library (com.aghajari.emojiview): what an emoji view
// reports about a tapped emoji.
package com.aghajari.emojiview.listener

import android.view.View
import com.aghajari.emojiview.emoji.Emoji

interface OnEmojiActions {
    fun onClick(view: View?, emoji: Emoji?, fromRecent: Boolean, fromVariant: Boolean)

    /** Returns true when the long click was handled. */
    fun onLongClick(view: View?, emoji: Emoji?, fromRecent: Boolean, fromVariant: Boolean): Boolean
}
