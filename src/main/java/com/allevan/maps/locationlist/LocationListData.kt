package com.allevan.maps.locationlist

import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.Serializable

/**
 * The parameters of "Maps.LocationsList", e.g. {"title": "Venues", "search": {"query": "<route
 * link>"}, "analytics": {"screenName": "Venues"}}. The analytics screen name keys the screen's
 * redirection hash; cells are the widget collections set between the locations.
 */
@Serializable
data class LocationListData(
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val showHeader: Boolean = true,
    @JvmField val cells: List<WidgetCollectionCellData>? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val analytics: Analytics,
) {
    /** The route link the search button opens. */
    @Serializable
    data class Search(@JvmField val query: String? = null)

    @Serializable
    data class Analytics(@JvmField val screenName: String)
}
