package app.activities.tagfilter

import app.content.ContentActivity
import app.content.activity.ContentActivityDao
import app.localization.StringResolver
import app.provider.ResultProvider
import app.support.AppUtils2
import app.widgets2.WidgetCollectionLookup
import app.widgets2.WidgetFactory
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import detail.DetailItem
import detailrows.buildDetailRows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import storage.StoredViewModel
import store.StoredListStore

/**
 * The activity detail: the activity (localized), kept or not in [myActivities], with its schedule
 * items as rows (each with its slot, stage and My Schedule state). It emits again when the
 * activity, My Activities or My Schedule change.
 */
class ActivityDetailViewModel(
    private val activityRepository: ContentActivityDao,
    private val database: ResultProvider,
    private val stringResolver: StringResolver,
    @JvmField val myActivities: StoredListStore<Long>,
    private val mySchedule: StoredListStore<Long>,
    collectionLookup: WidgetCollectionLookup,
    widgetFactory: WidgetFactory,
) : StoredViewModel<Long>(collectionLookup, widgetFactory, myActivities) {

    private fun localize(text: String): String = stringResolver.resolve(text) ?: text

    @Suppress("UNCHECKED_CAST")
    private fun activity(activityId: Long): Flow<ContentActivity> =
        (activityRepository.findById(activityId) as Flow<ContentActivity?>).filterNotNull()

    /** The activity's schedule items at each of their slots, in time order. */
    @Suppress("UNCHECKED_CAST")
    private fun scheduleItems(activityId: Long): Flow<List<TimedScheduleItem>> =
        (database.outcome as Flow<EventDatabase?>).filterNotNull().map { db ->
            db.getScheduleItemQuery().getForActivity(activityId)
                .map { AppUtils2.toTimedScheduleItem(it) }
                .sortedBy { it.timeSlot }
        }

    /** The activity's name, localized; null when there is no such activity. */
    suspend fun fetchItemName(activityId: Long): String? =
        (activityRepository.findById(activityId) as Flow<ContentActivity?>).first()?.name?.let { localize(it) }

    /**
     * The detail of the activity shown on the screen named [screenName]; without
     * [showScheduleItems] it has no rows.
     */
    suspend fun getActivity(screenName: String?, activityId: Long, showScheduleItems: Boolean): Flow<DetailItem<Long>> =
        loadItems(screenName.orEmpty(), activityId, showScheduleItems)

    fun loadItems(screenName: String, activityId: Long, showScheduleItems: Boolean): Flow<DetailItem<Long>> {
        val items = if (showScheduleItems) scheduleItems(activityId) else flowOf(emptyList())
        return combine(activity(activityId), items, mySchedule.items()) { activity, timedItems, scheduleIds ->
            DetailItem(
                id = activity.itemId,
                name = localize(activity.name),
                subtitle = activity.subtitle?.let { localize(it) },
                description = activity.description?.let { localize(it) },
                photos = activity.photos.toList(),
                detailRows = buildDetailRows(timedItems, screenName, scheduleIds),
                pageTag = "activity_${activity.itemId}_detail_primary",
            )
        }
    }
}
