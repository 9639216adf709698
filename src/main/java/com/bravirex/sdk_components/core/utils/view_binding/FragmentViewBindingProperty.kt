package com.bravirex.sdk_components.core.utils.view_binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KFunction1
import kotlin.reflect.KProperty

/**
 * Delegate that binds a fragment's view on first access and keeps the binding while that view
 * lives; it is dropped when the view is destroyed, so the next view gets a new binding. Read it
 * only between onViewCreated and onDestroyView.
 */
class FragmentViewBindingProperty<VB : ViewBinding>(
    private val viewBindingFactory: (Fragment) -> VB
) : ReadOnlyProperty<Fragment, VB> {

    /**
     * Binds the fragment's root view with a generated binding's `bind` method.
     */
    constructor(viewBindingFactory: KFunction1<View, VB>) :
        this({ fragment: Fragment -> viewBindingFactory(fragment.requireView()) })

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val newBinding = viewBindingFactory(thisRef)
        // A binding made after the view was destroyed is returned but not kept.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroy())
            binding = newBinding
        }
        return newBinding
    }

    private inner class ClearOnDestroy : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Cleared after the fragment's own onDestroyView has run, which may still use the
            // binding.
            mainHandler.post { binding = null }
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

/**
 * Binds the fragment's view with a generated binding's `bind` method, e.g.
 * `by viewBinding(SomeBinding::bind)`.
 */
fun <VB : ViewBinding> Fragment.viewBinding(viewBinder: KFunction1<View, VB>): FragmentViewBindingProperty<VB> =
    FragmentViewBindingProperty(viewBinder)

/**
 * Binds the fragment's view with [viewBindingFactory], which receives the fragment.
 */
fun <VB : ViewBinding> Fragment.viewBinding(viewBindingFactory: (Fragment) -> VB): FragmentViewBindingProperty<VB> =
    FragmentViewBindingProperty(viewBindingFactory)

/**
 * Binds the fragment's view with the static `bind(View)` method of the binding class [VB].
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(): FragmentViewBindingProperty<VB> {
    val bind = VB::class.java.getMethod("bind", View::class.java)
    return FragmentViewBindingProperty { fragment: Fragment -> VB::class.java.cast(bind.invoke(null, fragment.requireView()))!! }
}
