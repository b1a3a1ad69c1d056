/*
 * Inflates a bottom sheet fragment's binding on first read through the binding class's static
 * inflate(LayoutInflater), with an inflater built from the fragment's context; later reads return
 * the cached instance, and the root is not attached here, so the caller places it.
 */
package com.solnevik.core.utils.viewbinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BottomSheetViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) : ReadOnlyProperty<BottomSheetDialogFragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: BottomSheetDialogFragment, property: KProperty<*>): T {
        if (binding == null) {
            binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(thisRef.context)) as T
        }
        return binding!!
    }
}
