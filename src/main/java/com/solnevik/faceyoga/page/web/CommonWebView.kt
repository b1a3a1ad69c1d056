/*
 * WebView subclass with preset settings, link routing and full-screen video handling. After
 * construction, bindClient attaches the URL client, the chrome client and a JS bridge, while addTo
 * and release handle attaching and teardown. The chrome client forwards titles and progress to the
 * host callbacks. It also opens an image picker for file inputs, whose chosen URIs come back
 * through onActivityResult. When a video goes full screen, the page is swapped for a host-supplied
 * FrameLayout. isFullscreen, mCustomView and mCustomViewCallback hold that state and are shared by
 * the chrome client, exitFullscreen and the bridge's close callback.
 */
package com.solnevik.faceyoga.page.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.solnevik.core.utils.ext.getActivity
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.visible
import com.solnevik.keyboard.web.WebViewJsBridge

class CommonWebView(context: Context) : WebView(getFixedContext(context)) {
    /**
     * Only activity results carrying this request code are handled as picker results.
     */
    private val FILE_CHOOSER_RESULT_CODE = 10000

    companion object {
        fun getFixedContext(context: Context): Context {
            // Returns the given context unchanged.
            return context
        }
    }

    /**
     * Set by the host; receives each page title from the chrome client.
     */
    var onReceivedTitle: ((String?) -> Unit)? = null

    //加载进度改变
    var onProgressChanged: ((Int) -> Unit)? = null

    //拦截连接跳转
    var shouldOverrideUrlLoading: ((String) -> Unit)? = null

    /**
     * Settings are applied at construction, but the clients are attached only in bindClient.
     */
    init {
        initSettings()
    }

