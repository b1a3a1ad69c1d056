/*
 * Inflates a dialog fragment's binding once through the binding class's static
 * inflate(LayoutInflater), using the fragment's context, then returns that cached instance on
 * every read; the caller must place its root in the view hierarchy.
 */
package com.solnevik.core.utils.viewbinding

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogFragmentViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) :
    ReadOnlyProperty<DialogFragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: DialogFragment, property: KProperty<*>): T {
        if (binding == null) {
            binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(thisRef.context)) as T
        }
        return binding!!
    }
}
