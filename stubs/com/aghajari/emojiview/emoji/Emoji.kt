// Stand-in for the unserved AXEmojiView library (com.aghajari.emojiview): one emoji.
package com.aghajari.emojiview.emoji

/** An emoji and the text it is made of. */
class Emoji(val unicode: String)
