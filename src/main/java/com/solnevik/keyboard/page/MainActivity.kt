/*
 * Hosts the home screen: a frame showing a chat, translate or email fragment, a left drawer menu,
 * and a toggle between two chat modes. Choices arrive through observed AccountManager notices. A
 * drawer click swaps the fragment and records its tag in both Configurations.homeTag and oldTag. A
 * keyword picked in KeyWordsActivity returns through the result launcher to handleResult, which
 * uses oldTag to decide whether to hand the word to the chat fragment already shown or to store it
 * before creating a new one. Touch dispatch hides the soft keyboard when a press lands outside the
 * focused text field.
 */
package com.solnevik.keyboard.page

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.solnevik.base.AFReport
import com.solnevik.base.Report
import com.solnevik.core.BaseActivity
import com.solnevik.core.LoadState
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.softinput.hideSoftInput
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.adapter.HomeWordsAdapter
import com.solnevik.keyboard.page.chat.ChatFragment
import com.solnevik.keyboard.page.chat.EmailFragment
import com.solnevik.keyboard.page.chat.TranslateFragment
import com.solnevik.keyboard.page.chat.ext.onKeyBoardShowListener
import com.solnevik.keyboard.page.keywords.KeyWordsActivity
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.keyboard.page.vm.HomeKeyWordsViewModel
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.ActivityMainBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager

class MainActivity : BaseActivity() {
    /**
     * Rows removed by deleteKeyWordsLiveData come from this adapter's datas list; while it is
     * null, the removal is skipped.
     */
    private var adapter: HomeWordsAdapter? = null
    /**
     * Set in initView, so drawer clicks reach it through a safe call.
     */
    private var startForResult: ActivityResultLauncher<Intent>? = null
    /**
     * Every view lookup on this screen goes through this delegate-provided binding.
     */
    val mainActivityBinding: ActivityMainBinding by ActivityViewBindingDelegate(
        ActivityMainBinding::class.java
    )

    override fun observe() {
        // The loading indicator hides once a load ends, whether it succeeded or failed; other
        // states leave it as it is.
        mViewModel.loadState.observe(this) {
            when (it.status) {
                LoadState.SUCCESS, LoadState.FAILED -> {
                    hideLoading()
                }
                else -> {
                }
            }
        }
        // The pair's first value is a row position; e.g. 2 drops the third row. Removing from the
        // list before notifyItemRemoved keeps the adapter's count in step with the notification.
        mViewModel.deleteKeyWordsLiveData.observe(this) {
            adapter?.datas?.removeAt(it.first)
            adapter?.notifyItemRemoved(it.first)
        }
        AccountManager.memberExpired.observe(this) {
            // Each notice acts once: it is cleared, so a new main screen does not receive it again.
            if (it != true) return@observe
            AccountManager.memberExpired.value = false
            // The VIP screen opens only after the account refresh and menu rebuild finish.
            refreshUserInfo {
                startActivity(Intent(this, VipActivity::class.java))
            }
        }
    }

    /**
     * Runs before any child view gets the touch and always passes the event on, so hiding the
     * keyboard never swallows the tap.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the first press of a gesture is checked; moves and releases are not.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            var view = currentFocus
            if (view == null) {
                // currentFocus为null时，手动查找获得焦点的EditText
                view = findFocusedEditText(window.decorView)
            }
            // getGlobalVisibleRect gives screen coordinates, matching rawX/rawY, so a press inside
            // the field keeps its focus and keyboard. With no focused EditText, the keyboard is
            // hidden without a view.
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    hideSoftInput(this, view)
                }
            } else {
                hideSoftInput(this, null)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // 递归查找获得焦点的EditText
    private fun findFocusedEditText(parent: View): EditText? {
        // Children are searched depth-first before the view itself is tested, so the first focused
        // EditText in child order wins; null means none was found.
        if (parent is ViewGroup) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val editText = findFocusedEditText(child)
                if (editText != null) {
                    return editText
                }
            }
        }
        if (parent is EditText) {
            if (parent.hasFocus()) {
                return parent
            }
        }
        return null
    }

    fun localTestParams() {
    }

    /**
     * onRefreshed runs inside the refresh callback, after the menu rebuild, never synchronously.
     */
    fun refreshUserInfo(onRefreshed: (() -> Unit)? = null) {
        AccountManager.refreshAsync {
            buildDrawerLeftMenu(context)
            localTestParams()
            if (onRefreshed != null) {
                onRefreshed()
            }
        }
    }

