/*
 * Runs a chat screen that sends typed text, with an optional keyword action, to ChatViewModel and
 * shows the conversation through ChatListAdapter. onFirstVisible wires the views and observers and
 * adds an empty-state row, which is dropped when history arrives or on the first send. Each send
 * must pass the load-state gate and the isCanSend check. It then appends the user's row and a
 * loading row, and the view model's response fills in that last row. While the view exists, a
 * coroutine polls the clipboard to swap the send button for a paste button, and a keyword picked
 * in KeyWordsActivity comes back as an activity result.
 */
package com.solnevik.keyboard.page.chat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.solnevik.base.Report
import com.solnevik.core.BaseFragment
import com.solnevik.core.LoadState
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.dp
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.toast
import com.solnevik.core.utils.ext.visible
import com.solnevik.core.utils.softinput.hideSoftInput
import com.solnevik.core.utils.viewbinding.FragmentViewBindingDelegate
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.keyboard.page.chat.model.ItemStatus
import com.solnevik.keyboard.page.chat.vm.ChatViewModel
import com.solnevik.keyboard.page.dialog.LoginDialog
import com.solnevik.keyboard.page.keywords.KeyWordsActivity
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.keyboard.util.ClipboardUtils
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.FragmentChatBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns true only when Preferences.isCanGpt() is true, and posts to useGPTNotify first.
 * Otherwise it opens the login dialog for a logged-out user, or the VIP page for a logged-in
 * non-VIP user, and returns false in each of these branches.
 */
fun Fragment.isCanSend():Boolean{
    if (!Preferences.isCanGpt()){
        if (!AccountManager.isLogin()){
            LoginDialog(requireContext()).open()
            return false
        }
        if (!AccountManager.isVip){
            VipActivity.launch(requireContext(), "App内")
        }
    }else{
        AccountManager.useGPTNotify.postValue(true)
        return true
    }
    return false
}

class ChatFragment : BaseFragment() {
    private val chatBinding: FragmentChatBinding by FragmentViewBindingDelegate(FragmentChatBinding::class.java, this)

