/*
 * Serializable layout data for the performers list screen, given to a generic list screen through
 * ListScreenConfig. The interface getters pass most fields through unchanged; the title is the one
 * value taken from inside another field. statusBarStyle, topBarLighterBackgroundColor,
 * isSearchLinkEnabled, myFavoritesEditingInfo and scheduleItemRoute have no interface getter and
 * are reachable only as the @JvmField public fields.
 */
package com.allevan.event.performers

import app.lists.ListScreenConfig
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.lists.Analytics
import com.allevan.lorroren.lists.Search
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.topbar.TopBarData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * What the performers list screen shows, built by PerformersListFeature from PerformersListData.
 */
@Serializable
data class PerformersListLayoutData(
    @JvmField val statusBarStyle: DefaultColors.StatusBar?,
    @JvmField val topBarData: TopBarData?,
    @JvmField val topBarLighterBackgroundColor: String?,
    @JvmField val filtersInfo: FilteringInfo?,
    @JvmField val search: Search?,
    @JvmField val isSearchLinkEnabled: Boolean,
    @JvmField val widgetCollection: List<WidgetCollectionCellLayoutData>?,
    @JvmField val myFavoritesEditingInfo: FavoritesEditing?,
    @JvmField val favoriteConfig: FavoriteConfig?,
    @JvmField val analytics: Analytics,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val scheduleItemRoute: String?,
) : ListScreenConfig<PerformersListLayoutData> {

    /**
     * Returns the generated companion serializer, so code that holds only a ListScreenConfig can
     * still encode or decode this concrete type.
     */
    override fun serializer(): KSerializer<PerformersListLayoutData> = Companion.serializer()

    // What a list screen reads (ListScreenConfig).
    override fun getAnalytics(): Analytics = analytics
    override fun getSearch(): Search? = search
    /**
     * The interface name filteringInfo maps onto the field filtersInfo.
     */
    override fun getFilteringInfo(): FilteringInfo? = filtersInfo
    /**
     * The title is null both when there is no top bar and when the top bar has no title.
     */
    override fun getTitle(): String? = topBarData?.title
    /**
     * This may be null, which is different from an empty list of cells.
     */
    override fun getWidgetCells(): List<WidgetCollectionCellLayoutData>? = widgetCollection
    override fun getFavoriteConfig(): FavoriteConfig? = favoriteConfig
    override fun getRedirectionHash(): RedirectionHash = redirectionHash
}
