@file:JvmName("FragmentNavigationKt")

package app.lorroren.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.NavigationOrigin
import lorroren.navigation.NavigationHostFragment

// The feature transactions of FragmentManagerExtensionsKt as extensions of the fragment manager.

/**
 * Adds the fragment to the container: a navigation host is presented (replacing the container's
 * content, on the back stack), any other fragment is added over the content.
 */
fun FragmentManager.addFeatureFragment(containerId: Int, fragment: Fragment, tag: String) {
    if (fragment is NavigationHostFragment) {
        FragmentManagerExtensionsKt.addFeatureFragment(this, containerId, fragment, tag)
    } else {
        beginTransaction().add(containerId, fragment, tag).commit()
    }
}

fun FragmentManager.replaceFeatureFragment(containerViewId: Int, fragment: Fragment, tag: String?) {
    FragmentManagerExtensionsKt.replaceFeatureFragment(this, containerViewId, fragment, tag)
}

/**
 * Replaces the origin with the fragment in the container, on the back stack when the origin
 * asks for it.
 */
fun FragmentManager.replaceFeatureFragmentBackStackAware(origin: NavigationOrigin, fragment: Fragment, containerId: Int) {
    ReplaceBackStackAwareTransaction(this, origin.fragment, origin.addToBackStack, fragment, containerId, null)
        .invokeSuspend(Unit)
}
