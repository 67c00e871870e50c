@file:JvmName("VisibleFragment")

package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment the user sees now: from the activity's fragments, the last visible one, then
 * within it the last visible child, down to a fragment without visible children. Null when the
 * fragment is not attached or nothing is visible.
 */
fun Fragment.findVisibleFragment(): Fragment? {
    val manager = activity?.supportFragmentManager ?: return null
    return visibleIn(manager)
}

private fun visibleIn(manager: FragmentManager): Fragment? {
    val top = manager.fragments.lastOrNull { it.isVisible } ?: return null
    return visibleIn(top.childFragmentManager) ?: top
}
