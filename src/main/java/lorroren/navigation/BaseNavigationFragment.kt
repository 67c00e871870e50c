/*
 * Base type built on the navigation_fragment layout, exposing its frame container's resource id.
 */
package lorroren.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.n_2
import com.leap.punkrockbowling.R

open class BaseNavigationFragment : n_2(R.layout.navigation_fragment) {

    @IdRes
    val navigationFrameLayoutId = R.id.navigationFrameLayout

}
