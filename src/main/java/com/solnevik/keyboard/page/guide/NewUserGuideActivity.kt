/*
 * Shows a swipeable two-page guide to a new user and sends analytics events as pages are reached
 * for the first time. On resume it moves on to the keyboard picking screen once the input method
 * is found enabled. initView fills the shared fragment list and attaches the adapter. The page
 * callback then reads and updates pageSelectPosition, isPageSelect and isReportSetting, so each
 * report fires at most once per activity instance.
 */
package com.solnevik.keyboard.page.guide

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.andclock.pages.guide.fragments.GuideFragmentFirst
import com.solnevik.andclock.pages.guide.fragments.GuideFragmentSecond
import com.solnevik.base.AFReport
import com.solnevik.base.Report
import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.keyboard.util.RLog
import com.solnevik.keyboard.util.isCustomMethodOpen
import com.solnevik.rephrase.databinding.ActivityGuideBinding

class NewUserGuideActivity : BaseActivity() {
    private val guideActivityBinding: ActivityGuideBinding by ActivityViewBindingDelegate(
        ActivityGuideBinding::class.java
    )
    /**
     * Guards the key-setting report so it is sent at most once, even if the pager reaches position
     * 2 more than once.
     */
    var isReportSetting=false
    /**
     * Last selected page; it starts at 0 so the first page's initial selection does not count as a
     * move.
     */
    var pageSelectPosition=0
    companion object{
        val IS_FIRST="extrac_first"
    }

    override fun initData() {
    }

    override fun initView() {

        AFReport.reportEvent("Tyro_Guide_IM")
        // Fragments must be added before the adapter is built, because the adapter reads its count
        // and pages from this same list.
        fragments.add(GuideFragmentFirst())
        fragments.add(GuideFragmentSecond())
        guideActivityBinding.viewPager.adapter = VpAdapter(
            fragments,
            this
        )

        guideActivityBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 每个页面只上报一次
                if (position!=pageSelectPosition&&!isPageSelect.contains(position)&&position>0){
                    Report.reportEvent("Tyro_Guide_IM", "title" to (position+1).toString())
                    Report.reportEvent("Tyro_Guide_CK", "btn" to "下一步")
                    isPageSelect.add(position)
                }

                if (position==2&&!isReportSetting){
                    Report.reportEvent("Tyro_KeySetting_IM")
                    AFReport.reportEvent("Tyro_KeySetting_IM")
                    isReportSetting=true
                }
                pageSelectPosition=position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    /**
     * The adapter receives a reference to this list, not a copy, so what initView adds here is
     * what the pager shows.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Pages already reported by the page callback; it only grows during the activity's life.
     */
    val isPageSelect= mutableListOf<Int>()
    fun next() {
        // Uses fixed index 1, the second fragment; calling this while already on page 1 leaves the
        // pager where it is.
        guideActivityBinding.viewPager.setCurrentItem(1)
    }

    private class VpAdapter(
        var datas: ArrayList<Fragment>, fragmentActivity: FragmentActivity
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance instead of building a new one, so each position always
            // maps to the same fragment object.
            return datas[position]
        }
    }

    override fun onResume() {
        super.onResume()
        // 输入法已启用时直接进入选择键盘页
        if (isCustomMethodOpen(this)){
            startActivity(Intent(this, keyBoardSelectActivity::class.java))
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        RLog.log("newuserGuide onDestroy")
    }

}
