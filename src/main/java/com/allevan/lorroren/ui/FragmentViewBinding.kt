package com.allevan.lorroren.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The fragment's view binding, made by the factory from the fragment's layout inflater on first
 * read and kept until the fragment's view is destroyed (see [ViewBindingDelegate]).
 */
fun <T : ViewBinding> Fragment.viewBinding(factory: (LayoutInflater) -> T): ViewBindingDelegate<T> =
    ViewBindingDelegate(this, factory)
