package com.solnevik.core.utils.ext

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import com.solnevik.core.BaseApp
import com.solnevik.core.databinding.CommonToastUiBinding

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Shows [msg] in the common toast layout. Callable from any thread: the toast is posted to the
 * main looper. Null or empty text shows nothing.
 */
@Suppress("DEPRECATION")
fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    mainHandler.post {
        val binding = CommonToastUiBinding.inflate(LayoutInflater.from(BaseApp.instance))
        binding.root.text = msg
        Toast(BaseApp.instance).apply {
            duration = Toast.LENGTH_SHORT
            view = binding.root
        }.show()
    }
}

@JvmName("toastThis")
fun String?.toast() {
    toast(this)
}
