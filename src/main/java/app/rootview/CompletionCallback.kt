package app.rootview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.fragment.base.describe
import app.lorroren.ui.replaceFeatureFragment
import kotlin.jvm.internal.Ref
import lorroren.navigation.NavigationHostFragment

/**
 * Waits for the new root NavigationHostFragment to attach to the activity's fragment manager:
 * then unregisters itself (the listener held in the ref) and shows the root feature inside it.
 * Attaches of other fragments are ignored.
 */
internal class CompletionCallback(
    private val hostFragment: NavigationHostFragment,
    private val callbackRef: Ref.ObjectRef<CompletionCallback>,
    private val rootFragment: Fragment,
) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment !== hostFragment) {
            return
        }
        callbackRef.element?.let { fragmentManager.removeFragmentOnAttachListener(it) }
        hostFragment.nestedFragmentManager.replaceFeatureFragment(
            hostFragment.frameLayoutId,
            rootFragment,
            describe(rootFragment),
        )
    }
}
