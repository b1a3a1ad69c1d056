package com.solnevik.keyboard.latin.news

import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.XmlRes
import com.king.keyboard.KingKeyboardView
import com.solnevik.rephrase.R

/**
 * The letter keyboard of the input method. It shows a [KingKeyboardView] with the keyboards of
 * res/xml/king_keyboard_*, handles shift and the mode/more/back switching itself and hands every
 * other key to the listeners: letters and symbols to onText (upper case while shift is on), space
 * to onText(" ") and then onExtra(" ", -1), delete to the delete listener, the emoji key to the
 * emoji listener and any other key (Enter, -6) to onKey. There is no EditText here: the service
 * commits the text itself.
 */
class KingKeyboard(private val context: Context) {

    companion object {
        const val KEYCODE_SHIFT = Keyboard.KEYCODE_SHIFT // -1
        const val KEYCODE_MODE = -2 // to the symbols
        const val KEYCODE_BACK = -3 // back to the letters
        const val KEYCODE_MORE = -4 // to the more symbols
        const val KEYCODE_DELETE = Keyboard.KEYCODE_DELETE // -5
        const val KEYCODE_ENTER = -6
        const val KEYCODE_EMOJI = -7
        const val KEYCODE_SPACE = 32

        /** onExtra type of the space key: a word has ended. */
        const val EXTRA_TYPE_SPACE = -1
    }

    interface OnKeyListener {
        fun onKey(editText: View?, primaryCode: Int)
    }

    interface OnExtraKeyListener {
        fun onExtra(values: String?, type: Int)
        fun onKey(editText: View?, primaryCode: Int)
    }

    private var keyboardContainer: View? = null
    private var keyboardView: KingKeyboardView? = null
    private var keyboardActionListener: KeyboardView.OnKeyboardActionListener? = null
    private var keyDeleteListener: OnKeyListener? = null
    private var keyExtraListener: OnExtraKeyListener? = null
    private var keyEmojiListener: OnExtraKeyListener? = null

    private val keyListener = object : KeyboardView.OnKeyboardActionListener {
        override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
            val view = keyboardView ?: return
            when (primaryCode) {
                // Off -> one capital -> caps lock -> off
                KEYCODE_SHIFT -> view.capState = (view.capState + 1) % 3
                KEYCODE_MODE -> setKeyboard(R.xml.king_keyboard_normal_mode_change)
                KEYCODE_MORE -> setKeyboard(R.xml.king_keyboard_normal_more_symbol)
                KEYCODE_BACK -> setKeyboard(R.xml.king_keyboard_normal)
                KEYCODE_DELETE -> keyDeleteListener?.onKey(null, primaryCode)
                KEYCODE_EMOJI -> keyEmojiListener?.onKey(null, primaryCode)
                KEYCODE_SPACE -> {
                    keyboardActionListener?.onText(" ")
                    keyExtraListener?.onExtra(" ", EXTRA_TYPE_SPACE)
                }

                else -> if (primaryCode > KEYCODE_SPACE) {
                    val text = String(Character.toChars(primaryCode))
                    val capState = view.capState
                    keyboardActionListener?.onText(if (capState == KingKeyboardView.CAP_OFF) text else text.uppercase())
                    if (capState == KingKeyboardView.CAP_ONCE) view.capState = KingKeyboardView.CAP_OFF
                } else {
                    keyboardActionListener?.onKey(primaryCode, keyCodes)
                }
            }
        }

        override fun onText(text: CharSequence?) {
            keyboardActionListener?.onText(text)
        }

        override fun onPress(primaryCode: Int) {
            keyboardActionListener?.onPress(primaryCode)
        }

        override fun onRelease(primaryCode: Int) {
            keyboardActionListener?.onRelease(primaryCode)
        }

        // The view reports no swipes.
        override fun swipeLeft() {}
        override fun swipeRight() {}
        override fun swipeDown() {}
        override fun swipeUp() {}
    }

    /**
     * Finds the [KingKeyboardView] [keyboardViewId] in [keyboardContainer], shows the letters on it
     * and puts the container into the keyboardParent slot of [parent], in place of one put there
     * before. [editText] is unused: keys go to the listeners.
     */
    fun initKeyboardView(parent: ViewGroup, editText: EditText?, keyboardContainer: View, @IdRes keyboardViewId: Int) {
        this.keyboardContainer = keyboardContainer
        keyboardView = keyboardContainer.findViewById<KingKeyboardView>(keyboardViewId)?.apply {
            onKeyboardActionListener = keyListener
        }
        setKeyboard(R.xml.king_keyboard_normal)
        parent.findViewById<ViewGroup>(R.id.keyboardParent)?.apply {
            removeAllViews()
            addView(keyboardContainer)
        }
    }

    private fun setKeyboard(@XmlRes xmlId: Int) {
        keyboardView?.keyboard = Keyboard(context, xmlId)
    }

    fun setOnKeyboardActionListener(listener: KeyboardView.OnKeyboardActionListener?) {
        keyboardActionListener = listener
    }

    fun setOnKeyDeleteListener(listener: OnKeyListener?) {
        keyDeleteListener = listener
    }

    fun setOnKeyExtraListener(listener: OnExtraKeyListener?) {
        keyExtraListener = listener
    }

    fun setOnKeyEmojiListener(listener: OnExtraKeyListener?) {
        keyEmojiListener = listener
    }

    fun show() {
        keyboardContainer?.visibility = View.VISIBLE
    }
}
