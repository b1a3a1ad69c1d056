/*
 * Runs a soft keyboard input method that types through a KingKeyboard, shows word suggestions in a
 * horizontal row while typing, and switches between the keyboard, an emoji panel and an AI panel.
 * Typed text is committed at once and also kept in composingText. Each change searches the view
 * model's dictionary: matches fill the dictionary row, and no match brings back the keyword row
 * and empties the buffer. Picking a suggestion deletes the buffered characters before the cursor
 * and commits the whole word, so the buffer must match the text just typed; it is cleared on every
 * commit and at each input start. Until switchToNormal has run, the rows and adapters are null and
 * every call on them is skipped by its null check.
 */
package com.solnevik.keyboard.latin.news

import android.annotation.SuppressLint
import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aghajari.emojiview.AXEmojiManager
import com.aghajari.emojiview.AXEmojiTheme
import com.aghajari.emojiview.googleprovider.AXGoogleEmojiProvider
import com.aghajari.emojiview.view.AXSingleEmojiView
import com.solnevik.base.Report
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.visible
import com.solnevik.keyboard.latin.RephraseIME
import com.solnevik.keyboard.latin.emoji.LocalOnEmojiActions
import com.solnevik.keyboard.latin.isNormalKeyBoard
import com.solnevik.keyboard.latin.scro.LocalScrollListener
import com.solnevik.keyboard.latin.vm.RephraseViewModel
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import com.solnevik.rephrase.R

/**
 * The KingKeyboard listeners set in switchToNormal drive typing. The class's own KeyboardView
 * callbacks only commit raw text, play the key click sound, handle delete release and hide the
 * window on a downward swipe.
 */
class KLIME : RephraseIME(), android.inputmethodservice.KeyboardView.OnKeyboardActionListener {


    companion object {
        private const val DELETE_INTERVAL = 50L // 连续删除的间隔，单位毫秒
        private const val DOUBLE_TAP_TIMEOUT = 300L // Duration in milliseconds to consider a double tap
        private const val LONG_PRESS_DELAY = 500L // Duration in milliseconds to detect long press
    }

    /**
     * Holds the characters typed since the last commit or reset. Its length is how many characters
     * commit deletes before inserting a picked suggestion: with "he" buffered, choosing "hello"
     * deletes 2 characters and inserts 5.
     */
    private var composingText = StringBuilder()
    private var isLongPressDelete = false
    private val deleteHandler = Handler(Looper.getMainLooper())
    private var dictionaryAdapter: ChatListAdapter? = null
    private var keywordsAdapter: ChatListAdapter? = null

    /**
     * These are the backing lists for the adapters. switchToNormal makes new adapters over these
     * same lists, so entries survive a rebuild, and every change to a list needs a notify call on
     * its adapter.
     */
    private val dictionaryList = arrayListOf<ChatItem>()
    private val keywordsList = arrayListOf<ChatItem>()
    private var rvList: RecyclerView? = null
    private var rvListKeyWords: RecyclerView? = null

    //错误提示
    private var llHomeFail: View? = null

    private var tvHomeErrorType: TextView? = null

    override fun onCreate() {
        super.onCreate()

    }

    override fun initChildView(mainKeyboardFrame: View) {
        llHomeFail = mainKeyboardFrame.findViewById(R.id.llHomeFail)
        tvHomeErrorType = mainKeyboardFrame.findViewById(R.id.tvHomeErrorType)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun switchToNormal() {
        // Without the keyboard container there is nowhere to attach the rows or the keyboard, so
        // nothing is built.
        if (llKeyBoardView == null) return
        llKeyBoardView?.visible()
        llAI?.gone()
        llEmoji?.gone()
        rvList = llKeyBoardView?.findViewById(R.id.rvList)
        dictionaryAdapter = ChatListAdapter(dictionaryList)
        rvListKeyWords = llKeyBoardView?.findViewById(R.id.rvListKeyWords)

        rvList?.apply {
            layoutManager = context?.let {
                LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            }
            adapter = dictionaryAdapter
            // Both rows send taps to menuItemClick, which acts on the item's type, not on the row
            // it came from.
            dictionaryAdapter?.setOnClickCallback { pos, item, _ ->
                menuItemClick(item, pos)
            }

            // 添加滚动监听器，实现滑动埋点; it replaces the one an earlier call added
            clearOnScrollListeners()
            addOnScrollListener(LocalScrollListener { trackHorizontalScroll() })
        }

        rvListKeyWords?.apply {
            keywordsAdapter = ChatListAdapter(keywordsList)
            layoutManager = context?.let {
                LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            }
            adapter = keywordsAdapter
            keywordsAdapter?.setOnClickCallback { pos, item, _ ->
                menuItemClick(item, pos)
            }

            // 添加滚动监听器，实现滑动埋点; it replaces the one an earlier call added
            clearOnScrollListeners()
            addOnScrollListener(LocalScrollListener { trackHorizontalScroll() })
        }
        // Returns to the keyword row, which also empties the typing buffer and reloads the
        // keywords.
        showKeyWordView()
        // The keyboard and emoji panel are built only on the first call of each showing (hiding
        // drops kingKeyBoard). Later calls rebuild the suggestion lists and just show the keyboard.
        if (kingKeyBoard != null) {
            kingKeyBoard?.show()
            return
        }

        val etEmoji = llEmoji?.findViewById<EditText>(R.id.edit)
        //emoji表情
        initEmojiSetting()
        val emojiView = AXSingleEmojiView(baseContext)
        emojiView.setEditText(etEmoji)
        // 退格键返回普通键盘
        etEmoji?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                switchToNormal()
            }
            // Returning true marks every key on the emoji edit text as handled, so none reaches
            // the field; only delete has an effect.
            true
        }
        // Picked emoji go to commitEmoji, not into the buffer, so they never start a dictionary
        // search.
        emojiView.setOnEmojiActionsListener(LocalOnEmojiActions { commitEmoji(it) })
        // The panel of an earlier showing is replaced, not stacked.
        llEmoji?.removeView(llEmoji?.children?.firstOrNull { it is AXSingleEmojiView })
        llEmoji?.addView(emojiView)

