/*
 * After every text change, reports whether the text is non-empty, with null counted as empty; the
 * before and after hooks do nothing.
 */
package com.solnevik.keyboard.page.chat

import android.text.Editable
import android.text.TextWatcher

class LocalWatcher(var invoke: (Boolean) -> Unit):TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        invoke.invoke(s != null && s.isNotEmpty())
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
