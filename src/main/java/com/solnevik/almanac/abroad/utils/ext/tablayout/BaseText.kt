package com.solnevik.almanac.abroad.utils.ext.tablayout

import com.google.android.material.tabs.TabLayout

/**
 * Base of the tab text stylers built by TabLayout.buildText(), as BaseIndicator is of the
 * indicators.
 */
abstract class BaseText {

    private var tabLayout: TabLayout? = null

    /**
     * 绑定
     */
    fun bindTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
    }
}
