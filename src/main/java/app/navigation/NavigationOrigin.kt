package app.navigation

import androidx.fragment.app.Fragment

/**
 * Where a navigation starts: the fragment shown now (it fades out when replaced) and whether the
 * new screen goes on the back stack (so back returns to the origin).
 */
class NavigationOrigin(
    val fragment: Fragment,
    val addToBackStack: Boolean = true,
)
