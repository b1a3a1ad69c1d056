/*
 * Binds a fragment's existing view through the binding class's static bind(View), which is looked
 * up once by reflection, and caches the result for that view. Observers registered in init clear
 * the cache when the view lifecycle is destroyed or the view owner becomes null. getValue also
 * rebinds whenever the cached root differs from the current view, so a recreated view never reuses
 * an old binding.
 */
package com.solnevik.core.utils.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *《Fragment中使用 ViewBinding》
 *
 * 使用委托模式，将原有的逻辑代码集成在委托类中，功能不变
 * 由于Fragment生命周期的问题，需要监听View的生命周期，并在View销毁时置空binding
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    bindingClass: Class<T>,
    val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    private val bindMethod: Method =
        bindingClass.getMethod("bind", View::class.java)

    private var binding: T? = null

    init {
        //在构造函数中添加Fragment的生命周期监听
        /**
         * 由于委托在每个fragment中只会初始化一次，
         * 因此构造方法中添加监听，当fragment销毁时，会解除对lifecycle的添加的Observer（即自身），
         * View的生命周期销毁时移除对应的Observer，
         * 移除之前置空binding
         */


        val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> { owner ->
            val viewLifecycle = owner?.lifecycle
            // A null owner is emitted once the fragment's view is gone, so the cached binding is
            // dropped here as well.
            if (viewLifecycle == null) {
                binding = null
            } else {
                viewLifecycle.addObserver(object : DefaultLifecycleObserver {

                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                        // The observer removes itself, so each view lifecycle keeps only the
                        // observer added for it.
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
        }
        // The live data is observed forever from the fragment's onCreate until its onDestroy, and
        // both removals happen there, so nothing outlives the fragment.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.lifecycle.removeObserver(this)
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = binding
        if (binding != null && binding.root == thisRef.view) {
            return binding
        }
        //如果View已经被销毁
        val view = thisRef.view
            ?: throw IllegalStateException("Should not attempt to get bindings when the Fragment's view is null.")
        return (bindMethod.invoke(null, view) as T)
            .also { this.binding = it }
    }
}
