/*
 * Exposes native methods through @JavascriptInterface to pages loaded in a CommonWebView, covering
 * closing, analytics events, the status bar, account refresh and reload. Methods that return data
 * take a JavaScript function name and answer by running callback('value') in the same web view.
 * Work on views or the account is posted to the hosting activity's UI thread, because bridge
 * methods arrive on a background thread. If the context yields no activity, those calls do
 * nothing.
 */
package com.solnevik.keyboard.web

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.solnevik.base.Report
import com.solnevik.core.utils.ext.getActivity
import com.solnevik.faceyoga.page.web.CommonWebView
import com.solnevik.faceyoga.page.web.ParamPlaceholderUtil
import com.solnevik.faceyoga.page.web.WebActivity
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.util.Base64
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarHeight
import org.json.JSONObject

/**
 * 需要给前端提供这的原生方法，需要的时候添加
 * */
class WebViewJsBridge constructor(
    private val context: Context,
    private val webView: CommonWebView,
    private var webViewBackClick: (() -> Unit)? = null
) {
    companion object {
        const val NAME = "faceyoga"
    }

    @JavascriptInterface
    public fun back() {
        // When a back handler was supplied, only it runs. Otherwise the activity behind the
        // context is finished.
        webViewBackClick?.invoke()
        if (webViewBackClick == null) {
            context.getActivity()?.finish()
        }
        Log.e("JSBridege", "onBack")
    }

    @JavascriptInterface
    public fun FBTrack(path: String, type: String, value: String) {
        // IM reports a fixed event, CK reads the button field from the JSON in value, and ST uses
        // path as the event name with the name field as title. For example, CK with value
        // {"button":"play"} reports Video_Details_CK with button=play. Malformed JSON or a missing
        // field throws, and the exception is only printed.
        try {
            Log.e("SSTrack", "FB  path:$path type:$type  value:$value ")

            if (type.isNotEmpty() && type == "IM") {
                Report.reportEvent("Video_Details_IM")
            }
            if (type.isNotEmpty() && type == "CK") {
                val jsonObject = JSONObject(value)
                val button = jsonObject.getString("button")
                Report.reportEvent(
                    "Video_Details_CK",
                    "button" to button,
                )
            }
            if (type.isNotEmpty() && type == "ST") {
                val jsonObject = JSONObject(value)
                val name = jsonObject.getString("name")
                Report.reportEvent(
                    path,
                    "title" to name,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    public fun controlStateBar(isHide: String) {
        val activity = context.getActivity()
        // Only a WebActivity host is handled. The flag is true just for the exact string "1", and
        // any other string passes false.
        if (activity == null || activity !is WebActivity) {
            return
        }
        activity.runOnUiThread {
            activity.controlStateBarView(isHide == "1")
        }
    }

    /**
     * 获取系统状态栏高度
     */
    @JavascriptInterface
    public fun getSystemStateBarHeight(callback: String?) {
        if (callback.isNullOrEmpty()) {
            return
        }
        val activity = context.getActivity()
        if (activity == null) {
            return
        }
        activity.runOnUiThread {
            val height = getStatusBarHeight()
            // For example, callback onHeight and a height of 72 give the script onHeight('72').
            val jsString =
                String.format("%s('%s')", callback, height)
            webView.executeJavaScriptNow(jsString)
        }
    }

    /**
     * 刷新用户资料
     */
    @JavascriptInterface
    public fun refreshUserInfo() {
        val activity = context.getActivity()
        if (activity == null) {
            return
        }
        activity.runOnUiThread {
            AccountManager.refreshAsync()
        }
    }

    /**
     * 刷新当前页面
     */
    @JavascriptInterface
    public fun reload() {
        val activity = context.getActivity()
        if (activity == null) {
            return
        }
        activity.runOnUiThread {
            // The WebView is reloaded on the UI thread, since bridge calls arrive off it.
            webView.reload()
        }
    }


    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public fun getUserInfo(callback: String?) {
        if (callback.isNullOrEmpty()) {
            return
        }
        val activity = context.getActivity()
        if (activity == null) {
            return
        }
        activity.runOnUiThread {
            var jsString: String
            // Logged-in users get their account info as JSON, Base64-encoded so that it fits
            // inside the quoted argument. Logged-out users get an empty string.
            if (AccountManager.isLogin()) {
                jsString = String.format(
                    "%s('%s')",
                    callback,
                    Base64.encodeBytes(JSON.toJSONString(AccountManager.userInfo).toByteArray())
                )
            } else {
                jsString = String.format("%s('%s')", callback, "")
            }
            webView.executeJavaScriptNow(jsString)
        }
    }

    @JavascriptInterface
    public fun getDValue(key: String, callback: String?) {
        try {
            // The value for key comes from ParamPlaceholderUtil and is Base64-encoded, like the
            // user info, before it is passed to callback.
            val activity = context.getActivity() ?: return
            activity.runOnUiThread {
                val jsString =
                    String.format(
                        "%s('%s')",
                        callback,
                        Base64.encodeBytes(ParamPlaceholderUtil.findValue(key)?.toByteArray())
                    )
                webView.executeJavaScriptNow(jsString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
