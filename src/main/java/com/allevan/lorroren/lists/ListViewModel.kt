/*
 * Shared base for list-screen view models that caches widget lists per cell and exposes filtering
 * as a flow. Each subclass implements buildLayout for its own item type T.
 * getCachedWidgetCollections builds the widgets with the layout provider on the first call and
 * returns the stored map after that. filterFlow is built once, at construction, from the filtering
 * handler and viewModelScope.
 */
package com.allevan.lorroren.lists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.buildWidgetsByCell
import flows.await
import flow.u0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.localization.StringResolver
import serialization.JsonEncodable
import store.StoredListStore
import app.widgets2.WidgetFactory
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The constructor parameters are public properties, so subclasses and callers can use the handler,
 * widget factory, resolver, store and locale directly.
 */
abstract class ListViewModel<T : JsonEncodable<T>>(
    @JvmField val filteringHandler: FilteringHandler,
    val layoutProvider: WidgetFactory,
    val stateStore: StringResolver,
    val uiConfig: StoredListStore<*>,
    val locale: Locale
) : ViewModel() {

    // ---- Cached Widget Collections ----
    // region Cached Widget Collections
    var cachedWidgetCollections: LinkedHashMap<Int, List<WidgetCollectionView.WidgetItem>>? = null

    // Builds the widgets per cell once and reuses them afterwards
    fun getCachedWidgetCollections(widgetCollections: List<WidgetCollectionCellLayoutData>) =
        cachedWidgetCollections ?: widgetCollections.buildWidgetsByCell(layoutProvider)
            .also { cachedWidgetCollections = it }
    // endregion

    // ---- Filtering ----
    // region Filtering
    val filterFlow: Flow<Unit> =
        filteringHandler.asFlow
            .await(viewModelScope)
            .map { }

    /**
     * Serializable snapshot of a filtering mode; filteringInfo defaults to null, so a mode can be
     * saved and restored without any filtering info.
     */
    @Serializable
    data class SavedFiltering(
        val mode: FilteringHandler.Mode,
        val filteringInfo: FilteringInfo? = null
    ) : JsonEncodable<SavedFiltering> {
        override val serializer: KSerializer<SavedFiltering>
            get() = SavedFiltering.serializer()
    }
    // endregion

    abstract fun buildLayout(widgetCollections: List<T>): Flow<*>

}
