// Stand-in for the unserved AXEmojiView Google provider (com.aghajari.emojiview.googleprovider):
// the emoji set, by category. The real provider ships Google's emoji images; this one gives the
// emoji as text, which Android draws with its own emoji font.
package com.aghajari.emojiview.googleprovider

import android.content.Context
import com.aghajari.emojiview.emoji.Emoji

@Suppress("UNUSED_PARAMETER")
class AXGoogleEmojiProvider(context: Context) {

    /** Categories in tab order, each a run of Unicode emoji code points. */
    val categories: List<List<Emoji>> = listOf(
        0x1F600..0x1F64F, // smileys
        0x1F466..0x1F487, // people
        0x1F400..0x1F43E, // animals
        0x1F345..0x1F37F, // food and drink
        0x1F380..0x1F393, // celebration
        0x1F680..0x1F6C5  // travel
    ).map { range -> range.map { Emoji(String(Character.toChars(it))) } }
}
