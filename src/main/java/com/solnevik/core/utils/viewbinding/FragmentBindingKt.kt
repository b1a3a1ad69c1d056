package com.solnevik.core.utils.viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 扩展方法
 *
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding() =
    FragmentViewBindingDelegate(T::class.java, this)
