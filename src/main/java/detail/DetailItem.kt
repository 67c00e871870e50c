package detail

import schedule.ScheduleItemData
import store.StoredValue

/**
 * What a detail screen shows of one item (a schedule item, an activity, a performer): its [name],
 * [subtitle], [description] and [photos], the schedule item rows below ([detailRows]) and the tag
 * of the page in analytics. It is the value added to or removed from the screen's stored list
 * (My Schedule, My Activities, My Performers), by [id].
 */
data class DetailItem<T>(
    @JvmField val id: T,
    @JvmField val name: String,
    @JvmField val subtitle: String? = null,
    @JvmField val description: CharSequence? = null,
    @JvmField val photos: List<String> = emptyList(),
    @JvmField val detailRows: List<ScheduleItemData> = emptyList(),
    @JvmField val pageTag: String? = null,
) : StoredValue<T> {

    /** The title shown at the top of the detail: the item's name. */
    @JvmField
    val title: String = name

    /** The schedule item rows under the name the schedule item detail reads. */
    val sections: List<ScheduleItemData> get() = detailRows

    override fun getItemId(): T = id
}
