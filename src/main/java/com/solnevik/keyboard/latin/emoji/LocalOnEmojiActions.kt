/*
 * Adapts emoji picker events to a single string callback: a tap passes the emoji's unicode text to
 * invoke, and a long press is consumed without doing anything else.
 */
package com.solnevik.keyboard.latin.emoji

import android.view.View
import com.aghajari.emojiview.emoji.Emoji
import com.aghajari.emojiview.listener.OnEmojiActions

class LocalOnEmojiActions(var invoke:(String)->Unit):OnEmojiActions {
    override fun onClick(
        view: View?,
        emoji: Emoji?,
        fromRecent: Boolean,
        fromVariant: Boolean
    ) {
        // A null emoji yields an empty string, so invoke still runs.
        invoke.invoke(emoji?.unicode ?: "")
    }

    override fun onLongClick(
        view: View?,
        emoji: Emoji?,
        fromRecent: Boolean,
        fromVariant: Boolean
    ): Boolean {
        return true
    }
}
