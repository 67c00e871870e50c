package scheduleevents

import analytics.event.EventName
import analytics.event.EventParameter
import analytics.event.EventProviderRegistry
import analytics.event.ItemEventParameters
import analytics.firebase.AnalyticsTracker
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import mirazo.ScreenViewKeys

/**
 * A schedule item added to or removed from My Schedule on a screen: logged with the screen's
 * name, the item's id and name, and its start ("yyyy-MM-dd HH:mm", when it has one) as "date".
 */
abstract class ScheduleItemEvent(private val eventName: String, @JvmField val params: Params) : EventProviderRegistry {

    data class Params(
        @JvmField val screenName: String,
        @JvmField val scheduleItemId: Long,
        @JvmField val itemName: String,
        @JvmField val startDateTime: ZonedDateTime?,
    )

    override fun addProvider(provider: AnalyticsTracker) {
        val companion = EventParameter.Companion
        val parameters = linkedMapOf(
            ScreenViewKeys.screenNameKeyOf(companion) to params.screenName,
            ItemEventParameters.itemId(companion) to params.scheduleItemId.toString(),
            ItemEventParameters.itemName(companion) to params.itemName,
        )
        params.startDateTime?.let {
            parameters[EventParameter("date")] = it.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        }
        provider.logEvent(EventName(eventName), parameters)
    }
}

/** "my_schedule/add". */
class AddToSchedule(params: Params) : ScheduleItemEvent("my_schedule/add", params)

/** "my_schedule/remove". */
class RemoveFromSchedule(params: Params) : ScheduleItemEvent("my_schedule/remove", params)
