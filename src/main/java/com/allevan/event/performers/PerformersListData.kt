package com.allevan.event.performers

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.topbar.TopBarData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.Serializable

/**
 * The parameters of "Event.PerformersList", e.g.
 * {"topBarData": {"title": "Artists"}, "search": {"text": "<route link>"},
 *  "analyticsListData": {"id": "Artists"}}. analyticsListData names the screen; scheduleItemRoute
 * is handed to the performers' details, whose schedule items open it.
 */
@Serializable
data class PerformersListData(
    @JvmField val statusBarStyle: DefaultColors.StatusBar.Style? = null,
    @JvmField val topBarData: TopBarData? = null,
    @JvmField val topBarLighterBackgroundColor: String? = null,
    @JvmField val filtersInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val isSearchLinkEnabled: Boolean = false,
    @JvmField val widgetCollection: List<WidgetCollectionCellData>? = null,
    @JvmField val myFavoritesEditingInfo: FavoritesEditing? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val analyticsListData: Analytics,
    @JvmField val scheduleItemRoute: String? = null,
) {
    /** The route link the search button opens. */
    @Serializable
    data class Search(@JvmField val text: String? = null)

    @Serializable
    data class Analytics(@JvmField val id: String)
}
