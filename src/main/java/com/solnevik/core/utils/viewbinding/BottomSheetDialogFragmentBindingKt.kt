/*
 * Creates a bottom sheet binding delegate for the reified binding type T.
 */
package com.solnevik.core.utils.viewbinding

import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

inline fun <reified T : ViewBinding> BottomSheetDialogFragment.viewBinding() =
    BottomSheetViewBindingDelegate(T::class.java)