    private fun initSettings() {
        settings.loadWithOverviewMode = false//缩放至屏幕大小
        settings.saveFormData = true//保存表单数据
        settings.setSupportZoom(true)//支持缩放
        settings.builtInZoomControls = true//启用内置缩放装置
        settings.displayZoomControls = false//隐藏原生的缩放控件
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true//将图片调整到适合webView的大小
        settings.javaScriptEnabled = true//支持js
        settings.domStorageEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS//适应内容大小
        // Compatibility mode lets https pages load some http subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Text zoom and initial scale are both fixed at 100 percent.
        settings.textZoom = 100
        setInitialScale(100)
        settings.loadsImagesAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    private val mWebClient = object : WebViewClient() {
        // Routing order is as follows. A "faceyoga" URL becomes ACTION_VIEW limited to the package
        // given in setPackage. Any other non-http scheme, e.g. "tel:1", goes to any browsable
        // handler in a new task. Two fixed https prefixes are swallowed. Any other non-empty URL
        // goes to the shouldOverrideUrlLoading callback. Each non-empty URL returns true, so the
        // WebView never navigates itself; only null or empty URLs reach the default.
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            url?.apply {
                if (isNotEmpty()) {
                    try {
                        if (startsWith("faceyoga")) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(this)
                            intent.setPackage("com.solnevik.rephrase")
                            context.startActivity(intent)
                            return true
                        }
                        if (!startsWith("http")) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // A new task is required when context is not an Activity. Clearing
                            // component and selector leaves only the data URI and the BROWSABLE
                            // category to pick the handler.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            intent.data = Uri.parse(this)
                            context.startActivity(intent)
                            return true
                        }
                        if(startsWith("https://www.youtube.com/") || startsWith("https://www.google.com/") ){
                            return true
                        }
                    } catch (e: Exception) {
                    }
                    // This is also reached when startActivity above throws, e.g. no app handles
                    // the scheme; the URL then goes to the callback.
                    shouldOverrideUrlLoading?.invoke(this)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            // The default implementation forwards to the String overload above, so both entry
            // points share the same routing.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }


    fun addTo(layout: ViewGroup) {
        // Detaching from any current parent first avoids addView failing on a view that already
        // has a parent. onResume then restarts the WebView's processing.
        if (this.parent != null) {
            (this.parent as? ViewGroup)?.removeView(this)
        }
        layout.addView(this)
        onResume()
    }

    /**
     * Detaches, stops, clears the cache including disk files, clears history and drops the chrome
     * client before destroy. The view must not be used after this call.
     */
    fun release() {
        val parent = parent as ViewGroup?
        parent?.removeView(this)
        stopLoading()
        clearCache(true)
        clearHistory()
        webChromeClient = null
        removeAllViews()
        destroy()
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            onReceivedTitle?.invoke(title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onProgressChanged?.invoke(newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // The callback is held until the picker result arrives; onActivityResultAboveL answers
            // it and clears it.
            uploadMessageAboveL = filePathCallback
            openImageChooserActivity()
            // Returning true tells the WebView the app will answer filePathCallback.
            return true
        }

        // Hides this WebView and shows the video view inside tempVideoView. If addTempVideoView
        // was never called, the video view is attached nowhere.
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            isFullscreen = true
            setFullscreen(true)
            mCustomView = view
            mCustomViewCallback = callback
            tempVideoView?.removeAllViews()
            tempVideoView?.visible()
            tempVideoView?.addView(view)
            visibility = GONE
            mCustomView?.visibility = VISIBLE
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            exitFullscreen()
        }
    }

    fun bindClient() {
        webViewClient = mWebClient
        webChromeClient = mWebChromeClient
        addJavascriptInterface(
            WebViewJsBridge(context, this@CommonWebView) {
                // Close request from the JS bridge: leave full screen if active, otherwise finish
                // the hosting activity.
                if(isFullscreen){
                    exitFullscreen()
                }else{
                    context.getActivity()?.finish()
                }
                      },
            WebViewJsBridge.NAME
        )
    }

    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    private var isFullscreen: Boolean = false

    private var mCustomView: View? = null
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    private var tempVideoView: FrameLayout? = null


    /**
     * 退出全屏
     */
    fun exitFullscreen() {
        if (mCustomViewCallback != null) {
            // Notifies the page that the custom view is gone. The steps after it restore portrait
            // and the system bars, show the page again, and empty and hide the video container.
            mCustomViewCallback!!.onCustomViewHidden()
        }
        setFullscreen(false)
        mCustomView?.visibility = GONE
        visibility = VISIBLE
        tempVideoView?.removeAllViews()
        tempVideoView?.gone()
        mCustomViewCallback?.onCustomViewHidden()
        mCustomView = null
        mCustomViewCallback = null
    }

    /**
     * 全屏和非全屏切换
     *
     * @param fullscreen 是否切换为全屏
     */
    private fun setFullscreen(fullscreen: Boolean) {
        // Does nothing unless context is an Activity; onShowCustomView sets isFullscreen itself
        // beforehand.
        if (context is Activity) {
            val activity = context as Activity
            val window = activity.window
            if (fullscreen) {
                isFullscreen = true
                // Immersive sticky mode hides the status and navigation bars, which reappear only
                // briefly on a swipe.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                // Full screen forces landscape, and leaving it forces portrait rather than
                // restoring the previous orientation.
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                isFullscreen = false
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /*直接打开图片选择器*/
    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        (context as Activity).startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            FILE_CHOOSER_RESULT_CODE
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are handled only when they carry FILE_CHOOSER_RESULT_CODE and a file callback is
        // pending.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return
        }
        onActivityResultAboveL(requestCode, resultCode, data)
    }


    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return
        // Multiple selections arrive in clipData and a single one in dataString, and both are
        // appended. For example, two clip items plus a data URI give three entries. A cancel or a
        // null intent gives an empty array.
        var results = mutableListOf<Uri>()
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        results.add(item.uri)
                    }
                }

                if (dataString != null)
                    results.add(Uri.parse(dataString))
            }
        }

        // The callback is always answered, possibly with an empty array, and then cleared so the
        // next file input can open the picker.
        uploadMessageAboveL!!.onReceiveValue(results.toTypedArray())
        uploadMessageAboveL = null
    }

    /**
     * 执行JS脚本
     * @param script String 即时执行的js脚本
     */
    fun executeJavaScriptNow(script: String?) {
        // Null or empty scripts are ignored. runCatching swallows evaluation errors, and the
        // script's result is discarded.
        if (!script.isNullOrEmpty())
            runCatching { evaluateJavascript(script, null)
            }
    }

    fun addTempVideoView(videoView: FrameLayout) {
        this.tempVideoView = videoView
    }

    fun configurationChange(isFull: Boolean) {
        // Only updates the flag, which decides whether the bridge's close callback exits full
        // screen; the window and orientation are left unchanged.
        this.isFullscreen = isFull
    }

}
