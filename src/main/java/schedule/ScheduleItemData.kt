package schedule

import app.lists.FilterableList
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * One schedule item row of a detail screen: the item, shown on the screen named [screenName] (the
 * name its add/remove events are logged with), at [timeSlot] on [stage] when known, whether it is
 * in My Schedule and whether it is happening now ([isLive]).
 */
data class ScheduleItemData(
    @JvmField val scheduleItem: ScheduleItem,
    @JvmField val screenName: String,
    @JvmField val timeSlot: TimeSlot?,
    @JvmField val stage: Stage?,
    @JvmField val isFavorite: Boolean,
    @JvmField val isLive: Boolean,
) : FilterableList.ItemIdentified<Long> {

    override fun getItemId(): Long = scheduleItem.itemId

    val title: String get() = scheduleItem.name

    /** The slot as one line, e.g. "Sat 20:00 – 21:00"; null without a slot. */
    fun timeText(locale: Locale = Locale.getDefault()): String? {
        val slot = timeSlot ?: return null
        val day = DateTimeFormatter.ofPattern("EEE", locale)
        val hour = DateTimeFormatter.ofPattern("HH:mm", locale)
        val start = slot.startDate ?: return day.format(slot.dayOfEvent)
        val end = slot.endDate
        return day.format(start) + " " + hour.format(start) + (end?.let { " – " + hour.format(it) } ?: "")
    }
}
