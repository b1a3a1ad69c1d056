package com.solnevik.core.utils.viewbinding

import android.app.Activity
import androidx.viewbinding.ViewBinding

/**
 * 扩展方法
 *
 */
inline fun <reified T : ViewBinding> Activity.viewBinding() =
    ActivityViewBindingDelegate(T::class.java)
