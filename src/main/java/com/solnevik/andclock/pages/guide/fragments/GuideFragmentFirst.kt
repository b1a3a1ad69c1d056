/*
 * Opening page of the guide, with a greeting, a short description and Continue and Skip buttons.
 * All of the text comes from the localized string holder s. Both buttons move the hosting activity
 * on through parentActivity.next(), but only Continue reports a click event. The first time the
 * page is shown, it reports an impression event to Report and sends a fixed page label to
 * TDAnalyticsManager. Like GuideFragment, it reads a GuideItem lazily from the "data" argument
 * that newInstance sets.
 */
package com.solnevik.andclock.pages.guide.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.base.Report
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.viewbinding.FragmentViewBindingDelegate
import com.solnevik.facialyoga.language.s
import com.solnevik.keyboard.model.GuideItem
import com.solnevik.keyboard.page.BaseKFragment
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.FragmentGuideFirstBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager

class GuideFragmentFirst : BaseKFragment() {
    val binding by FragmentViewBindingDelegate(FragmentGuideFirstBinding::class.java, this)
    /**
     * Reading this without a serializable GuideItem under "data" throws.
     */
    private val item by lazy {
        requireArguments().getSerializable("data") as GuideItem
    }

    companion object {
        fun newInstance(item: GuideItem): GuideFragmentFirst {
            val bundle = Bundle().apply {
                putSerializable("data", item)
            }
            return GuideFragmentFirst().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_guide_first, container, false)
    }

    override fun initView() {
        // The greeting string gets a fixed escaped character sequence and a space in front of it.
        binding.tvTipTop.text = "\uD83D\uDC4B ${s.leadHey}"
        // The writing and assistant strings are joined with a newline, so they show on two lines
        // in one view.
        binding.tvImprove.text = "${s.leadWriting}\n${s.leadAssistant}"
        binding.tvCan.text = s.leadSave
        binding.tvContinue.text = s.memberContinue
        binding.tvSkip.text = s.leadSkip
        // Continue advances the guide and then reports Tyro_Guide_CK; Skip advances the same way
        // with no report, so analytics can tell the two apart.
        binding.tvContinue.clickWithEffect {
            parentActivity.next()
            Report.reportEvent("Tyro_Guide_CK")
        }
        binding.tvSkip.clickWithEffect {
            parentActivity.next()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // The impression event Tyro_Guide_IM pairs with the Tyro_Guide_CK click event sent from
        // Continue.
        Report.reportEvent("Tyro_Guide_IM")
        TDAnalyticsManager.trackUILaunch("引导开启权限页展示")
    }

    /**
     * Same mapping as in GuideFragment: iconRes 0, 1 and 2 select the three tutorials, and
     * anything else, such as 7, gives tutorial2.
     */
    fun getRawResId(): Int {
        return when (item.iconRes) {
            0 -> R.raw.tutorial1
            1 -> R.raw.tutorial2
            2 -> R.raw.tutorial3
            else -> R.raw.tutorial2
        }
    }

    override fun initData() {

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
