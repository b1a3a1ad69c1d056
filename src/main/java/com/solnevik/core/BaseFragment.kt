/*
 * Base fragment that runs initView, observe, initData and changeLanguage once its view exists, and
 * reruns initData on each LoginStateEvent while that view lives. It calls onFirstVisible on the
 * first onResume only. Loading-dialog calls go to the hosting BaseActivity and are ignored under
 * any other host.
 */
package com.solnevik.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solnevik.core.event.LoginStateEvent

abstract class BaseFragment : Fragment() {

    //是否是第一次 可见
    var isFirstVisible = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
        initData()
        changeLanguage()
    }

    open fun initView() {

    }

    open fun initData() {

    }

    open fun observe() {
        // Tied to the view, so a recreated view does not add a second observer.
        LiveEventBus.get(LoginStateEvent::class.java).observe(viewLifecycleOwner) {
            initData()
        }
    }

    protected open fun changeLanguage() {

    }



    //显示加载框
    open fun showLoading(tip: String = "Loading...", dismissOnTouchOutside: Boolean = false) {
        if (isDetached) return
        if (requireActivity() !is BaseActivity) return
        val baseActivity = requireActivity() as BaseActivity
        baseActivity.showLoading(tip, dismissOnTouchOutside)
    }

    //隐藏加载框
    open fun hideLoading() {
        if (requireActivity() !is BaseActivity) return
        val baseActivity = requireActivity() as BaseActivity
        baseActivity.hideLoading()
    }

    /**
     * Runs before super.onDestroy, while the fragment is still attached. It closes the host's
     * shared dialog, even one opened by another caller.
     */
    override fun onDestroy() {
        //Fragment销毁时移除加载框
        hideLoading()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstVisible) {
            onFirstVisible()
        }
        // Cleared after the first resume, so later resumes, such as returning from another screen,
        // skip onFirstVisible.
        isFirstVisible = false
    }

    open fun onFirstVisible() {

    }

}
