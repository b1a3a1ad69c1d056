/*
 * Names three keyboard layouts: QWERTY letters, symbols and emoji.
 */
package com.solnevik.keyboard.latin.news

enum class KeyboardType {
    QWERTY,
    SYMBOL,
    EMOJI
}
