/*
 * Hides the owner's bottom navigation view while the soft keyboard is shown and shows it again
 * when the keyboard hides, touching the view only while the fragment is added.
 */
package app.tabbar

import android.view.View
import lorroren.ui.KeyboardVisibilityDetector

internal class NavigationVisibilityListener(
    private val owner: TabBarFragment
) : KeyboardVisibilityDetector.KeyboardVisibilityListener {
    override fun onKeyboardShown() {
        if (owner.isAdded) {
            owner.binding.tabbarBnv.visibility = View.GONE
        }
    }

    override fun onKeyboardHidden() {
        if (owner.isAdded) {
            owner.binding.tabbarBnv.visibility = View.VISIBLE
        }
    }
}
