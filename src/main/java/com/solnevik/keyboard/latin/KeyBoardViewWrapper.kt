/*
 * Binds the views of one inflated keyboard layout: a keyword wheel, a generate button and the
 * normal, loading and failure panels. Taps are forwarded to the callback properties, which the
 * owning service sets after construction. The constructor looks up every view and wires the
 * listeners, then calls updateUI, which loads the keyword list from HomeKeyWordsManager into a
 * fresh wheel adapter. Wheel selections update lastCheckPosition and isLastItem, which
 * currentKeyWord and the generate callback read. The owner drives the visible panel through
 * changeUIStatus with a RephraseStatus and an optional pair of tip texts.
 */
package com.solnevik.keyboard.latin

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.solnevik.base.AFReport
import com.solnevik.base.Report
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.visible
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.latin.vm.RephraseViewModel
import com.solnevik.keyboard.manager.HomeKeyWordsManager
import com.solnevik.keyboard.util.RLog
import com.solnevik.keyboard.views.custom.CustomWheelAdapter
import com.solnevik.keyboard.views.custom.CustomWheelPickerView
import com.solnevik.rephrase.R

import sh.tyy.wheelpicker.core.BaseWheelPickerView

class KeyBoardViewWrapper {
    private lateinit var wheelView: CustomWheelPickerView
    private var tvGenerate: TextView? = null
    private var ivCancle: ImageView? = null
    private var ivReturn: ImageView? = null
    private var llCancel: LinearLayout? = null
    private var llReturn: View? = null
    var loadingView: LottieAnimationView? = null
    var llFail: ConstraintLayout? = null
    var llLoading: RelativeLayout? = null
    var llNormal: LinearLayout? = null
    private var tvErrorType: TextView? = null
    private var tvErrorTip: TextView? = null


    /**
     * Last position the wheel listener received. It starts at 0 and is not reset by updateUI, so
     * currentKeyWord bounds-checks it against the reloaded list.
     */
    private var lastCheckPosition = 0
    /**
     * True while the selected row is the final list entry; it is passed to generateClick and turns
     * the button label into the add text.
     */
    private var isLastItem = false
    var view: View

    var context: Context
    var list = listOf<String>()
    /**
     * Callbacks set by the owner after construction; each call site skips a callback that is still
     * null.
     */
    var wheelSelectListener: ((Int) -> Unit)? = null
    var generateClick: ((Boolean) -> Unit)? = null
    var hideKeyBoard: ((Int) -> Unit)? = null
    var cancelClick: ((index: Int, word: String) -> Unit)? = null
    var sendClick: ((index: Int, word: String) -> Unit)? = null
    var preKeyBoardListener: ((index: Int, word: String) -> Unit)? = null
    var moreKeyBoardListener: ((index: Int, word: String) -> Unit)? = null
    var keyBoardItemEdit: ((String) -> Unit)? = null

    var isCanPageSlideReport = true  //标记一次 键盘使用上滑统计

    //Keyboard_PageSlide_CK
    private var selectCount = 0
    /**
     * Threshold for selectCount. The check runs before the increment, so the swipe event fires on
     * the fourth distinct position change: the count goes 0, 1, 2 and is 3 on that change, and 3 >
     * 2.
     */
    val selectMax = 2



    /**
     * The layout must contain the wheelView id, because wheelView is a non-null lateinit field
     * assigned from findViewById. All other views are nullable and may be missing.
     */
    constructor(view: View, context: Context) {
        this.view = view
        this.context = context
        initView()
    }

