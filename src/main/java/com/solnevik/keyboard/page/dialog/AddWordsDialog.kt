/*
 * Bottom sheet for typing or editing one piece of text. open() stores the starting text, position
 * and callback and then shows the popup, and onCreate fills the field from that stored text. The
 * send button or Enter commits the text. A negative position means add and reports type 1;
 * otherwise it reports type 2 with the same position. Newlines are removed before the callback
 * runs, and the dialog dismisses only when the text was non-empty.
 */
package com.solnevik.keyboard.page.dialog

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.toast
import com.solnevik.facialyoga.language.s
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.DialogKeywordsInputBinding

class AddWordsDialog(context: Context) : BottomPopupView(context) {

    private var content: String? = null
    private var keywordsId: String? = null
    /**
     * Stays -1 unless open() passes a real index, which keeps commitText on the add path.
     */
    private var position: Int = -1
    private var loginSuccessCallback: ((Int, Int, String) -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_keywords_input
    }

    private val binding: DialogKeywordsInputBinding by lazy {
        DialogKeywordsInputBinding.bind(popupImplView)
    }

    override fun onCreate() {
        binding.etContent.hint = s.typeHere
        binding.tvSend.clickWithEffect {
            if (binding.etContent.length() == 0) {
                toast("请输入内容")
            } else {
                commitText()
            }
        }

        // Enter is consumed on key down, so the field never receives a newline from it. The empty
        // check still happens inside addWords and updateWords.
        binding.etContent.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                commitText()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        content?.let {
            if (it.isNotBlank()) {
                binding.etContent.setText(it)
                // Puts the cursor after the preset text so the user can keep typing at the end.
                binding.etContent.setSelection(it.length)
            }
        }
    }

    private fun commitText() {
        if (position < 0) {
            addWords(binding.etContent.text.toString())
        } else {
            updateWords(binding.etContent.text.toString())
        }
    }

    private fun addWords(code: String) {
        if (code.isNotEmpty()) {
            loginSuccessCallback?.invoke(
                position, 1, code.replace("\n","")
            )
            dismiss()
        } else {
            toast("请输入内容")
        }
    }

    private fun updateWords(code: String) {
        if (code.isNotEmpty()) {
            loginSuccessCallback?.invoke(
                position, 2, code.replace("\n","")
            )
            dismiss()
        } else {
            toast("请输入内容")
        }
    }

    fun open(
        originalContent: String?,
        keywordsId: String?,
        position: Int,
        loginSuccessCallback: (pos: Int, type: Int, content: String) -> Unit
    ) {
        // These fields must be set before show(), because onCreate reads content when the popup is
        // first built.
        content = originalContent
        this.keywordsId = keywordsId
        this.position = position
        this.loginSuccessCallback = loginSuccessCallback
        XPopup.Builder(context).navigationBarColor(Color.WHITE).asCustom(this@AddWordsDialog)
            .show()
    }
}
