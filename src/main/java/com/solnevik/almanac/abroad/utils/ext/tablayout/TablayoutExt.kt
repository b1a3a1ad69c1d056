/*
 * Extension factories that create an indicator or text helper by reflection, bind it to the
 * receiving TabLayout and return the typed instance for chained setters.
 */
package com.solnevik.almanac.abroad.utils.ext.tablayout

import com.google.android.material.tabs.TabLayout

//----------扩展方法-------------

//Indicator 扩展

/**
 * 构造Indicator
 */
inline fun <reified T : BaseIndicator> TabLayout.buildIndicator(): T {
    // newInstance needs a public no-argument constructor in T; without one the reflective call
    // throws.
    val indicator = T::class.java.newInstance()
    indicator.bindTabLayout(this)
    return indicator
}

//Text 扩展
/**
 * 构造Text
 */
inline fun <reified T : BaseText> TabLayout.buildText(): T {
    val text = T::class.java.newInstance()
    text.bindTabLayout(this)
    return text
}
