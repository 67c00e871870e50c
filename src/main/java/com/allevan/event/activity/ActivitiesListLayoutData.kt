/*
 * Holds the resolved settings of the activities list screen and exposes them to the generic list
 * screen through ListScreenConfig. The type is serializable with its own generated serializer.
 */
package com.allevan.event.activity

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
 * What the activities list screen shows, built by ActivitiesListFeature from ActivitiesListData.
 */
@Serializable
data class ActivitiesListLayoutData(
    @JvmField val favoriteConfig: FavoriteConfig?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val filteringInfo: FilteringInfo?,
    @JvmField val analytics: Analytics,
    @JvmField val search: Search?,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val widgets: List<WidgetCollectionCellLayoutData>?,
    @JvmField val shouldDisplayHeader: Boolean,
    @JvmField val scheduleItemRoute: String?,
) : ListScreenConfig<ActivitiesListLayoutData> {

    /**
     * Hands ListScreenConfig callers the generated companion serializer, so they can encode this
     * layout without knowing its type.
     */
    override fun serializer(): KSerializer<ActivitiesListLayoutData> = Companion.serializer()

    // What a list screen reads (ListScreenConfig).
    override fun getAnalytics(): Analytics = analytics
    /**
     * Each getter returns its field unchanged; subtitle, shouldDisplayHeader and scheduleItemRoute
     * are not exposed through these getters and are read as fields.
     */
    override fun getSearch(): Search? = search
    override fun getFilteringInfo(): FilteringInfo? = filteringInfo
    override fun getTitle(): String? = title
    override fun getWidgetCells(): List<WidgetCollectionCellLayoutData>? = widgets
    override fun getFavoriteConfig(): FavoriteConfig? = favoriteConfig
    /**
     * redirectionHash is non-null, so every list screen built from this layout gets one.
     */
    override fun getRedirectionHash(): RedirectionHash = redirectionHash
}
