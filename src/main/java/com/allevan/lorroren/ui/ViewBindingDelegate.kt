/*
 * Property delegate that inflates a fragment's view binding on first read and keeps it for the
 * life of the fragment's view. getValue caches the binding and registers itself on the view
 * lifecycle, and onDestroy clears the cache so the next read inflates a fresh binding.
 */
package com.allevan.lorroren.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bindingFactory: (LayoutInflater) -> T
) : DefaultLifecycleObserver {

    /**
     * Null until a read happens while the view lifecycle is not DESTROYED, and null again after
     * onDestroy.
     */
    private var binding: T? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val inflater = fragment.layoutInflater
        val newBinding = bindingFactory(inflater)

        // Only cache the binding when it can be released with the view lifecycle
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
            binding = newBinding
        }

        // If the view lifecycle is already DESTROYED, this binding is not cached, so every such
        // read inflates a new one.
        return newBinding
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.binding = null
    }
}