    private fun initView() {
        wheelView = view.findViewById(R.id.wheelView)
        tvGenerate = view.findViewById(R.id.tvGenerate)
        val llGenerte = view.findViewById<View>(R.id.llGenerte)
        ivCancle = view.findViewById(R.id.ivCancle)
        ivReturn = view.findViewById(R.id.ivReturn)
        llCancel = view.findViewById(R.id.llCancel)
        llReturn = view.findViewById(R.id.llReturn)
        loadingView = view.findViewById(R.id.lottieView)
        llFail = view.findViewById(R.id.llFail)
        llLoading = view.findViewById(R.id.llLoading)
        llNormal = view.findViewById(R.id.llNomal)
        tvErrorType = view.findViewById(R.id.tvErrorType)
        tvErrorTip = view.findViewById(R.id.tvErrorTip)

        view.findViewById<TextView>(R.id.tvAiType).text = s.typeAI
        view.findViewById<TextView>(R.id.tvTopTip).text = s.typeChoose

        // Chooses the event name from the keyboard mode, then asks the owner to switch input
        // methods with the fixed arguments (1, "").
        view.findViewById<ImageView>(R.id.tvChangeBoard).setOnClickListener {
            if(isNormalKeyBoard()){
                Report.reportEvent("Keyboard_Switch_CK")
            }else{
                Report.reportEvent("Keyboard_old_Switch_CK")
            }
            AFReport.reportEvent("Keyboard_Switch_CK")

            preKeyBoardListener?.let { it1 -> it1(1, "") }
        }

        // Passes isLastItem so the owner can tell an add request on the last row from a generate
        // request.
        llGenerte.setOnClickListener {
            generateClick?.let { it1 -> it1(isLastItem) }
        }
        // Cancel and send always pass the fixed pair (1, ""); the owner ignores both values.
        llCancel?.setOnClickListener {
            if(isNormalKeyBoard()){
                Report.reportEvent("Keyboard_Undo_CK")
            }else{
                Report.reportEvent("Keyboard_old_Undo_CK")
            }
            cancelClick?.let { it1 -> it1(1,"") }
        }

        ivReturn?.setOnClickListener {

            if(isNormalKeyBoard()){
                Report.reportEvent("Keyboard_Send_CK")
            }else{
                Report.reportEvent("Keyboard_old_Send_CK")
            }
            AFReport.reportEvent("Keyboard_Send_CK")

            sendClick?.let { it1 -> it1(1,"") }
        }
        tvGenerate?.text = s.typeGenerate

        wheelView.setWheelListener(object : BaseWheelPickerView.WheelPickerViewListener {
            override fun didSelectItem(picker: BaseWheelPickerView<*, *, *>, position: Int) {


                // Row 0 can't stay selected, so the wheel is moved back to index 1. The rest of
                // this call still handles position 0: it stores it and passes it to the listener.
                if (position == 0) {
                    wheelView.selectedIndex = 1
                }

                // Only real changes count toward the swipe report. The report is sent once, then
                // stays off until the owner sets isCanPageSlideReport back to true.
                if(position != lastCheckPosition){
                    RLog.log("Keyboard_PageSlide_CK: count:${selectCount}")
                    if(selectCount > selectMax && isCanPageSlideReport){
                        isCanPageSlideReport = false
                        if(isNormalKeyBoard()){
                            Report.reportEvent("Keyboard_PageSwipe_CK")
                        }else{
                            Report.reportEvent("Keyboard_0ld_PageSwipe_CK")
                        }
                    }
                    selectCount++
                }

                lastCheckPosition = position
                wheelSelectListener?.let {
                    it(position)
                }
                // With 5 words, position 4 is the last item and shows the add text. With an empty
                // list, size - 1 is -1, which no position matches.
                isLastItem = position == list.size - 1
                tvGenerate?.text = if (isLastItem) s.typeAdd else s.typeGenerate
            }
        })

        updateUI()

    }

