/*
 * Lets the user enter the code mailed to the address from the "email" intent extra and exchange it
 * for a login. Both network actions run in lifecycleScope: they show the loading indicator, call
 * the API on the IO dispatcher, turn a thrown error into a failed ApiResponse, then hide the
 * indicator on the main thread. A successful confirm stores the auth token, marks Configurations
 * as logged in, notifies AccountManager observers and closes the activity. A layout listener lifts
 * the confirm button above the soft keyboard.
 */
package com.solnevik.keyboard.page.login

import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.toast
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.model.UserInfoModel
import com.solnevik.net.delegate.CommonFailDelegate
import com.solnevik.net.helper.ApiException
import com.solnevik.net.helper.ApiResponse
import com.solnevik.rephrase.databinding.ActivityLoginCodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginCodeActivity : BaseActivity() {
    val emailBinding by ActivityViewBindingDelegate(ActivityLoginCodeBinding::class.java)
    /**
     * Read once on first use; with no extra it is the empty string, which both requests then send
     * as the email.
     */
    val email by lazy { intent?.getStringExtra("email") ?: "" }

    override fun observe() {

    }

    override fun initView() {
        super.initView()
        emailBinding.apply {
            tvSign.text = s.logWelcome
            tvEmail.text = "${s.logEnter}\n${s.logCode}"
            etCode.hint = s.logCode
            tvBack.text = s.logBack
            tvBottomTip.text = s.logResend
            btnConfirm.text = s.logConfirm
            tvTip.text = "${s.logSent}\n${email}"
            btnConfirm.setOnClickListener {
                confirmEmail()
            }
            tvBottomTip.setOnClickListener {
                sendEmailCode()
            }
            statusBar.clickWithEffect { onBackPressed() }

            root.apply {
                val root = this
                // Runs on every layout pass; diff is how far the visible window frame ends above
                // the root's bottom. With a 2000 px root and a visible bottom at 1200, diff is
                // 800, over the 300 px (15%) threshold, so the button moves up 800 px; smaller
                // gaps leave it at 0.
                viewTreeObserver.addOnGlobalLayoutListener {
                    val r = Rect()
                    root.getWindowVisibleDisplayFrame(r)
                    val height = root.height
                    val diff = height - r.bottom
                    if (diff > height * 0.15) {
                        //键盘弹出
                        btnConfirm.translationY = (-diff).toFloat()
                    } else {
                        //键盘隐藏
                        btnConfirm.translationY = 0F
                    }
                }
            }
        }

    }

    private fun sendEmailCode() {
        lifecycleScope.launch {
            val json = JSONObject().also {
                it["email"] = email
            }
            showLoading()
            // Exceptions from the call become a response built by ApiException, and a null
            // response falls back to an empty ApiResponse, so result is non-null.
            val result = withContext(Dispatchers.IO) {
                var dataResponse: ApiResponse<Boolean>? = null
                try {
                    dataResponse = apiService.sendCode(json)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    dataResponse = ApiException.build(e).toResponse()
                }
                // Status 777 is passed to CommonFailDelegate's tokenExpired before the result
                // returns to the main thread.
                if (dataResponse?.status == 777) {
                    CommonFailDelegate.get()?.tokenExpired()
                }
                dataResponse ?: ApiResponse<Boolean>()
            }
            hideLoading()
            // On success nothing further is shown; only the loading indicator was cleared.
            if (!result.isSuccess) {
                result.message.toast(); return@launch
            }
        }
    }

    private fun confirmEmail() {
        val code = emailBinding.etCode.text.toString()
        if (code.isEmpty()) {
            "email is null".toast(); return
        }

        lifecycleScope.launch {
            val json = JSONObject().also {
                it["logintype"] = "email"
                it["email"] = email
                it["EmailCode"] = code
            }
            showLoading()
            val result = withContext(Dispatchers.IO) {
                var dataResponse: ApiResponse<UserInfoModel>? = null
                try {
                    dataResponse = apiService.bindAccount(json)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    dataResponse = ApiException.build(e).toResponse()
                }
                if (dataResponse?.status == 777) {
                    CommonFailDelegate.get()?.tokenExpired()
                }
                dataResponse ?: ApiResponse<UserInfoModel>()
            }
            hideLoading()
            val signData = result.data
            if (!result.isSuccess) {
                result.message.toast(); return@launch
            }
            // The token is saved only when present and non-empty; a success without one still
            // marks the user logged in.
            if (signData != null && !signData.authToken.isNullOrEmpty()) {
                Preferences.nSign = signData.authToken!!
            }
            // The flag is set before the notification is posted, so observers read isLogin as
            // true.
            Configurations.isLogin = true
            AccountManager.userLoginNotify.postValue(true)
            finish()
        }
    }

    /**
     * Clears the indicator when the screen leaves the foreground; a running request still calls
     * hideLoading when it finishes.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }
}
