/*
 * Collects an email address, asks the backend to send a verification code to it, and on a true
 * result opens LoginCodeActivity with that email and closes itself. initView sets the texts, wires
 * the confirm button and the back bar, and lifts the confirm button above the soft keyboard.
 * confirmEmail runs the request on the IO dispatcher inside lifecycleScope, shows loading around
 * it, and turns thrown exceptions into an ApiResponse through ApiException.
 */
package com.solnevik.keyboard.page.login

import android.content.Intent
import android.graphics.Rect

import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSONObject
import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.toast
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.s
import com.solnevik.net.delegate.CommonFailDelegate
import com.solnevik.net.helper.ApiException
import com.solnevik.net.helper.ApiResponse
import com.solnevik.rephrase.databinding.ActivityLoginEmailBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginEngerEmailActivity : BaseActivity() {
    private val emailBinding : ActivityLoginEmailBinding by ActivityViewBindingDelegate(ActivityLoginEmailBinding::class.java)

    /**
     * 初始化页面文案、点击事件和键盘监听
     */
    override fun initView() {
        super.initView()
        emailBinding.apply {
            tvSign.text = s.settingLogin
            tvEmail.text = "${s.logEnter}\n${s.logAddress}"
            etEmail.hint = s.logAddress
            tvBack.text = s.logBack
            btnConfirm.text = s.logConfirm
            btnConfirm.setOnClickListener {
                confirmEmail()
            }

            statusBar.clickWithEffect { onBackPressed() }
            val rootView = emailBinding.rootView
            // Runs on every layout pass and takes the gap between the root height and the visible
            // frame bottom as the keyboard height; e.g. a root of 2000 px with a bottom of 1200
            // gives 800, which is above 300, so the button moves up 800 px.
            rootView.viewTreeObserver.addOnGlobalLayoutListener {
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootView.height
                val keypadHeight = screenHeight - r.bottom

                if (keypadHeight > screenHeight * 0.15) { // 高度差超过15%视为键盘弹起
                    // 键盘弹起
                    btnConfirm.translationY = -keypadHeight.toFloat()
                } else {
                    // 键盘收起
                    btnConfirm.translationY = 0f
                }
            }
        }
    }



    // 发送验证码
    private fun confirmEmail() {
        var nowEmail = emailBinding.etEmail.text.toString()
        // Only empty text is rejected here, so any non-empty text, including spaces, is sent.
        if (nowEmail.isEmpty()) {
            "email is null".toast()
            return
        }
        lifecycleScope.launch {
            val json = JSONObject()
            json["email"] = nowEmail
            showLoading()
            val response : ApiResponse<Boolean> = withContext(Dispatchers.IO) {
                val result: Result<ApiResponse<Boolean>?> = runCatching { apiService.sendCode(json) }
                // A thrown exception becomes a response through ApiException, and a null success
                // falls back to a default ApiResponse at the end of the block.
                val response = if (result.isSuccess) {
                    result.getOrNull()
                } else {
                    result.exceptionOrNull()?.printStackTrace()
                    ApiException.build(result.exceptionOrNull()).toResponse()
                }
                // token过期
                if (response?.status == 777) {
                    CommonFailDelegate.get()?.tokenExpired()
                }
                response ?: ApiResponse()
            }
            // runCatching keeps request exceptions inside the block, so hideLoading is reached
            // after a failed call too.
            hideLoading()
            if (!response.isSuccess) {
                response.message.toast()
                return@launch
            }
            // A successful response whose data is false or null does nothing and leaves this
            // screen open.
            if (response.data == true) {
                val intent = Intent(this@LoginEngerEmailActivity, LoginCodeActivity::class.java)
                intent.putExtra("email", nowEmail)
                startActivity(intent)
                finish()
            }
        }

    }


    override fun observe() {

    }
}