    override fun initView() {
        super.initView()
        TDAnalyticsManager.trackUILaunch("APP首页展示")
        // Each initView logs which keyboard mode the preferences hold.
        if (Preferences.isNormalKeyBoard) {
            TDAnalyticsManager.track("keyboard_mode") {
                put("title", "完整")
            }
        } else {
            TDAnalyticsManager.track("keyboard_mode") {
                put("title", "简洁")
            }
        }
        AccountManager.initFirstWordsList()
        Report.reportEvent("Home_IM")
        AFReport.reportEvent("Home_IM")
        // Starts an async account refresh; its menu rebuild comes after the synchronous
        // buildDrawerLeftMenu at the end of initView.
        refreshUserInfo()
        // oldTag mirrors the saved home tag so handleResult can tell whether a chat fragment is on
        // screen; the mode toggle shows only for "chat".
        oldTag = Configurations.homeTag
        isShowFreeChatMenu(oldTag=="chat")
        // Results other than RESULT_OK, such as leaving with back, are dropped.
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                handleResult(intent)
            }
        }

        // Unknown tags fall back to ChatFragment, so the frame always gets a fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContent, getFragmentByTag(Configurations.homeTag)).commit()
        mainActivityBinding.tvHomeTitle.setOnClickListener {
            showPickerDialog()

        }
        mainActivityBinding.tvFreeTalk.text = s.chatFree
        mainActivityBinding.tvTitle.text = s.chatMenu
        // Opening the drawer also hides the keyboard so it does not cover the menu.
        mainActivityBinding.ivSelf.clickWithEffect {
            Report.reportEvent("Menu_im")
            AFReport.reportEvent("Home_Setting_CK")
            TDAnalyticsManager.trackUILaunch("APP-菜单界面展示")
            TDAnalyticsManager.trackUIClick("菜单按钮点击")
            mainActivityBinding.drawerLayout.openDrawer(GravityCompat.START)
            hideSoftInput(this)
        }
        // The title and the free-talk label forward clicks to their icons, so each pair shares one
        // handler.
        mainActivityBinding.tvTitle.clickWithEffect {
            mainActivityBinding.ivSelf.performClick()
        }
        mainActivityBinding.ivChat.clickWithEffect {
            // Flips the mode, then checkChatModel updates the label and icon and broadcasts the
            // new value.
            Configurations.isNormalChat = Configurations.isNormalChat.not()
            checkChatModel()
            Report.reportEvent("Chat_CK", Pair("btn", "聊天模式切换"))
            TDAnalyticsManager.trackUIClick("APP首页-模式切换点击")
        }
        mainActivityBinding.tvFreeTalk.clickWithEffect {
            mainActivityBinding.ivChat.performClick()
        }
        // Keyboard visibility is republished with postValue, which may be called from any thread.
        mainActivityBinding.frameContent.onKeyBoardShowListener { show, keyPadHeight ->
            AccountManager.keyBoardShow.postValue(show)
        }

        AccountManager.paySuccessNotify.observe(this) {
            //支付成功 关闭菜单
            mainActivityBinding.drawerLayout.closeDrawer(GravityCompat.START)
            buildDrawerLeftMenu(context)
        }
        // Both branches refresh the account and rebuild the menu; only the logout branch also
        // calls localTestParams.
        AccountManager.userLoginNotify.observe(this) {
            if (it) {
                TDAnalyticsManager.track("login")
                Configurations.isLogin = it
                AccountManager.refreshAsync {
                    buildDrawerLeftMenu(context)
                }

            } else {
                TDAnalyticsManager.track("logout")
                AccountManager.refreshAsync {
                    buildDrawerLeftMenu(context)
                    localTestParams()
                }

            }
        }
        AccountManager.leftMenuClickNotify.observe(this) {
            // Each notice acts once: it is cleared, so a new main screen does not receive it again.
            it ?: return@observe
            AccountManager.leftMenuClickNotify.value = null
            mainActivityBinding.drawerLayout.closeDrawer(GravityCompat.START)
            // The first three branches swap the fragment and record the same tag in homeTag and
            // oldTag. REPHRASE_LIST keeps the current fragment, hides the toggle and opens the
            // keyword list for a result. Other values only close the drawer.
            if (it == LeftMenuType.REPHRASE_CHAT) {
                mainActivityBinding.tvHomeTitle.text = s.chatRephrase
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frameContent, ChatFragment()).commit()
                Configurations.homeTag = "chat"
                oldTag = "chat"
                isShowFreeChatMenu(true)

            } else if (it == LeftMenuType.TRANSLATE) {
                mainActivityBinding.tvHomeTitle.text = s.translateTool
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frameContent, TranslateFragment()).commit()
                isShowFreeChatMenu(false)
                Configurations.homeTag = "translate"
                oldTag = "translate"
            } else if (it == LeftMenuType.COMPOSE_MAIL) {
                mainActivityBinding.tvHomeTitle.text = s.mailTool
                supportFragmentManager.beginTransaction().replace(R.id.frameContent, EmailFragment())
                    .commit()
                isShowFreeChatMenu(false)
                Configurations.homeTag = "email"
                oldTag = "email"
            } else if (it == LeftMenuType.REPHRASE_LIST) {
                isShowFreeChatMenu(false)
                val intent = Intent(context, KeyWordsActivity::class.java)
                intent.putExtra(KeyWordsActivity.ACTION_FROM, "菜单界面")
                startForResult?.launch(intent)
            }
        }
        buildDrawerLeftMenu(context)
        checkChatModel()
    }

    private fun handleResult(intent: Intent?) {
        // A missing or empty word leaves the screen unchanged.
        val word = intent?.getStringExtra(KeyWordsActivity.ACTION_ITEM)
        if (!word.isNullOrEmpty()) {
            // A picked keyword always switches away from normal chat mode.
            Configurations.isNormalChat = false
            mainActivityBinding.tvHomeTitle.text = s.chatRephrase
            isShowFreeChatMenu(true)
            // If chat is already shown, the word is posted to it through keywordsNotify. Otherwise
            // it is stored in Configurations.keywordsTemp, flagged by isMenuEnterChatPage, before
            // a new ChatFragment replaces the frame.
            if (oldTag == "chat") {
                AccountManager.keywordsNotify.postValue(word)
            } else {
                oldTag = "chat"
                Configurations.homeTag = "chat"
                Configurations.isMenuEnterChatPage = true
                Configurations.keywordsTemp = word
                mainActivityBinding.tvHomeTitle.text = s.chatRephrase
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frameContent, ChatFragment()).commit()
                isShowFreeChatMenu(true)
            }
            // Runs after the mode change so the icon and freeChatNotify reflect false.
            checkChatModel()
        }
    }

    /**
     * Empty until initView copies homeTag; only the value "chat" changes behaviour here.
     */
    private var oldTag: String = ""
    /**
     * Brings the label and icon in line with Configurations.isNormalChat; e.g. true shows the
     * free-talk label and chat_on, false hides it and shows chat_off.
     */
    fun checkChatModel() {
        val normal = Configurations.isNormalChat
        mainActivityBinding?.tvFreeTalk?.isVisible = normal
        mainActivityBinding?.ivChat?.setImageResource(if (normal) R.mipmap.chat_on else R.mipmap.chat_off)
        AccountManager.freeChatNotify.postValue(normal)
    }

    private val mViewModel: HomeKeyWordsViewModel by viewModels()

    var word = ""

    fun showPickerDialog() {
    }

    /**
     * The free-talk label and mode icon are always shown or hidden together.
     */
    fun isShowFreeChatMenu(isFreeChat: Boolean) {
        mainActivityBinding.tvFreeTalk.isVisible = isFreeChat
        mainActivityBinding.ivChat.isVisible = isFreeChat
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return the newest intent instead of the launching one.
        setIntent(intent)
    }

    /**
     * Returns a new instance on each call; "keywords" and any unknown tag both give ChatFragment.
     */
    fun getFragmentByTag(tag: String): Fragment {
        return when (tag) {
            "chat" -> ChatFragment()
            "email" -> EmailFragment()
            "translate" -> TranslateFragment()
            "keywords" -> ChatFragment()
            else -> ChatFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
