package com.solnevik.start

import com.solnevik.TestServer
import com.solnevik.keyboard.latin.ImeHost
import com.solnevik.keyboard.latin.news.KingKeyboard
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The keyboard's start (README): the stand-in server, then the real KLIME bound to an EditText and
 * shown; presses the keys named in the system property `keys` (comma-separated) on its key grid and
 * prints the field's text.
 *
 * `mvn -q test -Dtest=KeyboardStart -Dkeys=h,e,l,l,o,space,w,o,r,l,d`
 *
 * Key names: one character names its key (letters in lower case; digits and most symbols are on the
 * `symbols` keyboard, the rest on `more`); `space`, `enter`, `delete`, `comma`, `shift` (once: one
 * capital, twice: caps lock, three times: off), `symbols` (?123), `more` (#+=), `letters` (back to
 * the letters). A key must be on the keyboard shown at that point.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardStart {
    @Test
    fun start() {
        TestServer.ensure()
        val host = ImeHost()
        // Without -Dkeys the pom's placeholder comes through as "${keys}".
        val keys = System.getProperty("keys").orEmpty().takeUnless { it.startsWith("\${") }.orEmpty()
        keys.split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { host.press(code(it)) }
        host.idle(100)
        println("Field: ${host.text}")
    }

    private fun code(name: String): Int = when (name) {
        "space" -> KingKeyboard.KEYCODE_SPACE
        "enter" -> KingKeyboard.KEYCODE_ENTER
        "delete" -> KingKeyboard.KEYCODE_DELETE
        "shift" -> KingKeyboard.KEYCODE_SHIFT
        "symbols" -> KingKeyboard.KEYCODE_MODE
        "more" -> KingKeyboard.KEYCODE_MORE
        "letters" -> KingKeyboard.KEYCODE_BACK
        "comma" -> ','.code
        else -> name.codePointAt(0).also { require(name.codePointCount(0, name.length) == 1) { "unknown key name: $name" } }
    }
}
