/*
 * An abstract input method service that hosts a keyword wheel, through KeyBoardViewWrapper, next
 * to a keyboard that a subclass supplies, and rewrites the focused field's text with
 * RephraseViewModel. onCreateInputView inflates the frame, lets the subclass add its views, builds
 * the wrapper and binds its callbacks; onWindowShown then picks the AI or the normal panel from
 * Preferences. A generate request reads the field and the selection through the stored
 * InputConnection in getCurrentText, checks preconditions in generateValue, then calls aiGenerate,
 * whose status callback updates both the wrapper and the subclass's changeUI. A successful result
 * either replaces the saved selection in one batch edit or clears the field and types the result
 * one character at a time on a main-looper Handler.
 */
package com.solnevik.keyboard.latin

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.solnevik.base.AFReport
import com.solnevik.base.Report
import com.solnevik.core.utils.ApplicationScopeViewModelProvider
import com.solnevik.core.utils.NetworkUtils
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.systemServiceOrNull
import com.solnevik.core.utils.ext.toast
import com.solnevik.core.utils.ext.visible
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.latin.news.KingKeyboard
import com.solnevik.keyboard.latin.vm.RephraseViewModel
import com.solnevik.keyboard.page.keywords.KeyWordsActivity
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.keyboard.util.AndroidVersion
import com.solnevik.keyboard.util.RLog
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import com.solnevik.rephrase.R
import java.lang.ref.WeakReference

/**
 * Top-level helper that reads the preference; it decides which event names are used and which UI
 * path generateValue takes.
 */
fun isNormalKeyBoard(): Boolean {
    return Preferences.isNormalKeyBoard
}


/**
 * Holds the running service without keeping it alive; it is set in onCreate and cleared in
 * onDestroy.
 */
private var reImeServiceReference = WeakReference<RephraseIME?>(null)

