/*
 * Supplies an Activity's view binding on first read: it calls the binding class's static
 * inflate(LayoutInflater) by reflection with the activity's inflater, makes the result's root the
 * content view, and returns that same cached instance on every later read.
 */
package com.solnevik.core.utils.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        if (null != binding) {
            return binding!!
        }
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater) as T
        thisRef.setContentView(binding!!.root)
        return binding as T
    }
}
