/*
 * Subscription purchase screen: the view model loads the product list, the user picks a product,
 * and the screen starts a payment and closes once it succeeds. initData asks PayProductViewModel
 * for products. The observers in observe feed the loading state into the error or content layout,
 * and put each product list into the adapter. The selected product is the first one flagged
 * isDefault, and both the button label and pay() read it. A successful payState sets two success
 * flags and finishes the activity.
 */
package com.solnevik.keyboard.page.vip

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.base.Report
import com.solnevik.core.BaseActivity
import com.solnevik.core.LoadState
import com.solnevik.core.utils.NetworkUtils
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.setClickableAgreementText
import com.solnevik.core.utils.ext.visible
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.faceyoga.page.vip.vm.PayProductViewModel
import com.solnevik.faceyoga.page.web.WebActivity
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.model.PayProductModel
import com.solnevik.keyboard.page.dialog.LoginDialog
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.ActivityVipBinding

class VipActivity : BaseActivity() {
    companion object {
        /**
         * Tag passed to payVm.pay with every purchase started from this screen.
         */
        const val MEMBERRETENTION = "MemberRetention"
        fun launch(context: Context, from: String = "") {
            context.startActivity(Intent(context, VipActivity::class.java).apply {
                putExtra("from", from)
            })
        }
    }

    private val binding: ActivityVipBinding by ActivityViewBindingDelegate(ActivityVipBinding::class.java)

    private var productList: List<PayProductModel>? = null

    private val productAdapter by lazy { VipProductAdapter() }
    private val payVm: PayProductViewModel by viewModels()
    /**
     * Read lazily from the launch intent, so it is null or empty when launch was called without a
     * from value.
     */
    private val posId: String? by lazy {
        intent?.getStringExtra("from")
    }
    private var from = ""

    override fun initView() {
        super.initView()
        // Uses posId when it is non-empty and otherwise a fixed fallback label, so launch(context)
        // with the default "" reports the fallback in later events.
        from = posId.isNullOrEmpty().not().let { if (it) posId else "输入法" }.toString()
        // Sends the raw posId, which may be null or empty, unlike the from value used in the other
        // events.
        Report.reportEvent(
            "Member_IM", "title" to posId
        )
        binding.titleGroup.onBackClick = { onBackPressed() }
        binding.tvTopText.text = s.memberGeneration
        binding.tvTopText1.text = s.memberLimitless
        binding.btnNext.text = s.memberTrial
        // After the adapter updates for the tapped item, the button text is recomputed from
        // whichever product is now flagged isDefault.
        productAdapter.onClickCallback = { _, pos, ext ->
            Report.reportEvent(
                "Member_Switch_CK", "posid" to from, "title" to ext.title
            )
            productAdapter.changeNotify(ext, pos)
            changeContinueText()
        }
        binding.rvProduct.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(VipProductAdapter.DividerDecoration())
            adapter = productAdapter
        }

        binding.btnNext.clickWithEffect {
            pay()
        }

        binding.tvVip.text = s.memberRenewal
        binding.tvTrans.text = s.vipFeatures
        binding.tvUnless.text = s.vipSubscription
        binding.tvJoin.text = s.vipEnjoy
        binding.tvNetError.text = s.memberInternet
        binding.tvVipTip.text = "${s.memberContent}\n${s.memberPurchase}"
        showStatusUI()
        goVipTip()

    }

    fun goVipTip() {
        // Both memberTerms and memberPolicy appear inside fullString so the clickable spans have
        // text to match. The two callbacks line up by position with the two link texts.
        val fullString =
            s.memberAgree + " \n " + s.memberTerms + " " + s.memberAnd + " " + s.memberPolicy + " "
        // LinkMovementMethod is what lets taps on the clickable spans reach their callbacks.
        binding.tvPrivaty.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivaty.setClickableAgreementText(
            fullString,
            listOf(s.memberTerms, s.memberPolicy),
            listOf({
                openTermsOfService()
            }, {
                openPrivacyPolicy()
            }),
            normalTextSizeSp = 14f,
            clickableTextSizeSp = 16f,
            normalTextColor = getColor(R.color.email_item_select)
        )
    }


    private fun openPrivacyPolicy() {
        WebActivity.launch(
            context, url = "https://mobile.example/agreement/zdxf.html"
        )
    }

    private fun openTermsOfService() {
        WebActivity.launch(
            context, url = "https://mobile.example/agreement/sytk.html"
        )
    }

    private fun showStatusUI(isShowError: Boolean = false) {
        // The error layout shows when the caller asks for it or when there is no network, even if
        // isShowError is false.
        if (isShowError.not() && NetworkUtils.isConnected()) {
            binding.llBottom.visible()
            binding.nestedScrollView.visible()
            binding.llError.gone()
        } else {
            binding.llBottom.gone()
            binding.nestedScrollView.gone()
            binding.llError.visible()
            // Tapping the error layout runs initData again, which requests the product list again.
            binding.llError.clickWithEffect {
                initData()
            }
        }
    }

    private fun changeContinueText() {
        // If nothing is flagged isDefault the method returns early, and the button keeps its
        // previous text, such as the trial label set in initView.
        val selectProductList = productAdapter.getAll().filter { it.isDefault }
        if (selectProductList.isEmpty()) return
        // For example, a selected product with freeDays of 7 shows the trial label, while freeDays
        // of 0 shows the continue label.
        binding.btnNext.text =
            if (selectProductList[0].freeDays > 0) s.vipTrial else s.memberContinue
    }

    fun pay(product: PayProductModel? = null) {
        // A user who is not logged in gets the login dialog, and no event is reported and no
        // payment starts.
        if (!AccountManager.isLogin()) {
            LoginDialog(context).open()
            return
        }
        val selectProductList = productAdapter.getAll().filter { it.isDefault }
        if (selectProductList.isEmpty()) return
        Report.reportEvent(
            "Member_Pay_CK", "posid" to from, "title" to selectProductList[0].title
        )
        payVm.pay(this, selectProductList[0], MEMBERRETENTION)
    }


    override fun initData() {
        super.initData()
        payVm.getProductList()
    }


    override fun observe() {
        super.observe()
        payVm.loadState.observe(this) {
            when (it.status) {
                LoadState.SUCCESS -> {
                    hideLoading()
                    showStatusUI(false)
                }

                // A failure only hides the loading indicator and leaves the current layout as it
                // is.
                LoadState.FAILED -> {
                    hideLoading()
                }

                LoadState.NETWORKERROR -> {
                    hideLoading()
                    showStatusUI(true)
                }

                LoadState.LOADING -> {
                    showLoading()
                }
            }
        }
        payVm.productLiveData.observe(this) { vipList ->
            productList = vipList
            productAdapter.replaceAll(vipList)
            changeContinueText()
        }
        payVm.payState.observe(this) {
            // Any payState other than 1 is ignored. On 1, both success flags are set before finish
            // so other screens can react.
            if (it == 1) {
                // 支付成功，关闭页面
                AccountManager.paySuccessNotify.postValue(true)
                Preferences.buySuccessNotify = true
                finish()
            }
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
