/*
 * Serializable, with serializer() returning the generated one. It implements ListScreenConfig by
 * handing back its own fields from the getters; description and showHeader have no getter here.
 */
package com.allevan.maps.locationlist

import app.lists.ListScreenConfig
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.lists.Analytics
import com.allevan.lorroren.lists.Search
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * What the locations list screen shows, built by LocationListFeature from LocationListData.
 */
@Serializable
data class LocationListLayoutData(
    @JvmField val favoriteConfig: FavoriteConfig?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val filteringInfo: FilteringInfo?,
    @JvmField val analytics: Analytics,
    @JvmField val search: Search?,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val cells: List<WidgetCollectionCellLayoutData>?,
    @JvmField val showHeader: Boolean,
) : ListScreenConfig<LocationListLayoutData> {

    /**
     * Returns the generated serializer of the companion, as ListScreenConfig requires.
     */
    override fun serializer(): KSerializer<LocationListLayoutData> = Companion.serializer()

    // What a list screen reads (ListScreenConfig).
    override fun getAnalytics(): Analytics = analytics
    /**
     * Null when the list has no search.
     */
    override fun getSearch(): Search? = search
    override fun getFilteringInfo(): FilteringInfo? = filteringInfo
    override fun getTitle(): String? = title
    /**
     * Note that the getter name differs from the field it returns: cells.
     */
    override fun getWidgetCells(): List<WidgetCollectionCellLayoutData>? = cells
    override fun getFavoriteConfig(): FavoriteConfig? = favoriteConfig
    /**
     * The redirection hash is required, unlike most of the other fields.
     */
    override fun getRedirectionHash(): RedirectionHash = redirectionHash
}
