package com.allevan.maps.locationlist

import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.lists.Analytics
import com.allevan.lorroren.lists.Search
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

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
) : JsonEncodable<LocationListLayoutData> {

    override fun serializer(): KSerializer<LocationListLayoutData> = Companion.serializer()
}
