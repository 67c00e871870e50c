package com.allevan.lorroren.tabBar

import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of the "LorroRen.TabBar" feature: its tabs, the tab selected first and whether the
 * selected tab goes with analytics events.
 */
@Serializable
data class TabBarData(
    @JvmField val items: List<Item>,
    @JvmField @SerialName("defaultTabIndex") val index: Int = 0,
    @JvmField @SerialName("trackSelectedTab") val flag: Boolean? = null,
) {

    /**
     * One tab: its title (a translation key), its icon (an asset name), what it shows, its name
     * for analytics and the conditions under which it is shown (always, when absent).
     */
    @Serializable
    data class Item(
        val title: String,
        val icon: String,
        val display: Display,
        val analytics: Analytics,
        val conditionSet: ConditionSet? = null,
    )

    @Serializable
    data class Analytics(val name: String)

    /** An embedded tab shows its feature inside the tab bar; a routing tab opens its route. */
    @Serializable
    sealed class Display {

        @Serializable
        @SerialName("embedded")
        data class Embedded(val featureInfo: FeatureInfo) : Display()

        @Serializable
        @SerialName("routing")
        data class Routing(val route: Route) : Display()
    }
}
