/*
 * Property delegate that binds a fragment's existing view through the binding class's static
 * bind(View) on the first read, then serves the cached binding. It watches the view lifecycle and
 * clears the cache when that view is destroyed, so a recreated view gets a fresh binding and a new
 * observer on the next read.
 */
package com.solritec.fqyd.ireader.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding> (
    private val clazz: Class<VB>
) : ReadOnlyProperty<Fragment, VB> {

    var bound: Boolean = false
    private var binding: VB? = null

    /**
     * Read only while the fragment has a view, since viewLifecycleOwner and requireView both throw
     * when it has none.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (!bound) {
            // 视图销毁时释放 binding，下次访问时重新绑定
            thisRef.apply {
                viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroyView() {
                        binding = null
                        bound = false
                    }
                })
            }
            val method = clazz
                .getMethod("bind", View::class.java)
            binding = method.invoke(null, thisRef.requireView()) as VB
            bound = true
        }
        // Safe to unwrap here because bound is true only after binding has been assigned.
        return binding!!
    }
}
