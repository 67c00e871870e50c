/*
 * Connects a schedule screen to a state store. Two coroutines in scope turn changes of the stored
 * My Schedule ids and of the filtering into store actions, and five flows derived from the same
 * store state are exposed for the screen's parts, each started eagerly. Property initializers and
 * the init block run in declaration order, so filterFlow is built before the collectors launch and
 * the state flows are built after.
 */
package com.allevan.event.scheduleItem.viewmodel

import androidx.lifecycle.ViewModel
import app.localization.StringResolver
import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.lorroren.filtering.FilteringHandler
import com.allevan.lorroren.filtering.FilteringInfo
import kotlinx.coroutines.flow.SharingStarted
import flowutil.cacheIn
import flowutil.eagerStateIn
import evtelix.store.MutableStateFlowStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import schedule2.ScheduleListFragment
import schedule4.DatePickerStateFlow
import schedule4.ScheduleDetailFlow
import schedule4.ScheduleInfoFlow
import schedule4.ScheduleListFlow
import schedule4.ScheduleTimelineFlow
import schedule4.SpecialFlow
import serialization.JsonEncodable
import store.StoredListStore
import timezone.ZoneIdProvider
import kotlinx.serialization.KSerializer

final class ScheduleListViewModel internal constructor(
    private val eventIdState: StoredListStore<Long>,
    private val settings: ZoneIdProvider,
    private val filteringHandler: FilteringHandler,
    private val repository: StringResolver,
    private val layoutData: ScheduleLayoutData,
    @JvmField val stateStore: MutableStateFlowStore<ScheduleState, ScheduleAction>,
    private val scope: CoroutineScope
) : ViewModel() {

    /**
     * Holds the mode and optional filtering info as a JSON-encodable value; filteringInfo defaults
     * to null, so JSON without that field still decodes.
     */
    @Serializable
    data class SavedFiltering(
        val mode: FilteringHandler.Mode,
        val filteringInfo: FilteringInfo? = null
    ) : JsonEncodable<SavedFiltering> {
        override fun jsonSerializer(): KSerializer<SavedFiltering> = serializer()
    }

    val filterFlow = filteringHandler.filterInfoFlow()
        .cacheIn(scope)
        .let(::SpecialFlow)

    init {

        // Each collect suspends while its flow stays active, so the two observers need separate
        // coroutines; in a single coroutine, the second collector would wait for the first flow to
        // finish.
        scope.launch {
            observeEventIds()
        }
        scope.launch {
            observeFilters()
        }
    }

    val listState =
        DatePickerStateFlow(stateStore.state)
            .eagerStateIn(scope, SharingStarted.Eagerly, null)

    val headerState = ScheduleListFlow(stateStore.state)
        .eagerStateIn(scope, SharingStarted.Eagerly, null)

    val footerState = ScheduleTimelineFlow(stateStore.state)
        .eagerStateIn(scope, SharingStarted.Eagerly, null)

    val emptyState = ScheduleDetailFlow(stateStore.state)
        .eagerStateIn(scope, SharingStarted.Eagerly, null)

    val loadingState = ScheduleInfoFlow(stateStore.state)
        .eagerStateIn(scope, SharingStarted.Eagerly, null)

    /** Every change of the My Schedule ids goes to the store. */
    private suspend fun observeEventIds() {
        eventIdState.items().collect { ids -> stateStore.send(ScheduleAction.MyScheduleIdsUpdated(ids)) }
    }

    /** Every change of the filtering (and of the mode) loads the items again. */
    private suspend fun observeFilters() {
        filteringHandler.filterInfoFlow().collect { stateStore.send(ScheduleAction.LoadItems) }
    }

    /**
     * Builds the filtering bar for the given fragment, titled from the layout data.
     */
    fun filterLayout(layout: ScheduleListFragment) = filteringHandler.barFor(
        layout = layout,
        title = layoutData.info.title
    )

}
