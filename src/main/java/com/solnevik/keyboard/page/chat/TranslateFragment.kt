/*
 * Runs a chat-style translation screen: the user types or pastes text, picks a target language,
 * and each send adds a pending bubble that is later filled in with the ViewModel's translation.
 * The history LiveData fills the list, or adds an empty-state placeholder when there is no
 * history. While the fragment is started, a one-second loop decides whether the paste or the send
 * button is shown. Send taps are ignored while the ViewModel's load state is neither SUCCESS nor
 * NETWORKERROR, so only one request is in flight at a time. The adapter, listeners and observers
 * are set up only once, in onFirstVisible.
 */
package com.solnevik.keyboard.page.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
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
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.keyboard.page.chat.model.ItemStatus
import com.solnevik.keyboard.page.chat.vm.TranslateViewModel
import com.solnevik.keyboard.page.dialog.ChooseLanguageDialog
import com.solnevik.keyboard.util.ClipboardUtils
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.FragmentTranslateBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslateFragment : BaseFragment() {

    private val chatBinding by FragmentViewBindingDelegate(FragmentTranslateBinding::class.java, this)

    /**
     * Handed to ChatListAdapter; the response observer and smoothToLastItem both index its last
     * entry.
     */
    private var chatList = ArrayList<ChatItem>()
    private var chatAdapter: ChatListAdapter? = null
    private val chatViewModel: TranslateViewModel by viewModels()
    /**
     * Target language passed to translateContent; set from the saved recent language and replaced
     * by the language dialog.
     */
    private var actionItem: String? = null
    /**
     * Gate for the send button, driven by the loadState observer.
     */
    private var isCanClickable = true
    /**
     * Set to false only when chatToServer removes the empty-state placeholder.
     */
    var isFirstSend = true
    private var clipboardManager: ClipboardManager? = null
    private var startForResult: ActivityResultLauncher<Intent>? = null
    /**
     * Held so onStop and onDestroyView can cancel the clipboard loop.
     */
    private var pollingJob: Job? = null
    /**
     * Writes the text to the clipboard and shows the toast. If clipboardManager was never set, the
     * copy is skipped but the toast still appears.
     */
    fun clipData(value: String) {
        val clip = ClipData.newPlainText("label", value)
        clipboardManager?.setPrimaryClip(clip)
        s.mailSuccessful.toast()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ):View? {
        return inflater.inflate(R.layout.fragment_translate, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once here so that clipData can reuse it for later copies.
        clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        actionItem = Configurations.recentUseLangguage

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    private  fun checkIsPasteContent() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // The paste button appears only when the clipboard has text and the input is
                // empty; in every other case the send button is shown instead.
                if (ClipboardUtils.hasText(requireContext()) && chatBinding.etContent.text.isNullOrEmpty()) {
                    chatBinding.ivPaste.visible()
                    chatBinding.ivSend.gone()
                    chatBinding.ivPaste.setOnClickListener {
                        chatBinding.etContent.setText(
                            ClipboardUtils.getText(
                                requireContext()
                            )
                        )
                        chatBinding.ivPaste.gone()
                        chatBinding.ivSend.visible()
                        // After pasting, the clipboard is overwritten with an empty string. This
                        // also shows the success toast.
                        clipData("")
                    }
                } else {
                    chatBinding.ivPaste.gone()
                    chatBinding.ivSend.visible()
                }
            }
        }
    }
    override fun initData() {
        super.initData()
    }

    override fun observe() {
        super.observe()
        // A null or empty history adds one ITEM_EMPTY placeholder instead of messages;
        // chatToServer later removes that placeholder.
        chatViewModel.translateHistoryListLiveData.observe(this) {
            if (it != null && it.isNotEmpty()) {
                chatAdapter?.addAll(it)
            } else {
                val chatItem = ChatItem()
                chatItem.localItemType = ChatListAdapter.ITEM_EMPTY
                chatItem.content = s.translateWrite
                chatItem.imgSrc = R.mipmap.translate_empty
                chatItem.content = s.translateWrite
                chatAdapter?.add(chatItem)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        startClipboardPolling()
    }

    override fun onStop() {
        super.onStop()
        stopPolling()
    }

    // Re-checks the clipboard every second to toggle between the paste and send buttons
    private fun startClipboardPolling() {
        // Bound to the view lifecycle, so the loop ends with the view even without stopPolling;
        // onStop cancels it, and onStart starts the next one.
        pollingJob = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                checkIsPasteContent()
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

    override fun onFirstVisible() {
        super.onFirstVisible()
        // These analytics labels are fixed event keys and are passed exactly as written.
        TDAnalyticsManager.trackUILaunch("翻译器-主页展示")
        Report.reportEvent("Translate_IM")
        chatAdapter = ChatListAdapter(chatList)
        chatAdapter?.setOnClickCallback { _, item, isSource ->
            TDAnalyticsManager.trackUIClick("翻译器主页-复制点击")
            // isSource copies the first source string, otherwise the first translated string. A
            // missing list copies an empty string.
            if (isSource) {
                clipData(item.translateItem?.from?.get(0) ?: "")
            } else {
                clipData(item.translateItem?.to?.get(0) ?: "")
            }
        }
        chatAdapter?.apply {
            addAll(chatList)
        }
        // The adapter exists only after this point, so observe() callbacks that arrive earlier do
        // nothing because chatAdapter is null.
        chatBinding.rvChat.adapter = chatAdapter
        chatBinding.etContent.hint = s.chatTyping
        chatBinding.ivSend.setOnClickListener {
            TDAnalyticsManager.trackUIClick("翻译器主页-确认点击")
            Report.reportEvent("Translate_CK")

            // The checks run in order: load state, non-empty input, then isCanSend. Only if all
            // pass does the text go to chatToServer and the keyboard close.
            if (isCanClickable.not()) {
                return@setOnClickListener
            }
            if (chatBinding.etContent.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            if (!isCanSend()) {
                return@setOnClickListener
            }
            chatToServer(chatBinding.etContent.text.toString())

            hideSoftInput()
        }

        chatBinding.viewRoot.clickWithEffect { hideSoftInput() }

        chatBinding.tvLangguage.text = actionItem.orEmpty()
        chatBinding.llAction.setOnClickListener {
            showChooseLanguage()
        }
        // The send button stays visible and clickable in both states. Only its icon changes: the
        // active icon when the watcher reports true, the grey one otherwise.
        chatBinding.etContent.addTextChangedListener(LocalWatcher {
            if (it) {
                chatBinding.ivPaste.gone()
                chatBinding.ivSend.visible()
                chatBinding.ivSend.isClickable = true
                chatBinding.ivSend.setImageResource(R.mipmap.translate_send)
            } else {
                chatBinding.ivPaste.gone()
                chatBinding.ivSend.visible()
                chatBinding.ivSend.isClickable = true
                chatBinding.ivSend.setImageResource(R.mipmap.translate_send_grey)
            }
        })
        // Copies the answer, content, type and translation into the last list entry and marks it
        // SUCCESS. This relies on addLocalItem having appended the LOADING entry for this request
        // as the last one.
        chatViewModel.responseTranslateLiveData.observe(this) {
            if (it != null) {
                (chatList.size - 1).let { index ->
                    val begin = chatList[index]
                    begin.itemStatus = ItemStatus.SUCCESS
                    begin.answer = it.answer
                    begin.content = it.content
                    begin.localItemType = it.localItemType
                    begin.translateItem = it.translateItem
                    chatAdapter?.notifyItemChanged(index)
                }
            }
        }
        chatViewModel.loadState.observe(this) {
            // Both success and network error re-enable sending, so a failed request does not lock
            // the button. Any other state blocks taps until one of these arrives.
            if (it.status === LoadState.SUCCESS || it.status === LoadState.NETWORKERROR) {
                isCanClickable = true
                return@observe
            } else {
                isCanClickable = false
            }
        }
        // Called after the observers above are registered, so the history result is handled by
        // them.
        chatViewModel.refreshTranslateHistoryList()

        AccountManager.keyBoardShow.observe(this){
            // Removes the bottom padding while the keyboard is shown. When it is hidden, the
            // padding is 35dp.
            chatBinding.llBottom.setPadding(0,0,0,if (it){0}else{35.dp()})
        }
    }

    private fun showChooseLanguage() {
        TDAnalyticsManager.trackUIClick("翻译器语言选择列表-语言点击")
        TDAnalyticsManager.trackUIClick("翻译器主页-国家选择点击")
        // The selected language is stored in actionItem and shown in the label. It takes effect
        // from the next send.
        ChooseLanguageDialog(requireContext()).open("","") {
            TDAnalyticsManager.trackUIClick("翻译器语言选择列表-语言点击")
            actionItem = it
            chatBinding.tvLangguage.text = it
        }
    }

    /**
     * Clears the empty placeholder when it is the last adapter item, optionally appends a pending
     * bubble, then asks the ViewModel to translate.
     */
    private fun chatToServer(content: String, isAddLocalItem: Boolean = true) {
        if (chatAdapter?.items?.isNotEmpty() == true) {
            if (chatAdapter?.items!!.get(chatAdapter?.items!!.size - 1).localItemType == ChatListAdapter.ITEM_EMPTY) {
                // The placeholder is added only when history is null or empty, so in that case it
                // is the only item and position 0 is that item.
                chatAdapter?.removeAt(0)
                isFirstSend = false
            }
        }
        if (isAddLocalItem) {
            addLocalItem(content)
        }
        Configurations.isNormalChat
        // Falls back to "english" when no language has been chosen or saved.
        chatViewModel.translateContent(content, actionItem ?: "english")
    }

    /**
     * Builds the LOADING bubble that the response observer later fills in, then scrolls to the
     * end.
     */
    private fun addLocalItem(content: String) {
        val begin = ChatItem()
        begin.itemStatus = ItemStatus.LOADING
        begin.content = content
        begin.localItemType = ChatListAdapter.TRANSLATE_NORMAL
        // Clearing the input fires the text watcher, which switches the send icon back to grey.
        chatBinding.etContent.setText("")
        chatAdapter?.add(
            begin
        )
        smoothToLastItem()
    }

    fun smoothToLastItem() {
        // Scrolls to the last index of chatList. An empty list gives -1 here.
        chatBinding.rvChat.smoothScrollToPosition(chatList.size - 1)
    }

}
