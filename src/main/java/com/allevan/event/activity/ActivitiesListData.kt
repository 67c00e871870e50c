package com.allevan.event.activity

import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.Serializable

/**
 * The parameters of "Event.ActivitiesList", e.g. {"title": "Activities",
 * "search": {"text": "<route link>"}, "analytics": {"name": "Activities"}}. analytics names the
 * screen and keys its redirection hash; scheduleItemRoute is handed to the activities' details,
 * whose schedule items open it.
 */
@Serializable
data class ActivitiesListData(
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val shouldDisplayHeader: Boolean = true,
    @JvmField val widgets: List<WidgetCollectionCellData>? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val analytics: Analytics,
    @JvmField val scheduleItemRoute: String? = null,
) {
    /** The route link the search button opens. */
    @Serializable
    data class Search(@JvmField val text: String? = null)

    @Serializable
    data class Analytics(@JvmField val name: String)
}
