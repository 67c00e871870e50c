package toolbarsetup

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import com.allevan.lorroren.color.TopBarColorScheme
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton

/**
 * A screen without a top bar (its header reaches the top): floating back and close buttons in the
 * scheme's top bar colours, below the status bar. Back goes back one screen; close leaves the
 * screens opened on top of the first one. The back button is shown only when there is a screen to
 * go back to.
 */
class BackCloseSetup(
    private val fragment: n_2,
    private val navigateBackButton: NavigateBackButton,
    private val navigateCloseButton: NavigateCloseButton,
    private val colorScheme: TopBarColorScheme,
) : ToolbarSetup {

    override fun setUp(view: View) {
        val fragmentManager = fragment.parentFragmentManager
        navigateBackButton.isVisible = fragmentManager.backStackEntryCount > 0
        navigateCloseButton.isVisible = true
        for (fab in listOf(navigateBackButton.binding.fab, navigateCloseButton.binding.fab)) {
            fab.backgroundTintList = ColorStateList.valueOf(colorScheme.background)
            fab.imageTintList = ColorStateList.valueOf(colorScheme.item)
        }
        navigateBackButton.binding.fab.setOnClickListener {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        navigateCloseButton.binding.fab.setOnClickListener {
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        for (button in listOf(navigateBackButton, navigateCloseButton)) {
            val margin = (button.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            ViewCompat.setOnApplyWindowInsetsListener(button) { v, insets ->
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = margin + top
                    v.layoutParams = it
                }
                insets
            }
            ViewCompat.requestApplyInsets(button)
        }
    }
}
