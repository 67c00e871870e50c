/*
 * Maps each tab item in the owning fragment's layout data to the feature fragment that item shows.
 * The result has one entry per item, so list positions match item indices for later redirection
 * lookups.
 */
package app.tabbar

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.tabBar.TabBarData
import androidx.fragment.app.Fragment

internal class EmbeddedFragmentsProvider(
    private val owner: TabBarFragment
) : () -> List<Fragment?> {
    override fun invoke(): List<Fragment?> {
        return owner.layoutData.items.map {
            // Embedded tabs and push or present routes carry feature info; external and execute
            // routes yield null.
            val info: FeatureInfo? = when (val display = it.display) {
                is TabBarData.Display.Embedded -> display.featureInfo
                is TabBarData.Display.Routing -> when (val route = display.route) {
                    is Route.Push -> route.featureInfo
                    is Route.Present -> route.featureInfo
                    is Route.External, is Route.Execute -> null
                }
            }
            // Missing feature info leaves a null slot rather than dropping the entry, which keeps
            // the list aligned with the items.
            info?.let { featureInfo -> owner.viewModel.getFeature(featureInfo) }
        }
    }
}