abstract class RephraseIME : InputMethodService(),
    KeyboardView.OnKeyboardActionListener {
    private var kv: KeyboardView? = null
    private var keyboard: Keyboard? = null
    private var mCurrentInputConnection: InputConnection? = null

    var mViewModel: RephraseViewModel? = null
    private var keyBoardViewWrapper: KeyBoardViewWrapper? = null
    // Index of the next character commitTextWithDelay will type; commitText resets it to 0 before
    // each commit.
    private var currentCharIndex = 0
    private var selectPosition = 0
    // Field text captured by getCurrentText. On success it is copied to tempValue, which the
    // cancel callback types back.
    private var initialValue = ""
    var tempValue = ""
    private var selectValue = ""
    // A value of -1 means no selection was captured; the replace path of commitText acts only when
    // both cursors are set.
    private var selectCursorStart = -1
    private var selectCursorEnd = -1
    private var generatedValue = ""

    // Maximum length in characters of the text sent for generation.
    private val maxConvertSize = 4000

    var kingKeyBoard: KingKeyboard? = null
    var llKeyBoardLoading: View? = null
    var lottieViewKeyBoard: LottieAnimationView? = null
    var ivTranslateCancel: View? = null
    var llEmoji: LinearLayout? = null
    var llKeyBoardView: ViewGroup? = null

    var llAI: View? = null
    private var ivShowTranslateView: View? = null

    // Set to true by refreshTranslateList and to false on hide; onWindowShown picks a panel only
    // while it is false.
    private var isKeyBoardShow = false
    private var isPageSlideReport = false

    // Starts as true, so the first show records the start event; onWindowHidden sets it back to
    // true.
    var isWindowHidden = true
    private var deleteTask: Runnable? = null
    private var isDeleting = false
    // Delay in ms between deletion steps; COMMIT_INTERVAL is the delay in ms between typed
    // characters.
    private val DELETE_INTERVAL = 10L
    private val COMMIT_INTERVAL = 50L
    var inputMethodType: RephraseViewModel.INPUTMETHODTYPE = RephraseViewModel.INPUTMETHODTYPE.NORMAL
    // Every deletion and typing step is posted here, so they run one after another on the main
    // thread.
    private val inputHandler = Handler(Looper.getMainLooper())
    override fun onCreate() {
        super.onCreate()
        RLog.log("onCreate")
        reImeServiceReference = WeakReference(this)
        // The ViewModel comes from ApplicationScopeViewModelProvider instead of being created per
        // service instance.
        mViewModel = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(RephraseViewModel::class.java)
    }

    override fun onCreateInputView(): View {
        val mainKeyboardFrame = layoutInflater.inflate(R.layout.main_keyboard_frame, null)
        llKeyBoardView = mainKeyboardFrame.findViewById(R.id.llKeyBoardView)
        ivShowTranslateView = mainKeyboardFrame.findViewById(R.id.ivShowTranslateView)
        val ivBoardShowTranslateView = mainKeyboardFrame.findViewById<View>(R.id.ivBoardShowTranslateView)
        ivTranslateCancel = mainKeyboardFrame.findViewById(R.id.ivTranslateCancel)
        llKeyBoardLoading = mainKeyboardFrame.findViewById(R.id.llKeyBoardLoading)
        lottieViewKeyBoard = mainKeyboardFrame.findViewById(R.id.lottieViewKeyBoard)
        // The subclass hook runs before llAI and llEmoji are looked up, so those fields still hold
        // their earlier values (null on first creation) while initChildView runs.
        initChildView(mainKeyboardFrame)
        llAI = mainKeyboardFrame.findViewById(R.id.llAI)
        llEmoji = mainKeyboardFrame.findViewById(R.id.llEmoji)
        // Moves from the wheel panel to the keyboard panel and lets the subclass show its
        // keyboard.
        ivShowTranslateView?.setOnClickListener {
            Report.reportEvent("Keyboard_Switch_CK")
            AFReport.reportEvent("Keyboard_Switch_CK")
            llAI?.gone()
            llEmoji?.gone()
            llKeyBoardView?.visible()
            switchToNormal()
        }
        ivBoardShowTranslateView.setOnClickListener {
            switchToAI()
            Report.reportEvent("Keyboard_List_CK")
            TDAnalyticsManager.trackUILaunch("输入法页面-关键词列表页展示")
            TDAnalyticsManager.trackUIClick("输入法页面-关键词列表展开点击")
        }
        ivTranslateCancel?.setOnClickListener {
            cancelClick()
        }
        // The wrapper must exist before bindListener, because bindListener sets the wrapper's
        // callbacks.
        keyBoardViewWrapper = KeyBoardViewWrapper(mainKeyboardFrame, baseContext)
        // Colors the navigation bar and picks the system UI flag from the night-mode bits. Any
        // exception here is only printed, so the view is still returned.
        try {
            window.window?.navigationBarColor = ContextCompat.getColor(this, R.color.kb_bg)
            val decorView = window.window?.decorView
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                else -> {
                    decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Wires the wrapper callbacks and resets it to the NORMAL state.
        bindListener()
        RLog.log("onCreateInputView")
        return mainKeyboardFrame
    }

    // Reloads the keyword list every time the AI panel is shown, then hides the other two panels.
    fun switchToAI() {
        refreshTranslateList()
        llAI?.visible()
        llKeyBoardView?.gone()
        llEmoji?.gone()
    }

    fun showKeyBoardLoading() {
        llKeyBoardLoading?.visible()
        lottieViewKeyBoard?.playAnimation()
    }

    fun hideKeyBoardLoading() {
        llKeyBoardLoading?.gone()
        lottieViewKeyBoard?.playAnimation()
    }

    abstract fun initChildView(mainKeyboardFrame: View)
    // Stores the connection that getCurrentText, commitText and the send key use. The deletion and
    // typing steps read currentInputConnection directly instead.
    override fun onStartInput(info: EditorInfo?, restarting: Boolean) {
        super.onStartInput(info, restarting)
        RLog.log("onStartInput")
        mCurrentInputConnection = currentInputConnection
    }

    override fun onUpdateSelection(
        oldSelectionStart: Int,
        oldSelectionEnd: Int,
        newSelectionStart: Int,
        newSelectionEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        super.onUpdateSelection(
            oldSelectionStart,
            oldSelectionEnd,
            newSelectionStart,
            newSelectionEnd,
            candidatesStart,
            candidatesEnd
        )
        // Reads at most 100 characters before the cursor. An empty result calls keyBoardIsEmpty,
        // so a cursor at the start of a non-empty field also counts as empty.
        val keyBoardText = currentInputConnection?.getTextBeforeCursor(100, 0)?.toString() ?: ""
        if (keyBoardText.isEmpty()) {
            keyBoardIsEmpty()
        }
    }

    abstract fun keyBoardIsEmpty()

    /**
     * 读取输入框内容及选中文本，然后发起生成
     */
    fun getCurrentText(keywords: String? = null, isNormalKeyBoard: Boolean? = false) {
        // Without a stored connection, nothing is read and no generation starts.
        if (mCurrentInputConnection == null) {
            RLog.log("getCurrentText inputConnection is null")
            return
        }
        try {
            val req = ExtractedTextRequest()
            // These are hints to the editor, which may return more or less than 10 lines or 100
            // characters.
            req.hintMaxLines = 10
            req.hintMaxChars = 100
            val textValue = mCurrentInputConnection?.getExtractedText(req, 2)
            // The selection of an earlier call is dropped; selectValue and the two cursors are set
            // again only when a non-empty selection is read now.
            initialValue = textValue?.text?.toString() ?: ""
            selectValue = ""
            val selectText = mCurrentInputConnection?.getSelectedText(0)
            // A selection counts only when the extracted text exists and the selected text is
            // non-empty; the cursors come from the extracted text.
            if (textValue != null && selectText != null && selectText.isNotEmpty()) {
                selectValue = selectText.toString()
                selectCursorStart = textValue.selectionStart
                selectCursorEnd = textValue.selectionEnd
                RLog.log("onUpdateSelectionStar: $selectCursorStart")
                RLog.log("onUpdateSelectionEnd: $selectCursorEnd")
                RLog.log("getCurrentText $initialValue")
                RLog.log("getCurrentText selectText: $selectText")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even after an exception, using whatever values were set before it.
        generateValue(keywords, isNormalKeyBoard)
    }

    // Returns the field text with line breaks removed, or "" without a connection. The deletion
    // loop uses it as its stop test, so a field holding only "\n\n" counts as empty.
    fun inputTextValue(): String {
        if (mCurrentInputConnection == null) {
            RLog.log("getCurrentText textValue is null")
            return ""
        }
        val req = ExtractedTextRequest()
        req.hintMaxLines = 10
        req.hintMaxChars = 100
        val textValue = mCurrentInputConnection?.getExtractedText(req, 2)
        return (textValue?.text?.toString() ?: "").replace("\n", "")
    }

    override fun onWindowShown() {
        super.onWindowShown()
        RLog.log("onWindowShown")

        // The start event is recorded once per show after a hide, not on every onWindowShown call.
        if (isWindowHidden) {
            if (isNormalKeyBoard()) {
                Report.reportEvent("Keyboard_Start", "title" to "列表可用")
            } else {
                Report.reportEvent("Keyboard_old_Start", "title" to "列表可用")
            }
            AFReport.reportEvent("Keyboard_Start")
            TDAnalyticsManager.trackUILaunch("输入法页面-启动上报")
            isWindowHidden = false
        }
        if (!isKeyBoardShow) {
            if (Preferences.isNormalKeyBoard) {
                switchToNormal()
            } else {
                switchToAI()
            }
        }
    }

    abstract fun switchToNormal()

    // Marks the panel as shown and shows the switch icon only in normal mode. It reloads the wheel
    // and re-enables the one-time swipe report.
    fun refreshTranslateList() {
        isKeyBoardShow = true
        ivShowTranslateView?.visibility = if (Preferences.isNormalKeyBoard) View.VISIBLE else View.GONE
        keyBoardViewWrapper?.updateUI()
        keyBoardViewWrapper?.isCanPageSlideReport = true
    }

    // Resets the show flags and the one-time tracking flags, and drops kingKeyBoard, so the next
    // show starts fresh.
    override fun onWindowHidden() {
        super.onWindowHidden()
        isWindowHidden = true
        isKeyBoardShow = false
        kingKeyBoard = null
        initTrackStatus()
        RLog.log("onWindowHidden")
    }

    override fun onBindInput() {
        super.onBindInput()
        RLog.log("onBindInput")
    }

    override fun onUnbindInput() {
        super.onUnbindInput()
        RLog.log("onUnbindInput")
    }

    override fun onFinishInput() {
        super.onFinishInput()
        RLog.log("onFinishInput")
    }


    // Clears the static reference and removes any pending deletion step.
    override fun onDestroy() {
        super.onDestroy()
        RLog.log("onDestroy")
        reImeServiceReference = WeakReference(null)
        stopDeletingCharacters()
    }

    // Sends a down and an up Enter event as one key press; it does nothing without a connection.
    private fun sendButtonClick(ic: InputConnection?) {
        if (ic == null) return
        val keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        val keyEventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)
        ic.sendKeyEvent(keyEvent)
        ic.sendKeyEvent(keyEventUp)
    }

    private fun bindListener() {
        // The last row opens the keyword page with "-1". Any other row starts generation with the
        // default arguments: no keywords and the wrapper UI path.
        keyBoardViewWrapper?.generateClick = {
            if (it) {
                launchSettings("-1")
            } else {
                getCurrentText()
            }
        }
        // Restores the text saved on success through the non-replace path: the field is cleared,
        // tempValue is typed back, and then the wrapper returns to NORMAL.
        keyBoardViewWrapper?.cancelClick = { index, word ->
            commitText(tempValue)
            resetNormalStatus()
        }
        keyBoardViewWrapper?.sendClick = { index, word ->
            sendButtonClick(mCurrentInputConnection)
        }
        keyBoardViewWrapper?.hideKeyBoard = { index ->
            hideSoftKeyboard()
        }
        keyBoardViewWrapper?.moreKeyBoardListener = { index, word ->
            showInputMethodPicker()
        }
        keyBoardViewWrapper?.preKeyBoardListener = { index, word ->
            switchToPrevInputMethod()
        }
        keyBoardViewWrapper?.keyBoardItemEdit = {
            launchSettings(it)
        }
        // Moving the wheel to a different row returns the wrapper to NORMAL, which hides cancel
        // and send for the earlier result.
        keyBoardViewWrapper?.wheelSelectListener = {
            if (it != selectPosition) {
                keyBoardViewWrapper?.changeUIStatus(
                    RephraseViewModel.RephraseStatus.NORMAL,
                    null
                )
            }
            selectPosition = it
        }
        resetNormalStatus()
    }

    // Clears the captured text and the selection, but leaves tempValue, so a later cancel can
    // still restore it.
    fun resetNormalStatus() {
        initialValue = ""
        selectValue = ""
        selectCursorStart = -1
        selectCursorEnd = -1
        keyBoardViewWrapper?.changeUIStatus(
            RephraseViewModel.RephraseStatus.NORMAL,
            null
        )
    }

    // Hides the input method before starting KeyWordsActivity. The activity is started from a
    // service context, which needs FLAG_ACTIVITY_NEW_TASK.
    fun launchSettings(value: String, isOldKeyBoard: Boolean? = true) {
        if (isNormalKeyBoard()) {
            Report.reportEvent("Keyboard_Add_CK")
        } else {
            Report.reportEvent("Keyboard_old_Add_CK")
        }
        TDAnalyticsManager.trackUILaunch("APP-关键词列表页展示", "APP-输入法")
        requestHideSelf(0)
        val intent = Intent(this, KeyWordsActivity::class.java)
        intent.putExtra("word", value)
        intent.putExtra(KeyWordsActivity.ACTION_FROM, "输入法")
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        startActivity(intent)
    }

    private fun launchVip() {
        requestHideSelf(0)
        val intent = Intent(this, VipActivity::class.java)
        intent.putExtra("from", "输入法")
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        startActivity(intent)
    }

    abstract fun cancelClick()

    abstract fun changeUI(status: RephraseViewModel.RephraseStatus, tip: Pair<String, String>? = null)
    // isReplace must not be null, because of the !! below. currentCharIndex is reset first so that
    // typing starts at character 0.
    fun commitText(value: CharSequence, isReplace: Boolean? = false) {
        currentCharIndex = 0
        if (mCurrentInputConnection == null) return
        if (isReplace!!) {
            // When either cursor is -1, nothing is committed and the keyboard loading view stays
            // as it is.
            if (selectCursorStart != -1 && selectCursorEnd != -1) {
                mCurrentInputConnection?.beginBatchEdit()
                mCurrentInputConnection?.setSelection(selectCursorStart, selectCursorEnd)
                mCurrentInputConnection?.commitText(value, 1)
                mCurrentInputConnection?.endBatchEdit()
                hideKeyBoardLoading()
            }
        } else {
            // Without a selection to replace, the field is cleared first, one character on each
            // side of the cursor every 10 ms, and only then is the new text typed. Clearing 200
            // characters before the cursor takes about 2 s.
            isDeleting = true
            startDeletingCharacters {
                isDeleting = false
                stopDeletingCharacters()
                val characters = value.toString().toCharArray()
                commitTextWithDelay(characters)
            }
        }
    }

    // Each step deletes one character on each side of the cursor, re-reads the field and repeats
    // after DELETE_INTERVAL until the field is empty, then runs the callback. For "ab|cd", step
    // one leaves "a|d" and step two leaves "", so the callback runs.
    private fun startDeletingCharacters(delete: () -> Unit) {
        deleteTask = object : Runnable {
            override fun run() {
                currentInputConnection?.deleteSurroundingText(1, 1)
                val str = inputTextValue()
                if (str.isNotEmpty()) {
                    inputHandler.postDelayed(this, DELETE_INTERVAL)
                } else {
                    delete.invoke()
                }
            }
        }
        deleteTask?.let { inputHandler.post(it) }
    }

    // Removes a pending step and forgets the task. The completion callback calls it to end the
    // loop.
    private fun stopDeletingCharacters() {
        deleteTask?.let {
            inputHandler.removeCallbacks(it)
            deleteTask = null
        }
    }

    // 逐个提交字符的方法，每隔 50 毫秒提交一个字符
    private fun commitTextWithDelay(content: CharArray) {
        try {
            if (currentCharIndex < content.size) {
                inputHandler.postDelayed({
                    currentInputConnection?.commitText(content[currentCharIndex].toString(), 1)
                    currentCharIndex++
                    commitTextWithDelay(content) // 递归调用以提交下一个字符
                }, COMMIT_INTERVAL) // 50 毫秒后提交下一个字符
            } else {
                hideKeyBoardLoading()
            }
        } catch (e: Exception) {
            currentInputConnection?.commitText(content.toString(), 1)
        }
    }

    // Commits the emoji at once, without the deletion and delayed typing of commitText.
    fun commitEmoji(content: String) {
        currentInputConnection?.commitText(content, 1)
    }

    private fun generateValue(keywords: String? = null, isNormalKeyBoard: Boolean? = false) {
        // Selected text takes priority over the whole field. Checks run in a fixed order: network,
        // empty text, length over maxConvertSize, then the isCanGpt flag. The first failure shows
        // its tip and returns without a request.
        val currentText = if (selectValue.isEmpty()) initialValue else selectValue
        // In normal mode, only the subclass's changeUI gets the failure, and no reset is
        // scheduled. In wrapper mode, FAIL is shown and the wrapper returns to NORMAL after 1 s
        // through llLoading's handler.
        if (!NetworkUtils.isConnected) {
            if (isNormalKeyBoard!!) {
                changeUI(
                    RephraseViewModel.RephraseStatus.FAIL,
                    mViewModel?.getErrorTip(RephraseViewModel.RephraseStatus.NETWORKERROR)
                )
            } else {
                keyBoardViewWrapper?.changeUIStatus(
                    RephraseViewModel.RephraseStatus.FAIL,
                    mViewModel?.getErrorTip(RephraseViewModel.RephraseStatus.NETWORKERROR)
                )
                keyBoardViewWrapper?.llLoading?.postDelayed({
                    resetNormalStatus()
                }, 1000)
            }
            return
        }
        if (currentText.isEmpty()) {
            if (isNormalKeyBoard!!) {
                changeUI(
                    RephraseViewModel.RephraseStatus.FAIL,
                    mViewModel?.getErrorTip(RephraseViewModel.RephraseStatus.NOTCONTENT)
                )
            } else {
                keyBoardViewWrapper?.changeUIStatus(
                    RephraseViewModel.RephraseStatus.FAIL,
                    mViewModel?.getErrorTip(RephraseViewModel.RephraseStatus.NOTCONTENT)
                )
                keyBoardViewWrapper?.llLoading?.postDelayed({
                    resetNormalStatus()
                }, 1000)
            }
            return
        }
        if (currentText.length > maxConvertSize) {
            if (isNormalKeyBoard!!) {
                changeUI(
                    RephraseViewModel.RephraseStatus.FAIL,
                    mViewModel?.getErrorTip(RephraseViewModel.RephraseStatus.MAXLARGER)
                )
            } else {
                keyBoardViewWrapper?.changeUIStatus(
                    RephraseViewModel.RephraseStatus.FAIL,
                    mViewModel?.getErrorTip(RephraseViewModel.RephraseStatus.MAXLARGER)
                )
                keyBoardViewWrapper?.llLoading?.postDelayed({
                    resetNormalStatus()
                }, 1000)
            }
            return
        }

        // In wrapper mode this branch waits 1 s, then returns the wrapper to NORMAL and opens
        // VipActivity instead of resetting.
        if (!Preferences.isCanGpt()) {
            if (isNormalKeyBoard!!) {
                changeUI(
                    RephraseViewModel.RephraseStatus.FAIL,
                    mViewModel?.getErrorTip(RephraseViewModel.RephraseStatus.NOTENOUGH)
                )
            } else {
                keyBoardViewWrapper?.changeUIStatus(
                    RephraseViewModel.RephraseStatus.FAIL,
                    mViewModel?.getErrorTip(RephraseViewModel.RephraseStatus.NOTENOUGH)
                )
                keyBoardViewWrapper?.llLoading?.postDelayed({
                    keyBoardViewWrapper?.changeUIStatus(
                        RephraseViewModel.RephraseStatus.NORMAL,
                        null
                    )
                    launchVip()
                }, 1000)
            }

            return
        }

        // Records the event with the wheel's current word as its title, whichever keyword is sent.
        if (isNormalKeyBoard()) {
            Report.reportEvent(
                "Keyboard_Generate_CK",
                "title" to keyBoardViewWrapper?.currentKeyWord
            )
        } else {
            Report.reportEvent(
                "Keyboard_old_Generate_CK",
                "title" to keyBoardViewWrapper?.currentKeyWord
            )
        }
        AFReport.reportEvent("Keyboard_Add_CK")
        // Explicit keywords win; null or empty keywords fall back to the wheel's current word.
        mViewModel?.aiGenerate(
            if (keywords.isNullOrEmpty()) keyBoardViewWrapper?.currentKeyWord else keywords,
            currentText
        ) { status, value, tip ->
            generatedValue = value ?: ""
            when (status) {
                RephraseViewModel.RephraseStatus.LOADING -> {
                    keyBoardViewWrapper?.changeUIStatus(RephraseViewModel.RephraseStatus.LOADING, tip)
                }

                RephraseViewModel.RephraseStatus.SUCCESS -> {
                    // Saves the original text before it is overwritten, so cancel can type it
                    // back. A captured selection picks the replace path, so only the selected text
                    // changes; otherwise the whole field is cleared and retyped.
                    tempValue = initialValue
                    if (isNormalKeyBoard!!) {
                        changeUI(RephraseViewModel.RephraseStatus.SUCCESS, tip)
                    }
                    keyBoardViewWrapper?.changeUIStatus(RephraseViewModel.RephraseStatus.SUCCESS, tip)
                    commitText(value ?: "", selectValue.isNotEmpty())
                }

                // Only the network error schedules a reset. NOTENOUGH, FAIL and POLICYWARING keep
                // the failure panel until the next wheel change or cancel.
                RephraseViewModel.RephraseStatus.NETWORKERROR -> {
                    if (isNormalKeyBoard!!) {
                        changeUI(RephraseViewModel.RephraseStatus.FAIL, tip)
                    }
                    keyBoardViewWrapper?.changeUIStatus(RephraseViewModel.RephraseStatus.FAIL, tip)
                    keyBoardViewWrapper?.llLoading?.postDelayed({
                        resetNormalStatus()
                    }, 1000)
                }

                RephraseViewModel.RephraseStatus.NOTENOUGH -> {
                    if (isNormalKeyBoard!!) {
                        changeUI(RephraseViewModel.RephraseStatus.FAIL, tip)
                    }
                    keyBoardViewWrapper?.changeUIStatus(RephraseViewModel.RephraseStatus.FAIL, tip)
                }

                RephraseViewModel.RephraseStatus.FAIL -> {
                    if (isNormalKeyBoard!!) {
                        changeUI(RephraseViewModel.RephraseStatus.FAIL, tip)
                    }
                    keyBoardViewWrapper?.changeUIStatus(RephraseViewModel.RephraseStatus.FAIL, tip)
                }

                // The subclass gets FAIL here, while the wrapper gets POLICYWARING, which it shows
                // with the same panel.
                RephraseViewModel.RephraseStatus.POLICYWARING -> {
                    if (isNormalKeyBoard!!) {
                        changeUI(RephraseViewModel.RephraseStatus.FAIL, tip)
                    }
                    keyBoardViewWrapper?.changeUIStatus(RephraseViewModel.RephraseStatus.POLICYWARING, tip)
                }

                else -> {
                    toast(value)
                }
            }
        }
    }

    // From API 28, requestHideSelf is used; older versions hide through InputMethodManager with
    // the binding's connection token.
    private fun hideUi() {
        if (AndroidVersion.API_28_P_9 <= Build.VERSION.SDK_INT) {
            requestHideSelf(0)
        } else {
            val imm: InputMethodManager? =
                this.systemServiceOrNull()
            imm?.hideSoftInputFromInputMethod(currentInputBinding.connectionToken, 0)
        }
    }

    private fun showInputMethodPicker() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showInputMethodPicker()
    }

    // From API 28, the service switches by itself; older versions use the window token, and a
    // missing window returns false. Any exception opens the system picker and returns false.
    private fun switchToPrevInputMethod(): Boolean {
        val imm: InputMethodManager? =
            this.systemServiceOrNull()
        try {
            return if (AndroidVersion.API_28_P_9 <= Build.VERSION.SDK_INT) {
                switchToPreviousInputMethod()
            } else {
                val window = this.window.window
                if (window == null) {
                    false
                } else {
                    imm?.switchToLastInputMethod(window.attributes.token) ?: false
                }
            }
        } catch (e: Exception) {
            RLog.log("Unable to switch to the previous IME")
            imm?.showInputMethodPicker()
        }
        return false
    }

    // Key callbacks from the KeyboardView listener are left empty, and onText only logs, so this
    // class handles no key input itself.
    override fun onPress(primaryCode: Int) {
    }

    override fun onRelease(primaryCode: Int) {
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
    }

    override fun onText(text: CharSequence?) {
        Log.e("keyboard", " ontext:$text")
    }

    override fun swipeLeft() {
    }

    override fun swipeRight() {
    }

    override fun swipeUp() {
    }

    override fun swipeDown() {
    }

    private fun hideSoftKeyboard() {
        hideUi()
    }

    // One-time tracking flags: each event is sent once per show, and initTrackStatus clears the
    // flags when the window is hidden.
    var isTrackItem = false
    var isTrackKeyBoardInClick = false

    var isTrackKeyBoardHorizontal = false
    fun trackHorizontalScroll() {
        if (isTrackKeyBoardHorizontal) {
            return
        }
        Report.reportEvent("Keyboard_PageSlide_CK")
        isTrackKeyBoardHorizontal = true
    }

    fun trackItemClick() {
        if (isTrackItem) {
            return
        }
        TDAnalyticsManager.trackUIClick("输入法页面-联想词点击")
        isTrackItem = true
    }

    fun trackKeyBoardClick() {
        if (isTrackKeyBoardInClick) {
            return
        }
        TDAnalyticsManager.trackUIClick("输入法页面-键盘内点击")
        isTrackKeyBoardInClick = true
    }

    fun initTrackStatus() {
        isTrackKeyBoardHorizontal = false
        isTrackItem = false
        isTrackKeyBoardInClick = false
    }
}