        //keyboard
        kingKeyBoard = KingKeyboard(baseContext)
        //设置键盘点击区域
        kingKeyBoard?.initKeyboardView(llKeyBoardView!!, null, LayoutInflater.from(baseContext).inflate(R.layout.king_keyboard_container,null), R.id.kkeyboard)
        kingKeyBoard?.setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                performKey(primaryCode, keyCodes)
            }

            // Typed characters arrive here as text; they are committed, added to the buffer and
            // searched.
            override fun onText(text: CharSequence?) {
                trackKeyBoardClick()
                commitComposingText(text.toString())
            }

            override fun swipeLeft() {
            }

            override fun swipeRight() {
            }

            override fun swipeDown() {
            }

            override fun swipeUp() {
            }

            override fun onPress(primaryCode: Int) {
            }
            override fun onRelease(primaryCode: Int) {
            }

        })
        //回删
        kingKeyBoard?.setOnKeyDeleteListener(object : KingKeyboard.OnKeyListener {
            // Delete counts as a key click. It removes one code point and, if anything is
            // buffered, also trims the buffer and searches again.
            override fun onKey(editText: View?, primaryCode: Int) {
                trackKeyBoardClick()
                handleDelete()

            }
        })

        //空字符键
        kingKeyBoard?.setOnKeyExtraListener(object : KingKeyboard.OnExtraKeyListener {
            override fun onExtra(values: String?, type: Int) {
                // The space key commits nothing here. It clears the buffer and shows the keyword row.
                if(type == KingKeyboard.EXTRA_TYPE_SPACE){
                    spaceClickView()
                    return
                }
                trackKeyBoardClick()
                // Passing false keeps commit from deleting the buffered characters, but the buffer
                // is still cleared. A null value commits an empty string.
                commit(values ?: "", false)
            }

            override fun onKey(editText: View?, primaryCode: Int) {

            }
        })
        //切换emoji表情
        kingKeyBoard?.setOnKeyEmojiListener(object : KingKeyboard.OnExtraKeyListener {
            override fun onKey(editText: View?, primaryCode: Int) {
                trackKeyBoardClick()
                switchEmojiView()
            }

            override fun onExtra(values: String?, type: Int) {

            }
        })
        kingKeyBoard?.show()
    }

    /**
     * Installs the Google emoji provider and sets a theme with no footer and with the backspace
     * category enabled. switchToNormal calls this each time it builds a new emoji panel. A null
     * baseContext skips all of it.
     */
    private fun initEmojiSetting() {
        // 确保 baseContext 是有效的
        baseContext?.let { context ->
            // 安装 Emoji 提供程序
            val emojiProvider = AXGoogleEmojiProvider(context)
            AXEmojiManager.install(context, emojiProvider)

            // 配置 Emoji 主题
            val emojiViewTheme = AXEmojiTheme().apply {
                setFooterEnabled(false) // 禁用底部
            }
            AXEmojiManager.setBackspaceCategoryEnabled(true)
            // 设置 Emoji 视图主题
            AXEmojiManager.setEmojiViewTheme(emojiViewTheme)
        }
    }

    /**
     * Returns to the keyword row, which clears the buffer and reloads the keywords.
     */
    override fun keyBoardIsEmpty() {
        showKeyWordView()
    }

    private fun spaceClickView() {
        showNormalKeyWordsView()
    }

    private fun switchEmojiView() {
        llKeyBoardView?.gone()
        llAI?.gone()
        llEmoji?.visible()

    }

    /**
     * position matters only for keyword items, where it is used to find the last entry.
     */
    private fun menuItemClick(bean: ChatItem, position: Int) {
        //命中字典
        when (bean.localItemType) {
            // A dictionary entry. The word's ordering is updated before it replaces the
            // typed word.
            ChatListAdapter.ITEM_DICTIONARY -> {
                trackItemClick()
                Report.reportEvent("Keyboard_Associative_CK")

                // A dictionary item with no entry is still reported as a click but changes
                // nothing.
                bean.direcnaryItem?.let {
                    //插入词的排序关系
                    mViewModel?.updateWord(it)
                    commit(it.name)
                    showKeyWordView()
                }
            }

            ChatListAdapter.ITEM_KB_TRANSLATE -> {
                // The last keyword entry works as the add button: with 5 keywords, position 4
                // opens settings instead of sending a keyword. The report name depends on
                // isNormalKeyBoard.
                if (keywordsList.size > 0 && position == keywordsList.size - 1) {
                    launchSettings("-1", false)
                    if (isNormalKeyBoard()) {
                        Report.reportEvent("Keyboard_Add_CK")
                    } else {
                        Report.reportEvent("Keyboard_old_Add_CK")
                    }
                    return
                }
                // Any other keyword shows the loading state and passes its content to
                // getCurrentText with true.
                showKeyBoardLoading()
                TDAnalyticsManager.trackUIClick("输入法页面-关键词点击")
                Report.reportEvent("Keyboard_Key_CK", "title" to bean.content)
                getCurrentText(bean.content, true)
            }
        }
    }

    override fun cancelClick() {
        // Commits tempValue, resets the normal state and shows the NORMAL layout, then reports
        // under the event name for the current keyboard style.
        commitText(tempValue)
        resetNormalStatus()
        changeUI(RephraseViewModel.RephraseStatus.NORMAL, null)
        if (isNormalKeyBoard()) {
            Report.reportEvent("Keyboard_Undo_CK")
        } else {
            Report.reportEvent("Keyboard_old_Undo_CK")
        }

    }

    //发送行为埋点
    fun enterTrack() {
        Report.reportEvent("Keyboard_Send_CK")
    }

    /**
     * Sets which of the dictionary row, error banner and cancel icon are shown for a rephrase
     * status. Statuses not listed leave the views as they are.
     */
    override fun changeUI(mStatus: RephraseViewModel.RephraseStatus, tip: Pair<String, String>?) {
        when (mStatus) {
            RephraseViewModel.RephraseStatus.NORMAL -> {
                //显示字典列表
                rvList?.visible()
                llHomeFail?.gone()
                ivTranslateCancel?.gone()
            }

            RephraseViewModel.RephraseStatus.SUCCESS,
            RephraseViewModel.RephraseStatus.NORMALSUCCESS,
                -> {
                // On success the dictionary row stays visible and the cancel icon is also shown.
                rvList?.visible()
                llHomeFail?.gone()
                ivTranslateCancel?.visible()

            }
            //请求报错，显示错误类型

            RephraseViewModel.RephraseStatus.FAIL,
            RephraseViewModel.RephraseStatus.POLICYWARING,
                -> {

                // On failure, loading ends, the banner shows tip.first (blank when tip is null)
                // and both rows are hidden. After 1000 ms the keyword row comes back and the
                // banner hides, but the dictionary row stays hidden.
                hideKeyBoardLoading()
                llHomeFail?.visible()
                rvList?.gone()
                rvListKeyWords?.gone()
                ivTranslateCancel?.gone()
                tvHomeErrorType?.text = tip?.first
                llHomeFail?.postDelayed({
                    rvListKeyWords?.visible()
                    llHomeFail?.gone()
                }, 1000)

            }

            else -> {}
        }

    }

    fun changeUITranslateMenu() {
        // Sets the menu type, then rebuilds the keyword row from the view model. An empty result
        // returns early and keeps the old entries. The keywords are parsed twice: once for the
        // test and once for the copy.
        inputMethodType=RephraseViewModel.INPUTMETHODTYPE.REPHRASE_MEMU
        if (mViewModel?.keyWordsParseToChatItem()?.isEmpty() == true) return
        keywordsList.clear()
        val mFavouriteList = mViewModel?.keyWordsParseToChatItem()
        keywordsList.addAll(mFavouriteList!!)
        keywordsAdapter?.notifyDataSetChanged()
    }

    fun searchWord(word: String) {
        // Empty input returns before any search, so deleting the last buffered character leaves
        // the current row as it is.
        if (word.isEmpty()) return
        mViewModel?.searchDictionary(word) {
            // Old suggestions are cleared before new ones are added, so results from successive
            // keystrokes don't pile up.
            if (dictionaryList.size > 0) {
                dictionaryList.clear()
                dictionaryAdapter?.notifyDataSetChanged()
            }
            if (it != null && it.size > 0) {
                showActionWordView()
                dictionaryAdapter?.addAll(it)
            } else {
                // No match returns to keywords and, through showKeyWordView, empties the buffer.
                // For example, typing "q" after a matching "h" leaves nothing buffered, so a later
                // suggestion won't delete "hq".
                rvList?.gone()
                rvListKeyWords?.visible()
                showKeyWordView()

            }
        }
    }

    //展示动作词
    private fun showActionWordView() {

        rvList?.visible()
        rvListKeyWords?.gone()
    }

    //异步结果出来为空，或者字典没查询出来 展示关键词
    private fun showKeyWordView() {
        showNormalKeyWordsView()

    }

    /**
     * This is the shared reset path for space, empty results and committed suggestions: keywords
     * replace suggestions, the buffer is emptied and the keywords are reloaded.
     */
    fun showNormalKeyWordsView() {
        rvList?.gone()
        rvListKeyWords?.visible()
        clearComposingText()
        changeUITranslateMenu()
    }

    private fun performKey(primaryCode: Int, keyCodes: IntArray?) {
        // Only the Enter key is handled, as an Enter key event. Every other code is ignored.
        if (primaryCode == KingKeyboard.KEYCODE_ENTER) {
            EventUtils.sendEnterKeyEvent(currentInputConnection)
            return
        }
    }

    override fun onStartInputView(info: EditorInfo, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // 清空输入视图中的缓存
        clearComposingText()
        kingKeyBoard?.show()
    }

    override fun onKey(keyChar: Int, keyCodes: IntArray?) {
        currentInputConnection
    }

    fun clearComposingText() {
        composingText.clear()
        dictionaryList.clear()
        dictionaryAdapter?.notifyDataSetChanged()
    }

    /**
     * One code point is deleted either way. When the buffer has text, its last character is
     * removed and the shorter word is searched first.
     */
    private fun handleDelete() {
        val inputConnection = currentInputConnection ?: return
        if (!composingText.isEmpty()) {
            composingText.deleteCharAt(composingText.length - 1)
            searchWord(composingText.toString())
            inputConnection.deleteSurroundingTextInCodePoints(1, 0)
        } else {
            inputConnection.deleteSurroundingTextInCodePoints(1, 0)
        }
    }

    private fun commitComposingText(keyChar: String) {
        val inputConnection = currentInputConnection ?: return
        // Text is committed at once rather than set as composing text; the buffer only records it
        // so that a picked suggestion can replace it later.
        inputConnection.commitText(keyChar, 1)
        composingText.append(keyChar)
        searchWord(composingText.toString())
    }

    /**
     * With isDictionaryClick, the buffered characters before the cursor are deleted first. The
     * text is then inserted with the cursor placed after it, and the buffer and suggestions are
     * cleared in both cases.
     */
    private fun commit(text: String, isDictionaryClick: Boolean = true) {
        val inputConnection = currentInputConnection ?: return
        if (isDictionaryClick) {
            inputConnection.deleteSurroundingText(composingText.length, 0)
        }
        inputConnection.commitText(text, 1)
        clearComposingText()
    }


    private fun handleShift() {

    }

    override fun onPress(keyCode: Int) {

        // Every key except delete plays the standard key click.
        if (keyCode != Keyboard.KEYCODE_DELETE) {
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(
                AudioManager.FX_KEYPRESS_STANDARD
            )
        }
    }

    override fun onRelease(keyCode: Int) {
        // Releasing delete clears the long-press flag and drops every pending post on
        // deleteHandler, so nothing queued there runs after release.
        if (keyCode == Keyboard.KEYCODE_DELETE) {
            isLongPressDelete = false // 清除长按删除标记
            deleteHandler.removeCallbacksAndMessages(null)
        }
    }


    /**
     * Raw text from this listener is committed without touching the buffer or the search. Null
     * text or no connection does nothing.
     */
    override fun onText(text: CharSequence?) {
        val inputConnection = currentInputConnection
        if (inputConnection != null && text != null) {
            inputConnection.commitText(text, 1)
        }
    }

    override fun swipeLeft() {

    }

    override fun swipeRight() {

    }

    override fun swipeDown() {
        // A downward swipe hides the input window.
        hideWindow()
    }

    override fun swipeUp() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Remove any pending callbacks to avoid memory leaks
        deleteHandler.removeCallbacksAndMessages(null)
    }


}
