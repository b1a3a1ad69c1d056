/*
 * Defers a fragment's data loading until its view is created and the fragment is visible to the
 * user. Both onCreateView and setUserVisibleHint call lazyLoadData, so whichever of the two events
 * happens last triggers the load. bindData runs while isFirstLoad is true and then clears the
 * flag, so it loads once unless a subclass resets the flag.
 */
package com.solnevik.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * @description 懒加载Fragment
 */
abstract class LazyBaseFragment<VB : ViewBinding?> : BaseFragment() {
    private var isInitView = false
    private var isPageVisible = false

    /**
     * 使Fragment支持懒加载，当Fragment滑到用户面前时才第一次加载数据
     */
    protected var isFirstLoad = true

    /**
     * 创建布局后回调
     *
     * @param inflater           LayoutInflater
     * @param container          父布局
     * @param savedInstanceState 重启Activity时保存的数据
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Set only after super.onCreateView returns, so bindData never runs before that call.
        isInitView = true
        lazyLoadData()
        return view
    }

    /**
     * 需要先加载页面之后才能加载相应数据，所以加入判断条件，加载加载相应数据
     */
    protected open fun lazyLoadData() {
        // userVisibleHint defaults to true, so a fragment that never receives a hint loads in
        // onCreateView.
        isPageVisible = userVisibleHint
        if (isFirstLoad && isPageVisible && isInitView) {
            bindData()
            // Cleared after bindData returns; setting it back to true lets the next lazyLoadData
            // load again.
            isFirstLoad = false
        }
    }

    /**
     * 加入判断条件，加载加载相应数据
     *
     * @param isVisibleToUser 是当前显示
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isPageVisible = true
            lazyLoadData()
        } else {
            // Hiding the page does not undo a load that has already run.
            isPageVisible = false
        }
    }

    /**
     * 子类应该在此方法中实现相应的数据加载
     */
    protected abstract fun bindData()
}
