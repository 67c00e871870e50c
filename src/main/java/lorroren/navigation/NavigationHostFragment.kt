/*
 * Concrete navigation host that gives NavigationController its layout's frame id and a root
 * manager taken from C().
 */
package lorroren.navigation

import androidx.fragment.app.FragmentManager as z_2

open class NavigationHostFragment : BaseNavigationFragment(),
    NavigationController<NavigationHostFragment> {

    override val frameLayoutId: Int
        get() = navigationFrameLayoutId

    override val rootFragmentManager: z_2
        get() = C()
}
