/*
 * Counts how many stored favorite ids appear among the schedule items that match a filter value.
 * count() decodes saved counter state through predicateFactory, picks a filter value, takes one
 * snapshot of matching items from the schedule DAO and intersects their ids with the favorites
 * set. The companion key identifies this counter.
 */
package app.myschedule.remotestate

import app.support.Logger2
import app.support.decodeCounterState
import com.allevan.event.scheduleItem.MyScheduleCounterParams
import com.allevan.lorroren.counter.Counter
import com.allevan.lorroren.filtering.FilteringPredicate
import store.StoredListStore
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonElement
import schedule.ScheduleDao
import serialization.JsonEncodable
import serialization.decode

class MyScheduleCounter(
    override val params: JsonElement,
    private val eventProvider: ScheduleDao,
    private val favorites: StoredListStore<Long>,
    private val predicateFactory: Logger2,
) : Counter<MyScheduleCounterParams> {

    /**
     * Null params are decoded from an empty JSON object instead of being passed on as null.
     */
    override fun fromParams(counterParams: JsonElement?): MyScheduleCounterParams =
        JsonEncodable.decode<MyScheduleCounterParams>(counterParams ?: kotlinx.serialization.json.JsonObject(emptyMap()))

    override suspend fun count(
        predicate: FilteringPredicate,
    ): Int {
        val counterState: MyScheduleCounterParams? = decodeCounterState(predicateFactory)

        // An explicit predicate wins over the one stored in the counter params.
        val filterValue: String? =
            (predicate ?: counterState?.predicate)?.condition?.value

        // first() takes only the current emission, so the result is a one-time snapshot that does
        // not follow later schedule changes.
        val scheduleItems = eventProvider.observeWhere(filterValue)
            .first() as List<com.allevan.event.scheduleItem.ScheduleItem>

        // Set intersection counts each id once and ignores favorites outside the filtered items,
        // e.g. favorites {1, 2, 3} and item ids [2, 3, 3, 5] give {2, 3}, so the count is 2.
        return favorites.getFavoriteIds().intersect(scheduleItems.map { it.itemId }.toSet())
            .size
    }

    companion object {
        val key = Counter.Key("Event.Counter.MySchedule")
    }
}
