package app.tabbar.flow

import com.allevan.lorroren.tabBar.TabBarData

/**
 * The tabs shown now (those whose conditions hold) and the one selected first.
 */
data class TabBarLayout(
    val selectedIndex: Int,
    val items: List<TabBarData.Item>,
)