    fun updateUI() {
        // The switch icon is hidden when the normal-keyboard preference is set.
        view.findViewById<ImageView>(R.id.tvChangeBoard).visibility = if (Preferences.isNormalKeyBoard) View.GONE else View.VISIBLE

        //每次激活 计数默认为0
        selectCount = 0

        // The list and the adapter are rebuilt on every call, so edits made in the keyword page
        // show on the next activation.
        list = HomeKeyWordsManager.queryWordsValue(true)

        wheelView.isHapticFeedbackEnabled = true

        wheelView.isCircular = false
        // The adapter reports a row index. The last row sends "-1" to keyBoardItemEdit without
        // recording the more-click event. Any other row records that event and sends its word.
        val adapter = CustomWheelAdapter { value ->
            RLog.log("CustomWheelAdapter:${value}")
            if (value != list.size - 1) {

                if(isNormalKeyBoard()){
                    Report.reportEvent("Keyboard_More_CK")
                }else{
                    Report.reportEvent("Keyboard_old_More_CK")
                }

                AFReport.reportEvent("Keyboard_More_CK")
            }

            keyBoardItemEdit?.let { it(if (value == list.size - 1) "-1" else list[value]) }
        }
        wheelView.setAdapters(adapter)

        adapter.values = list.map { CustomWheelPickerView.Item(it, text = it) }
        // Selects row 1 after 300 ms, so the wheel settles on the second entry instead of row 0.
        wheelView.postDelayed({
            wheelView.selectedIndex = 1
        }, 300)
    }

    /**
     * Returns the word at the last wheel position, or "" when that position is outside the current
     * list. For example, with 3 words and lastCheckPosition 5, it returns "".
     */
    val currentKeyWord: String get() {
        if (lastCheckPosition > -1 && lastCheckPosition < list.size) {
            return list[lastCheckPosition];
        } else {
            return ""
        }
    }

    fun changeUIStatus(
        status: RephraseViewModel.RephraseStatus,
        tip: Pair<String, String>? = null
    ) {
        changeUI(status, tip)
    }

    private fun changeUI(
        status: RephraseViewModel.RephraseStatus,
        tip: Pair<String, String>? = null
    ) {
        // LOADING shows only the loading panel and starts the animation. SUCCESS and NORMALSUCCESS
        // show the normal panel with cancel and return visible. NORMAL makes those two INVISIBLE,
        // so they keep their space. FAIL and POLICYWARING show the fail panel with the tip's first
        // and second texts; a null tip sets both texts to null, which leaves them empty. Any other
        // status changes nothing.
        when (status) {
            RephraseViewModel.RephraseStatus.LOADING -> {
                llNormal?.gone()
                llFail?.gone()
                llLoading?.visible()
                loadingView?.playAnimation()
            }

            RephraseViewModel.RephraseStatus.SUCCESS -> {
                loadingView?.cancelAnimation()
                llNormal?.visible()
                llFail?.gone()
                llLoading?.gone()
                llCancel?.setVisibility(View.VISIBLE)
                llReturn?.setVisibility(View.VISIBLE)
            }

            RephraseViewModel.RephraseStatus.FAIL -> {
                loadingView?.cancelAnimation()
                llNormal?.gone()
                llLoading?.gone()
                llFail?.visible()
                tvErrorType?.text = tip?.first
                tvErrorTip?.text = tip?.second
            }

            RephraseViewModel.RephraseStatus.POLICYWARING -> {
                loadingView?.cancelAnimation()
                llNormal?.gone()
                llLoading?.gone()
                llFail?.visible()
                tvErrorType?.text = tip?.first
                tvErrorTip?.text = tip?.second
            }

            RephraseViewModel.RephraseStatus.NORMAL -> {
                llNormal?.visible()
                llFail?.gone()
                llLoading?.gone()
                llCancel?.setVisibility(View.INVISIBLE)
                llReturn?.setVisibility(View.INVISIBLE)
            }
            RephraseViewModel.RephraseStatus.NORMALSUCCESS -> {
                loadingView?.cancelAnimation()
                llNormal?.visible()
                llFail?.gone()
                llLoading?.gone()
                llCancel?.setVisibility(View.VISIBLE)
                llReturn?.setVisibility(View.VISIBLE)
            }
            else -> {}
        }
    }

    /**
     * Stops the loading animation only; panel visibility is left as it is.
     */
    fun release() {
        loadingView?.cancelAnimation()
    }

}
