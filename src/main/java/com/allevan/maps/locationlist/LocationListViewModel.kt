/*
 * Builds the widget items of a map-location list from the stored string set and the current filter
 * state. LocationListViewModel passes its constructor values to the ListViewModel base class and
 * supplies the layout flow. SavedFiltering stores a filtering mode with optional filter details as
 * JSON.
 */
package com.allevan.maps.locationlist

import app.locationlist.LocationListItemsCoroutine
import app.locationlist.LocationsForTagsCoroutine
import app.localization.StringResolver
import app.maps.MapsRepository
import store.StoredListStore
import app.widgets2.WidgetFactory
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import app.locations.MapLocation
import com.allevan.lorroren.lists.ListViewModel
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable
import widgetcollection2.WidgetItem

/**
 * preferences stays a property because buildLayout observes it. In that flow, mapLatest cancels an
 * unfinished location lookup when a newer filter state arrives. combine emits nothing until both
 * the stored set and a lookup result have appeared, then re-runs the item builder whenever either
 * one changes.
 */
public class LocationListViewModel(
    @JvmField val locations: MapsRepository,
    @JvmField val strings: StringResolver,
    filteringHandler: FilteringHandler,
    layoutProvider: WidgetFactory,
    val preferences: StoredListStore<String>,
    locale: Locale,
) : ListViewModel<WidgetItem>(
    filteringHandler,
    layoutProvider,
    strings,
    preferences,
    locale,
) {
    // Recombines the stored values with the latest filter state into the list items.
    @Suppress("UNCHECKED_CAST")
    override fun buildLayout(list: List<WidgetItem>) = combine(
        preferences.observe(),
        filteringHandler.predicates().mapLatest(LocationsForTagsCoroutine(this, null) as suspend (FilteringPredicate.State) -> List<MapLocation>),
        LocationListItemsCoroutine(this, list as List<WidgetCollectionCellLayoutData>, null) as suspend (Set<String>, List<MapLocation>) -> List<WidgetItem>,
    )

    /**
     * filteringInfo defaults to null, so a value holding only a mode still encodes and decodes.
     */
    @Serializable
    internal data class SavedFiltering(
        val mode: FilteringHandler.Mode,
        val filteringInfo: FilteringInfo? = null,
    ) : JsonEncodable<SavedFiltering> {
        // Hands back the plugin-generated serializer for this class each time it is read.
        override val serializer: KSerializer<SavedFiltering>
            get() = serializer()
    }
}
