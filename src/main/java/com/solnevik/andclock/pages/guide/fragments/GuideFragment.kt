/*
 * One page of the guide pager that shows a tip and a Lottie tutorial animation taken from a
 * GuideItem. newInstance puts the item into a Bundle under "data", and item reads it back lazily,
 * so the fragment has to be created through newInstance or given that argument before item is
 * used. initView sets the text and starts the animation, onPause cancels it and onResume resumes
 * it, and first visibility sets the tip text again.
 */
package com.solnevik.andclock.pages.guide.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.core.utils.viewbinding.FragmentViewBindingDelegate
import com.solnevik.keyboard.model.GuideItem
import com.solnevik.keyboard.page.BaseKFragment
import com.solnevik.keyboard.util.RLog
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.FragmentGuideBinding

class GuideFragment : BaseKFragment() {
    val binding by FragmentViewBindingDelegate(FragmentGuideBinding::class.java, this)
    /**
     * The cast throws when the arguments hold no "data" entry or hold another type there.
     */
    private val item by lazy {
        requireArguments().getSerializable("data") as GuideItem
    }

    companion object {
        fun newInstance(item: GuideItem): GuideFragment {
            val bundle = Bundle().apply {
                putSerializable("data", item)
            }
            return GuideFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_guide, container, false)
    }

    override fun initView() {
        binding.tvTip.text = item.desc
        // The animation resource comes from getRawResId, which chooses it from item.iconRes.
        binding.lottianimationview.setAnimation(getRawResId())
        binding.lottianimationview.playAnimation()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        RLog.log("onFirstVisible：")
        binding.tvTip.text = item.desc
    }

    /**
     * Maps iconRes 0, 1 and 2 to the three tutorial animations; any other value, for example 5 or
     * -1, falls back to tutorial2.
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
        // Playback stops while the page is paused, and onResume continues it.
        binding.lottianimationview.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.run {
            binding.lottianimationview.resumeAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
