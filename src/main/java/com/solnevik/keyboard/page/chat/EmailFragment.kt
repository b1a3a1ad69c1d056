/*
 * Runs an email-writing screen that sends either a new-email request or a reply request through
 * ChatViewModel and shows each request as an item in a chat list. Pressing compose checks the text
 * fields and calls commitEmail. That starts the view-model request and appends a LOADING item, and
 * the response observer later fills in the last adapter item and marks it SUCCESS. writeType, set
 * by segmentClick, switches between write mode (0) and reply mode (any other value) and decides
 * which fields and which view-model call are used. While the fragment is started, a coroutine
 * checks the clipboard every second so reply mode can offer a paste button, and tapping a list
 * item either re-sends its stored parameters or copies its generated text.
 */
package com.solnevik.keyboard.page.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.solnevik.base.Report
import com.solnevik.core.BaseFragment
import com.solnevik.core.LoadState
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.toast
import com.solnevik.core.utils.ext.visible
import com.solnevik.core.utils.softinput.hideSoftInput
import com.solnevik.core.utils.viewbinding.FragmentViewBindingDelegate
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.keyboard.page.chat.adapter.Tone2Adapter
import com.solnevik.keyboard.page.chat.adapter.ToneAdapter
import com.solnevik.keyboard.page.chat.ext.onKeyBoardShowListener
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.keyboard.page.chat.model.ItemStatus
import com.solnevik.keyboard.page.chat.vm.ChatViewModel
import com.solnevik.keyboard.page.dialog.ChooseLanguageDialog
import com.solnevik.keyboard.util.ClipboardUtils
import com.solnevik.keyboard.views.DraggableSearchLayout
import com.solnevik.keyboard.views.DraggableSearchLayout.State
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.FragmentEmailBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailFragment : BaseFragment() {
    private val emailBinding: FragmentEmailBinding by FragmentViewBindingDelegate(FragmentEmailBinding::class.java, this)
    /**
     * Set in onCreate; clipData writes through it and does nothing while it is still null.
     */
    private var clipboardManager: ClipboardManager? = null
    private var chatAdapter: ChatListAdapter? = null
    /**
     * 0 selects write mode; any other value from the segment control selects reply mode, for
     * commitEmail, the text watchers and checkIsPasteContent.
     */
    private var writeType = 0
    /**
     * Target language sent only with write requests; it starts from
     * Configurations.recentUseLangguage and chooseLanguage replaces it.
     */
    private var actionItem: String? = null
    /**
     * Backing list given to ChatListAdapter; refreshHistoryItem compares positions with its size
     * to find the newest item.
     */
    private var chatList = ArrayList<ChatItem>()
    private val chatViewModel: ChatViewModel by viewModels()
    /**
     * Compose gate driven by loadState; it stays true until the first state arrives.
     */
    private var isCanClickable = true
    var isFirstSend = true
    /**
     * Null while the first picker entry (position 0) is selected; commitEmail then sends an empty
     * string.
     */
    var chooseLength: String? = null
    var chooseTone: String? = null
    /**
     * Held so stopPolling can cancel the clipboard loop; null when no loop is running.
     */
    private var pollingJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; views are reached through the emailBinding delegate.
        return inflater.inflate(R.layout.fragment_email, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        actionItem = Configurations.recentUseLangguage
    }

    override fun initData() {
        super.initData()
    }

    override fun observe() {
        super.observe()
        chatViewModel.apply {
            // The response is written to the last adapter item, which is expected to be the
            // LOADING item that addLocalTempItem appended. With 3 items, position 2 is updated and
            // redrawn; with an empty list, position is -1 and nothing changes.
            responseWriteEmailLiveData.observe(this@EmailFragment) { response ->
                val position = (chatAdapter?.items?.size ?: 0) - 1
                if (position >= 0 && position <= (chatAdapter?.items?.size ?: 0)) {
                    chatAdapter?.getItem(position)?.let {
                        it.itemStatus = ItemStatus.SUCCESS
                        it.writeEmailItem = response?.writeEmailItem
                        it.emailTempParams = response?.emailTempParams
                    }
                    chatAdapter?.notifyItemChanged(position)
                }
            }
            loadState.observe(this@EmailFragment) {
                // SUCCESS or NETWORKERROR re-enables tvCompose, so a failed request can be retried.
                // LOADING blocks new sends while a request is in flight.
                isCanClickable = it.status == LoadState.SUCCESS || it.status == LoadState.NETWORKERROR
            }
            // A non-empty history is appended as is; a null or empty result adds one ITEM_EMPTY
            // placeholder with the s.mailPerfect text and the email_empty image.
            emailHistoryListLiveData.observe(this@EmailFragment) {
                if (!it.isNullOrEmpty()) {
                    chatAdapter?.addAll(it)
                } else {
                    // type 7: empty-state placeholder
                    chatAdapter?.add(ChatItem().apply {
                        localItemType = ChatListAdapter.ITEM_EMPTY
                        content = s.mailPerfect
                        imgSrc = R.mipmap.email_empty
                    })
                }
            }


        }
    }

    /**
     * Replaces the clipboard with value as plain text and shows the s.mailSuccessful toast; the
     * paste button also calls it with an empty string.
     */
    fun clipData(value: String) {
        val clip = ClipData.newPlainText("label", value)
        clipboardManager?.setPrimaryClip(clip)
        toast(s.mailSuccessful)
    }

    /**
     * Re-sends the item at position. The newest item (chatList.size - 1) is switched back to
     * LOADING in place and sent without adding an item, so the response observer updates it. An
     * older item gets isLastItem = false, and chatToServer appends a new LOADING item for it. For
     * example, with 4 items, retrying position 3 reuses that row, while retrying position 1 adds a
     * fifth row.
     */
    private fun refreshHistoryItem(position: Int) {
        if (position >= 0 && position <= (chatList.size)) {
            val item = chatAdapter?.getItem(position)
            if (position == chatList.size - 1) {
                item?.itemStatus = ItemStatus.LOADING
                chatAdapter?.notifyItemChanged(position)
                chatToServer(item, false)
            } else {
                //非最新items 不需要加载loading
                item?.isLastItem = false
                chatToServer(item)
            }
        }
    }

    /**
     * The newly typed text is sent to writeEmail with actionItem in write mode, or to replyEmail
     * with the reply text in reply mode. The pending item is appended after the call starts, and
     * its kind matches the mode.
     */
    private fun commitEmail(emailContent: String, newEmailContent: String? = null) {
        if (writeType == 0) {
            chatViewModel.writeEmail(
                emailContent,
                actionItem ?: "",
                chooseLength ?: "",
                chooseTone ?: ""
            )
        } else {
            chatViewModel.replyEmail(
                emailContent, newEmailContent ?: "",
                chooseLength ?: "",
                chooseTone ?: ""
            )
        }
        addLocalTempItem(writeType == 0)
    }

    /**
     * isWriteEamil records which request built this item, so a later retry through chatToServer
     * picks the same call.
     */
    fun addLocalTempItem(isWriteEmail: Boolean = true) {
        // drop the empty-state placeholder before the first real item
        if ((chatAdapter?.items?.size ?: 0) > 0 && chatAdapter?.items!![chatAdapter?.items?.size!! - 1].localItemType == ChatListAdapter.ITEM_EMPTY) {
            chatAdapter?.removeAt(0)
            isFirstSend = false
        }

        // type 9: pending item shown while the reply loads
        chatAdapter?.add(ChatItem(

        ).apply {
            itemStatus = ItemStatus.LOADING
            localItemType = ChatListAdapter.ITEM_EMAIL
            isWriteEamil = isWriteEmail
        })

    }

    /**
     * Retries re-send the stored emailTempParams instead of the typed text; any item whose
     * isWriteEamil is not true, including a null item, goes to replyEmail.
     */
    private fun chatToServer(item: ChatItem?, isAddLocalItem: Boolean = true) {
        if (item != null && item.isWriteEamil == true) {
            chatViewModel.writeEmail(tempParams = item.emailTempParams, isLastItem = item.isLastItem)
        } else {
            chatViewModel.replyEmail(tempParams = item?.emailTempParams, isLastItem = item?.isLastItem)
        }
        if (isAddLocalItem) {
            addLocalTempItem(item != null && item.isWriteEamil == true)
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        TDAnalyticsManager.trackUILaunch("邮件编写器-主页展示")
        Report.reportEvent("Email_IM")
        // A refresh tap retries the request; any other tap copies the generated content, but only
        // when it is non-empty.
        chatAdapter = ChatListAdapter(chatList).apply {
            setOnClickCallback { position, item, isRefresh ->
                if (isRefresh) {
                    refreshHistoryItem(position)
                } else {
                    item.writeEmailItem?.content?.let { it1 ->
                        if (it1.isNotEmpty()) {
                            clipData(it1)
                        }
                    }
                }

            }
        }
        // Sets write mode and clears both fields before the listeners below are attached.
        segmentClick(0)
        emailBinding.apply {
            etEmalContent.setHint(s.chatTyping)
            etEmalReplyContent.setHint(s.chatTyping)
            tvField.setText(s.mailLanguage)
            tvLength.setText(s.mailSelect)
            tvTone.setText(s.mailSelecttone)
            tvPase.setText(s.translatePaste)
            tvSlide.setText(s.mailSlideup)
            tvCompose.setText(s.leadCompose)


            // The panel is raised to TOP whenever the soft keyboard opens.
            dragView.onKeyBoardShowListener { open, _ ->
                if (open) {
                    dragLayout.setState(State.TOP)
                }
            }
            // On touch down the panel is raised and nestedView is told not to intercept, so the
            // field can scroll its own text; up or cancel releases it. Returning false lets the
            // EditText still handle the touch.
            etEmalContent.setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        dragLayout.setState(State.TOP)
                        nestedView.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        nestedView.requestDisallowInterceptTouchEvent(false)
                    }

                    else -> {
                    }
                }
                return@setOnTouchListener false
            }
                // Same touch handling as the content field, for the reply field.
                etEmalReplyContent.setOnTouchListener { _, event ->
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            dragLayout.setState(State.TOP)
                            nestedView.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            nestedView.requestDisallowInterceptTouchEvent(false)
                        }
                        else -> {
                        }
                    }
                    return@setOnTouchListener false
                }

            // Tapping the content area hides the soft keyboard.
            llContent.clickWithEffect {
                this@EmailFragment.hideSoftInput()
            }

            // The button starts gray; the two text watchers switch it between gray and active.
            tvCompose.setBackgroundResource(R.drawable.shape_email_compose_gray)
            // In write mode the content field alone decides whether compose is active; in reply
            // mode the reply field must also have text.
            etEmalContent.addTextChangedListener(LocalWatcher{
                if (writeType == 0 || writeType == 1) {
                    // In reply mode the reply must have text as well.
                    if (it && (writeType == 0 || etEmalReplyContent.text.isNotEmpty())) {
                        tvCompose.isClickable = true
                        tvCompose.setBackgroundResource(R.drawable.shape_email_compose)
                    } else {
                        tvCompose.isClickable = false
                        tvCompose.setBackgroundResource(R.drawable.shape_email_compose_gray)
                    }
                }
            })

            // Acts only in reply mode and also requires the content field to have text, so the
            // button state does not depend on which field was edited last.
            etEmalReplyContent.addTextChangedListener(LocalWatcher{
                if (writeType == 1) {
                    if (it && emailBinding.etEmalContent.text.isNotEmpty()) {
                        tvCompose.isClickable = true
                        tvCompose.setBackgroundResource(R.drawable.shape_email_compose)
                    } else {
                        tvCompose.isClickable = false
                        tvCompose.setBackgroundResource(R.drawable.shape_email_compose_gray)
                    }
                }
            })

            rvChat.adapter = chatAdapter
            segment.itemClick = {
                segmentClick(it)
            }
            tvLangguage.text = actionItem ?: ""
            llAction.setOnClickListener {
                chooseLanguage()
            }

            // At BOTTOM only the slide bar shows; every other state shows the input content.
            dragLayout.setOnStateChangeListener(object : DraggableSearchLayout.OnStateChangeListener {
                override fun onStateChanged(newState: State) {
                    if(newState == State.BOTTOM){
                        visible(llSlideView)
                        gone(llContentView)
                    } else {
                        gone(llSlideView)
                        visible(llContentView)
                    }
                }
            })
            // Tapping the slide bar brings the panel back up to MIDDLE.
            llSlideView.setOnClickListener {
                dragLayout.setState(State.MIDDLE)
            }
            // Position 0 stands for no choice. Selecting position 2, for example, stores
            // getLengthList()[2].content in chooseLength.
            rvLength.apply {
                setItemCount(5)
                setInitPos(0)
                adapter = ToneAdapter(requireContext(),chatViewModel.getLengthList())
                setOnSelectedPositionChangedListener {
                    if (it>0)
                        chooseLength = chatViewModel.getLengthList()[it].content
                    else chooseLength = null
                }
            }
            // Same rule as the length picker, applied to the tone list and chooseTone.
            rvTone.apply {
                setItemCount(5)
                setInitPos(0)
                adapter = Tone2Adapter(requireContext(),chatViewModel.getToneList())
                setOnSelectedPositionChangedListener {
                    if (it>0)
                        chooseTone = chatViewModel.getToneList()[it].content
                    else chooseTone = null
                }
            }

            // The analytics events fire before the checks, so they are recorded even for blocked
            // taps. The checks run in order: a request in flight, empty content, empty reply in
            // reply mode, then isCanSend. After sending, the fields are cleared and the panel
            // drops to BOTTOM so the list can be seen.
            tvCompose.setOnClickListener {
                TDAnalyticsManager.trackUIClick("邮件编写器-确认点击")
                Report.reportEvent("Email_CK")
                if (!isCanClickable) {
                    return@setOnClickListener
                }
                if (etEmalContent.text.toString().isNullOrEmpty()) {
                    return@setOnClickListener
                }
                if (writeType != 0 && etEmalReplyContent.text.toString().isNullOrEmpty()) {
                    return@setOnClickListener
                }
                if (!isCanSend()) {
                    return@setOnClickListener
                }
                if (writeType == 0) {
                    commitEmail(etEmalContent.text.toString())
                    etEmalContent.setText("")
                    dragLayout.setState(State.BOTTOM)
                } else {
                    commitEmail(etEmalContent.text.toString(), etEmalReplyContent.text.toString())
                    etEmalContent.setText("")
                    etEmalReplyContent.setText("")
                    dragLayout.setState(State.BOTTOM)
                }

            }
        }
        // The history is requested after the adapter is attached, so the observer's additions
        // reach the list.
        chatViewModel.refreshEmailHistoryList()

    }

    /**
     * Every switch clears both fields. Write mode hides the reply and paste views; reply mode
     * shows the reply view and checks the clipboard at once instead of waiting for the next poll.
     */
    private fun segmentClick(type: Int) {
        writeType = type
        if (type == 0) {
            emailBinding.apply {
                tvWritecontent.text = "Write mail content"
                etEmalContent.setText("")
                etEmalReplyContent.setText("")
                visible(mailLine)
                visible(llAction)
                gone(llReply)
                gone(rlPaste)
            }
        } else {
            emailBinding.apply {
                tvWritecontent.text = s.mailContent
                tvWriteReplay.text = s.mailYourreply
                etEmalContent.setText("")
                etEmalReplyContent.setText("")
                gone(mailLine)
                gone(llAction)
                visible(llReply)
                checkIsPasteContent()
            }
        }
    }

    /**
     * Polling runs only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        startClipboardPolling()
    }

    override fun onStop() {
        super.onStop()
        stopPolling()
    }
    private fun startClipboardPolling() {
        // The loop runs in the view lifecycle scope and checks once per second. stopPolling
        // cancels the stored job when the fragment stops or the view is destroyed.
        pollingJob = viewLifecycleOwner.lifecycleScope.launch {
            // The loop never ends by itself; it stops only when cancellation reaches it at delay.
            while (true) {
                checkIsPasteContent()
                delay(1000)
            }
        }
    }

    /**
     * Also stopping here ends a loop tied to a view that is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopPolling()
    }

    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }


    /**
     * In write mode this returns before launching anything. In reply mode the paste button shows
     * only when the clipboard has text and the content field is empty. Each check sets the click
     * listener again, replacing the previous one.
     */
    private fun checkIsPasteContent() {
        if (writeType == 0) return
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                emailBinding.apply {
                    if (ClipboardUtils.hasText(requireContext())) {
                        if (etEmalContent.text.isNullOrEmpty()) {
                            visible(rlPaste)
                            // Pasting fills the content field, hides the button and overwrites the
                            // clipboard through clipData, which also shows its toast.
                            rlPaste.setOnClickListener {
                                etEmalContent.setText(ClipboardUtils.getText(requireContext()) ?: "")
                                gone(rlPaste)
                                clipData("")
                            }
                        } else {
                            gone(rlPaste)
                        }
                    } else {
                        gone(rlPaste)
                    }
                }

            }
        }
    }

    /**
     * The picked language is stored in actionItem and shown in tvLangguage, so the next write
     * request uses it.
     */
    private fun chooseLanguage() {
        ChooseLanguageDialog(requireContext()).open("", "") {
            actionItem = it
            emailBinding.tvLangguage.text = it
        }
    }

}
