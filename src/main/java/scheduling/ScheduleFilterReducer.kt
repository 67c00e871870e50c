package scheduling

import com.allevan.event.scheduleItem.ScheduleLayoutData
import com.allevan.lorroren.filtering.FilteringHandler
import effects.EffectSink
import evtelix.store.Reducer
import evtelix.store.ReducerResult
import timezone.ZoneIdProvider

/**
 * The schedule screen's analytics reducer (schedule4.ScheduleReducer), under the name its factory
 * builds it by: it leaves the state as it is and reports adds, removes, date taps and screen
 * views to [sink].
 */
class ScheduleFilterReducer(
    sink: EffectSink,
    filteringHandler: FilteringHandler,
    zoneIdProvider: ZoneIdProvider,
    layoutData: ScheduleLayoutData,
) : Reducer<Any?, Any?> {
    private val analytics = schedule4.ScheduleReducer(sink, filteringHandler, zoneIdProvider, layoutData)

    override fun reduce(reducerState: Any?, action: Any?): ReducerResult<Any?> = analytics.reduce(reducerState, action)
}
