package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.data.TimedScheduleItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import schedule4.SelectedSchedule

/**
 * Loads the items of the selected schedule (every item, or those in My Schedule) that pass the
 * current filtering, and hands them to the reducer as LoadedItemsFromDatabase. It waits for the
 * event database when there is none yet. completion is the continuation slot of the
 * suspend-lambda shape the reducer builds it with; it is not used.
 */
class LoadItemsEffect(
    private val reducer: ScheduleReducer,
    private val state: ScheduleState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ScheduleAction {

    override suspend fun invoke(): ScheduleAction {
        val conditions = ArrayList<String>()
        if (state.selectedSchedule == SelectedSchedule.MySchedule) {
            conditions += "id IN (${reducer.favoriteIdsStore.values().joinToString(",")})"
        }
        reducer.filteringHandler.currentSelection().toWhereClause()?.let { conditions += "($it)" }
        val where = conditions.takeIf { it.isNotEmpty() }?.joinToString(" AND ")
        @Suppress("UNCHECKED_CAST")
        val items = reducer.dataSource.forName(where).first() as List<TimedScheduleItem>
        return ScheduleAction.LoadedItemsFromDatabase(items)
    }
}
