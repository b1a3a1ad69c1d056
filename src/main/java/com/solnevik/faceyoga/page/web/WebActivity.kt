/*
 * Shows a web page inside a CommonWebView; callers open it through launch, which passes the URL,
 * title and status-bar flag as intent extras. initView places the web view in the layout and hooks
 * its title and progress callbacks. It sends the web view's URL-loading requests back through
 * loadUrl, then calls checkUrl and loadUrl on the extra URL. checkUrl closes the page for an empty
 * URL, and for a non-http URL it first hands that URL to an external ACTION_VIEW handler. loadUrl
 * fills placeholders through ParamPlaceholderUtil and decides whether the title bar shows. The
 * back key walks web history first, and onDestroy releases the web view.
 */
package com.solnevik.faceyoga.page.web

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.core.view.WindowCompat
import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.visible
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.rephrase.databinding.ActivityWebBinding
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

class WebActivity : BaseActivity() {
    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_HIDE_STATUSBAR = "extra_hidestatusbar"

        /**
         * A null hideStatusBar is read back as false by getBooleanExtra, the same as not hiding.
         */
        fun launch(context: Context?, title: String = "", url: String = "", newTask: Boolean = false, hideStatusBar : Boolean? = false) {
            if (context != null) {
                val intent = Intent(context, WebActivity::class.java)
                if (newTask) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra(EXTRA_URL, url)
                intent.putExtra(EXTRA_TITLE, title)
                intent.putExtra(EXTRA_HIDE_STATUSBAR,hideStatusBar)
                context.startActivity(intent)
            }
        }
    }

    /**
     * These lazies read the launch intent on first use, which happens in initView.
     */
    private val mUrl by lazy {
        intent.getStringExtra(EXTRA_URL)
    }
    private val mTitle by lazy {
        intent.getStringExtra(EXTRA_TITLE)
    }

    private val isHideStatusBar by lazy {
        intent.getBooleanExtra(EXTRA_HIDE_STATUSBAR,false)
    }

    private val binding: ActivityWebBinding by ActivityViewBindingDelegate(ActivityWebBinding::class.java)

    /**
     * The web view is created on first access, normally in initView, and uses this activity as its
     * context.
     */
    private val mWebView: CommonWebView by lazy {
        CommonWebView(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first steps through the page history and closes the activity only when there is
        // none left.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun initView() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        //设置状态栏白字
        isHideStatusBar.let {
            if (it){
                // The status bar style changes only when the hide flag was passed.
                statusBarOnly {
                    setLight(false)
                }
            }
        }
        binding.stateBarName.setText(mTitle)
        mWebView.addTo(binding.webContainer)
        mWebView.addTempVideoView(binding.videoContainer)
        mWebView.bindClient()
        mWebView.onReceivedTitle = { title ->
            // 没有指定标题时使用页面标题
            if (mTitle.isNullOrEmpty()) {
                if (!title.isNullOrEmpty()) {
                    binding.stateBarName.setText(title)
                }
            }
            title?.run {
                if (this.contains("万年历支付")) {
                    if (mTitle.isNullOrEmpty()) {
                        binding.stateBarName.setText(title)
                    }
                }
            }
        }
        // The bar hides at 100%, and loadUrl makes it visible again for each new load.
        mWebView.onProgressChanged = {progress->
                binding.progress.progress = progress
                if(progress == 100) {
                    binding.progress.gone()
                }
        }
        // Every URL the web view hands over goes through loadUrl, so pages reached by navigation
        // also get their placeholders filled and the nonavbar check.
        mWebView.shouldOverrideUrlLoading = ::loadUrl
        binding.titleGroup.onBackClick = {
            onBackPressed()
        }
        // checkUrl runs before loadUrl, so an empty or non-http URL closes the page.
        checkUrl(mUrl)
        loadUrl(mUrl)
    }

    override fun onDestroy() {
        // The web view is released before the activity's own teardown.
        mWebView.release()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also forwarded to the web view so it can handle its own requests.
        mWebView.onActivityResult(requestCode, resultCode, data)
    }

    private fun loadUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            // Any exception while loading or parsing the URL is swallowed.
            kotlin.runCatching {
                binding.progress.visible()
                mWebView.loadUrl(ParamPlaceholderUtil.replace(url) ?: "")
                controlStateBarView(isHideStatusBar||Uri.parse(url).let { uri ->
                    uri.getQueryParameter("nonavbar") == "1"
                })
            }
        }
    }

    private fun checkUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // "https" also passes this prefix check, so only other schemes reach the external handler.
        if (!url.startsWith("http")) {   // 非 http 请求，检查 schemus 是否可用
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // The "faceyoga" scheme is pinned to the package com.solnevik.rephrase. Other
                // schemes open in a new task. A missing handler is swallowed, and the activity
                // still finishes.
                if (url.startsWith("faceyoga")) {
                    intent.setPackage("com.solnevik.rephrase")
                } else {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 旋转屏幕
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mWebView.configurationChange(false)
        }
        // Edge-to-edge layout is set again after each configuration change.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    fun controlStateBarView(isHide: Boolean) {
        if(isHide){
            binding.titleGroup.gone()
        }else{
            binding.titleGroup.visible()
        }
    }
}
