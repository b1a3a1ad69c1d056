/*
 * Shows a bottom-sheet login popup that offers Google sign-in, email sign-in, and links to the
 * terms and privacy pages. On the Google path, FirebaseAuthManager hands its result to login(),
 * which sends the account id to bindAccount on the IO dispatcher and hides the loading indicator
 * on Main. On success it then marks the user logged in, stores the auth token, notifies
 * AccountManager.userLoginNotify, runs the success callback and dismisses. Callers chain setFrom
 * and setLoginSuccessCallback before open(). The context must be a BaseActivity, because login()
 * casts it.
 */
package com.solnevik.keyboard.page.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.solnevik.base.Report
import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.ext.appendClickSpan
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.toast
import com.solnevik.faceyoga.page.web.WebActivity
import com.solnevik.facialyoga.api.apiService
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.manager.FirebaseAuthManager
import com.solnevik.keyboard.page.login.LoginEngerEmailActivity
import com.solnevik.net.delegate.CommonFailDelegate
import com.solnevik.net.helper.ApiException
import com.solnevik.net.helper.ApiResponse
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.DialogLoginBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginDialog(context: Context) : BottomPopupView(context) {

    private var from: String? = null
    /**
     * Runs on the main thread only after a successful Google bind, just before the dialog
     * dismisses.
     */
    private var loginSuccessCallback: (() -> Unit)? = null

    /**
     * Created on first use, which is in onCreate after the layout from getImplLayoutId has been
     * inflated into popupImplView.
     */
    private val binding by lazy {
        DialogLoginBinding.bind(this.popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_login

    override fun onCreate() {

        Report.reportEvent("Login_IM")
        TDAnalyticsManager.trackUILaunch("登录页面")

        binding.tvTitle.text = s.logSelect

        binding.btnGoogle.text = s.logGoogle
        binding.btnEmail.text = s.logMail

        binding.btnGoogle.clickWithEffect {
            TDAnalyticsManager.trackUIClick("登录页面-Google登录")
            Report.reportEvent("Login_CK", "btn" to "Google登录")
            // A null result closes the dialog without any server call.
            FirebaseAuthManager.launch(context) { result ->
                if (null == result) {
                    dismiss()
                    return@launch
                }
                login(result.id, result.displayName, "${result.photoUrl}")
            }
        }
        // The base text is set first because the three spans below are appended in order:
        // agreement text, line break, terms link, the joining word, then the policy link.
        val str = s.logAgree + "\n"

        binding.tvTips.text = str

        binding.tvTips.apply {

            appendClickSpan(s.memberTerms, resources.getColor(R.color.left_menu_title)) {
                WebActivity.launch(context, url = "https://app.example/agreement/sytk.html")
            }

            // Uses the link color so it matches its neighbours, but the click body is empty.
            appendClickSpan(" ${s.memberAnd} ", resources.getColor(R.color.left_menu_title)) {
            }

            appendClickSpan(s.memberPolicy, resources.getColor(R.color.left_menu_title)) {
                WebActivity.launch(context, url = "https://app.example/agreement/yszc.html")
            }
        }

        binding.btnEmail.clickWithEffect {
            Report.reportEvent("Login_CK", "btn" to "邮箱登录")
            TDAnalyticsManager.trackUIClick("登录页面-邮箱登录")
            // Email sign-in continues in its own activity, so this path never invokes
            // loginSuccessCallback.
            context.startActivity(Intent(context,LoginEngerEmailActivity::class.java))
            dismiss()
        }

        binding.ivClose.clickWithEffect {
            dismiss()
        }
    }

    private fun login(threeId: String?, nickName: String?, icon: String?) {

        val param = JSONObject().apply {
            put("ThreeId", threeId)
            put("logintype", "google")
        }
        // Stored before the request, so it is kept even when binding fails.
        Configurations.threeId = threeId
        (context as BaseActivity).showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                // Any thrown error becomes an error response, so the coroutine reaches the failure
                // branch instead of crashing.
                val resp = try {
                    apiService.bindAccount(param)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ApiException.build(e).toResponse()
                }

                // 777 means the token has expired
                if (resp?.status == 777) {
                    CommonFailDelegate.get()?.tokenExpired()
                }
                // A null response becomes a default ApiResponse, so the code below needs no null
                // checks.
                return@withContext resp ?: ApiResponse()
            }
            // Hidden before the success check, so the loading indicator clears on both outcomes.
            withContext(Dispatchers.Main) {
                (context as BaseActivity).hideLoading()
            }

            if (!response.isSuccess) {
                response.message.toast()
                return@launch
            }
            Configurations.isLogin = true
            val userInfoModel = response.data

            Report.reportEvent("Login_Success", "title" to "谷歌")
            // Saved only when non-empty; an empty token leaves the previous nSign in place.
            userInfoModel?.authToken?.takeIf { it.isNotEmpty() }?.let {
                Preferences.nSign = it
            }
            // Uses postValue because this still runs on the IO dispatcher.
            AccountManager.userLoginNotify.postValue(true)
            withContext(Dispatchers.Main) {
                loginSuccessCallback?.invoke()
                dismiss()
            }
        }
    }

    fun open() {
        // Each call builds a new XPopup wrapper around this same view, with a white navigation
        // bar.
        XPopup.Builder(context).navigationBarColor(Color.WHITE).asCustom(this).show()
    }

    /**
     * Returns this so setters can be chained before open().
     */
    fun setFrom(from: String?): LoginDialog {
        this.from = from
        return this
    }

    fun setLoginSuccessCallback(callback: (() -> Unit)?): LoginDialog {
        this.loginSuccessCallback = callback
        return this
    }
}