    /**
     * The keyword action sent with each message; while it is null, an empty string is sent
     * instead.
     */
    private var actionItem: String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat, null, false)
    }

    /**
     * Passed to ChatListAdapter when the adapter is created; the response observer updates its
     * last entry by index.
     */
    private val chatList = arrayListOf<ChatItem>()

    private var chatAdapter: ChatListAdapter? = null

    private val chatViewModel: ChatViewModel by viewModels()


    /**
     * Starts true so the first send is allowed; only the loadState observer changes it.
     */
    private var isCanClickable = true
    /**
     * Stays true until a send actually removes the empty-state row.
     */
    private var isFirstSend: Boolean = true

    private var clipboardManager: ClipboardManager? = null

    private var startForResult: ActivityResultLauncher<Intent>? = null

    private var pollingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

         // Registered in onCreate because an activity result launcher has to be registered before
         // the fragment is started.
         startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it?.resultCode == Activity.RESULT_OK) {
                val data = it.data
                handleResult(data)
            }
        }
    }

     /**
      * Puts value on the clipboard as plain text and shows the s.mailSuccessful toast. It is used
      * both to copy an answer and to empty the clipboard after a paste.
      */
     fun clipData(value:String){
         val clipData = ClipData.newPlainText("label", value)
         clipboardManager?.setPrimaryClip(clipData)
         s.mailSuccessful.toast()
     }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // The !! throws if isMenuEnterChatPage is null. The flag and keywordsTemp are reset
            // after use, so a keyword chosen from the menu is applied only once.
            if (Configurations.isMenuEnterChatPage!!) {
                showActionItem(Configurations.keywordsTemp)
                Configurations.isMenuEnterChatPage = false
                Configurations.keywordsTemp = ""
            }

            // Starts the clipboard polling here, after the view exists, because it runs in
            // viewLifecycleOwner's scope.
            setupEditTextListener()
        }

        override fun observe() {
            super.observe()
            // Waits one second before asking for history; the results arrive through the
            // chatListLiveData observer set up in onFirstVisible.
            lifecycleScope.launch {
                delay(1000)
                chatViewModel.refreshHistoryChat()
            }

            // A keyword pushed from elsewhere reveals the action bar and becomes both the stored
            // recent action and the action sent with the next message.
            AccountManager.keywordsNotify.observe(this) {
                chatBinding.llAction.visibility = View.VISIBLE
                Configurations.recentChatAction = it

                actionItem = Configurations.recentChatAction

                chatBinding.tvField.text = actionItem

            }
        }


    private fun setupEditTextListener() {
        startClipboardPolling()
    }

    // Re-checks the clipboard every second while the view is alive
    private fun startClipboardPolling() {
        // The loop runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed; stopPolling also cancels it explicitly.
        pollingJob = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                checkClipboard()
                delay(1000)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopPolling()
    }

    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    private fun checkClipboard() {
        checkIsPasteContent()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        Report.reportEvent("Chat_IM")

        // The adapter is built once here; chatList is still empty at this point, so addAll adds no
        // rows.
        chatAdapter = ChatListAdapter(chatList).apply {
            addAll(chatList)
        }

        // isReAnswer asks for the answer to be regenerated through refreshHistoryItem; otherwise
        // the item's content is copied to the clipboard.
        chatAdapter?.setOnClickCallback { position, data, isReAnswer ->
            if (isReAnswer) {
                refreshHistoryItem(position,data.id.toString())
            }else{
                clipData(data.getItemContent())
            }
        }

        chatBinding.etContent.hint = s.chatTyping
        chatBinding.tvField.text = s.chatAction

        // Non-empty input shows the active send icon. Empty input keeps send visible but greyed
        // out and unclickable. Both cases hide the paste button until the next clipboard check.
        chatBinding.etContent.addTextChangedListener(
            LocalWatcher(
                invoke = {
                    if (it) {
                        chatBinding.rlPaste.gone()
                        chatBinding.ivSend.visible()
                        chatBinding.ivSend.setClickable(true)
                        chatBinding.ivSend.setImageResource(R.mipmap.action_send)
                    } else {
                        chatBinding.rlPaste.gone()
                        chatBinding.ivSend.visible()
                        chatBinding.ivSend.setClickable(false)
                        chatBinding.ivSend.setImageResource(R.mipmap.action_send_grey)
                    }
                }
            )
        )
        chatBinding.llAction.setOnClickListener {
            // While ivAction is hidden the picker does not open; a picked keyword returns through
            // handleResult.
            if (chatBinding.ivAction.isGone) return@setOnClickListener
            val intent = Intent(requireContext(), KeyWordsActivity::class.java)
            intent.putExtra(KeyWordsActivity.ACTION_FROM, "首页")
            startForResult?.launch(intent)
            Report.reportEvent(
                "Chat_CK",
                "btn" to "关键词切换"
            )
            TDAnalyticsManager.trackUIClick("APP首页-关键词切换入口点击")
            TDAnalyticsManager.trackUILaunch("APP-关键词列表页展示", "APP首页展示")
        }


        chatBinding.rvChat.adapter = chatAdapter

        // Item type 7 is the empty-state placeholder shown before the first message
        chatAdapter?.add(ChatItem().apply {
            localItemType = ChatListAdapter.ITEM_EMPTY
            content = s.chatWrite
            imgSrc = R.mipmap.empty_home
        })


        chatBinding.ivSend.setOnClickListener {
            // Empty input sends nothing and skips the analytics events.
            if (chatBinding.etContent.text.toString().isEmpty() ) {
                return@setOnClickListener
            }
            chatToServer(chatBinding.etContent.text.toString())
            hideSoftInput()
            Report.reportEvent("Chat_CK", "btn" to "发送")
            TDAnalyticsManager.trackUIClick("APP首页-发送点击")
        }

        chatBinding.etContent.clickWithEffect {
            Report.reportEvent("Chat_CK", "btn" to "输入框")
            TDAnalyticsManager.trackUIClick("APP首页-输入框点击")
        }

        AccountManager.keyBoardShow.observe(this) {
            // The bottom bar has no padding while the keyboard is shown and 35dp of padding
            // otherwise.
            chatBinding.llBottom.setPadding(0, 0, 0, if (it) 0 else 35.dp)
        }

        // A non-empty history list removes the empty-state row at index 0 and is appended after
        // any existing rows; a null or empty list changes nothing.
        chatViewModel.chatListLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                if (chatAdapter?.items != null && chatAdapter?.items!!.size > 0) {
                    if (chatAdapter?.getItem(0)?.localItemType == ChatListAdapter.ITEM_EMPTY) {
                        chatAdapter?.removeAt(0)
                    }
                }

                chatAdapter?.addAll(it)

                smoothToLastItem()
            }
        }

        AccountManager.freeChatNotify.observe(this) {
            // Because it != false is tested, both true and null hide the action bar; only false
            // shows it and restores the last action label.
            chatBinding.llAction.visibility = if (it != false) View.GONE else View.VISIBLE
            actionItem = Configurations.recentChatAction
            chatBinding.tvField.text = actionItem
        }

        chatViewModel.responseItemLiveData.observe(this) {
            if (it != null) {
                // Marks the last row, the loading row from addLocalItem, as SUCCESS, fills it with
                // the response in place, and then redraws that position.
                chatList[chatList.size - 1].apply {
                    this.itemStatus = ItemStatus.SUCCESS
                    answer = it.answer
                    content = it.content
                    id = it.id
                    extraContent = it.extraContent
                }
                chatAdapter?.notifyItemChanged(chatList.size - 1)
                smoothToLastItem()
            }
        }

        chatViewModel.loadState.observe(this) {
            // Only SUCCESS and NETWORKERROR re-enable sending; every other status blocks
            // chatToServer.
            if (it.status == LoadState.SUCCESS || it.status == LoadState.NETWORKERROR) {
                isCanClickable = true
            } else {
                isCanClickable = false
            }
        }

    }

    override fun onResume() {
        super.onResume()
        checkIsPasteContent()
    }

    // Shows the paste button instead of send while the clipboard has text and the input is empty
    private fun checkIsPasteContent(){
        // Called by both onResume and the one-second poll, so the paste button follows clipboard
        // changes made outside the app.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                if (ClipboardUtils.hasText(requireContext())
                    && chatBinding.etContent.text.isNullOrEmpty()
                )
                {
                    chatBinding.rlPaste.visible()
                    chatBinding.ivSend.gone()
                    // Tapping paste copies the clipboard text into the input and restores send. It
                    // then overwrites the clipboard with an empty string through clipData, which
                    // also shows that method's toast.
                    chatBinding.rlPaste.setOnClickListener {
                        chatBinding.etContent.setText(ClipboardUtils.getText(requireContext()))
                        chatBinding.rlPaste.gone()
                        chatBinding.ivSend.visible()
                        clipData("")
                    }
                } else {
                    chatBinding.rlPaste.gone()
                    chatBinding.ivSend.visible()
                }
            }
        }
    }

    private fun refreshHistoryItem(position: Int, id: String) {
        // Positions outside chatList are ignored.
        if (position < 0 || position >= chatList.size) return
        val item = chatList[position]
        // In place for the last row: with four rows, position 3 is reset to loading and resent
        // without new rows. Position 1 resends with a new user row and loading row appended.
        if (position == chatList.size - 1) {
            item.answer = ""
            item.itemStatus = ItemStatus.LOADING
            chatAdapter?.notifyItemChanged(position)
            chatToServer(item.content.orEmpty(), false, id, true)
        } else {
            chatToServer(item.content.orEmpty(), true, id, true)
        }
    }

    fun smoothToLastItem() {
        // With five rows it scrolls to position 4; with no rows it does nothing.
        val itemCount = chatAdapter?.items?.size ?:0
        if (itemCount > 0) {
            chatBinding.rvChat.smoothScrollToPosition(itemCount - 1)
        }
    }

    private fun handleResult(data: Intent?) {
        // A missing intent, a missing extra or an empty keyword leaves the current action
        // unchanged.
        data?.getStringExtra(KeyWordsActivity.ACTION_ITEM)?.let {
            if (it.isNotEmpty()) {
                showActionItem(it)
            }
        }
    }

    /**
     * Updates the field, the shared recent action and the label together, so later sends and
     * freeChatNotify use the same keyword.
     */
    fun showActionItem(keywords: String) {
        this.actionItem = keywords
        Configurations.recentChatAction = keywords
        chatBinding.tvField.text = keywords
    }

    private fun chatToServer(
        content: String,
        isAddLocalItem: Boolean = true,
        itemId: String? = null,
        isHistoryItem: Boolean? = false
    ) {
        // loadState clears this until the view model reports SUCCESS or NETWORKERROR, so a new
        // send is dropped while the previous one is in flight, before a free use is spent.
        if (!isCanClickable) return

        // isCanSend may open the login dialog or the VIP page before returning false.
        if (!isCanSend()){
            return
        }

        // isFirstSend is cleared only when row 0 really is the empty-state row, so the check
        // repeats until that row is removed.
        if (isFirstSend) {
            if (chatAdapter?.items != null && chatAdapter?.items!!.size > 0) {
                if (chatAdapter?.getItem(0)?.localItemType == ChatListAdapter.ITEM_EMPTY) {
                    chatAdapter?.removeAt(0)
                    isFirstSend = false
                }
            }
        }

        // Regeneration of an earlier row passes isAddLocalItem as false only when the last row is
        // reused in place.
        if (isAddLocalItem) {
            addLocalItem(content, actionItem)
        }
        // The mode is 0 for normal chat and 1 otherwise; a null actionItem is sent as an empty
        // string.
        chatViewModel.sendContent(content, if (Configurations.isNormalChat) 0 else 1, actionItem ?: "", itemId, isHistoryItem)
    }

    private fun addLocalItem(content: String, actionItem: String?) {
        // The user's row records the keyword action in extraContent.
        val selfItem = ChatItem().apply {
            this.content = content
            this.isSelf = true
            this.isNormalChat = Configurations.isNormalChat
            this.extraContent = actionItem
        }


        // Placeholder row that the response observer fills once the reply arrives.
        val loadingItem = ChatItem().apply {
            this.isSelf = false
            this.isNormalChat = Configurations.isNormalChat
            this.itemStatus = ItemStatus.LOADING
        }

        // Clearing the input fires LocalWatcher with false, which greys out the send button.
        chatBinding.etContent.text = null

        chatAdapter?.add(selfItem)
        chatAdapter?.add(loadingItem)
        smoothToLastItem()
    }
}
