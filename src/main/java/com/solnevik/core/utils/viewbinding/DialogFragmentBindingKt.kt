package com.solnevik.core.utils.viewbinding

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

//将DialogFragment 转换成viewbinding
inline fun <reified T : ViewBinding> DialogFragment.viewBinding() =
    DialogFragmentViewBindingDelegate(T::class.java)
