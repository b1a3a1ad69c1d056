/*
 * Base for tab indicators: it holds a bound TabLayout plus a requested width and height, which
 * subclasses read when bind() builds the indicator. bindTabLayout must run first, because setColor
 * and setGravity forward straight to the TabLayout and do nothing while it is null. setHeight and
 * setWidth only store values, so they take effect on the next bind(); each public setter returns
 * this for chaining.
 */
package com.solnevik.almanac.abroad.utils.ext.tablayout

import android.content.Context

import com.google.android.material.tabs.TabLayout

abstract class BaseIndicator {

    private var tabLayout: TabLayout? = null
    private var height = 0
    private var width = 0
    protected var context:Context?=null


    companion object {
        /**
         * Height value meaning full height: LinearIndicator replaces it with the measured
         * TabLayout height before drawing.
         */
        val MATCH = -1
    }

    /**
     * 绑定
     */
    fun bindTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
        context = tabLayout.context
    }

    /**
     * 进行绑定
     */
    abstract fun bind()


    protected fun getTabLayout(): TabLayout? {
        return tabLayout
    }

    fun setColor(color: Int): BaseIndicator {
        tabLayout?.setSelectedTabIndicatorColor(color)
        return this
    }

    protected fun getHeight() = height

    protected fun setHeightValue(height: Int) {
        this.height = height
    }

    fun setHeight(height: Int): BaseIndicator {
        this.height = height
        return this
    }


    protected fun getWidth() = width

    protected fun setTabLayout(tabLayout: TabLayout?) {
        this.tabLayout = tabLayout
    }

    protected fun setWidthValue(width: Int) {
        this.width = width
    }

    fun setWidth(width: Int): BaseIndicator {
        this.width = width
        return this
    }

    fun setGravity(gravity: Int): BaseIndicator {
        tabLayout?.setSelectedTabIndicatorGravity(gravity)
        return this
    }
}
