package app.performers

import api.RequestApi
import app.localization.StringResolver
import app.performers2.PerformerRepository
import app.widgets2.WidgetCollectionLookup
import app.widgets2.WidgetFactory
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.performers.Performer
import detail.DetailItem
import detailrows.buildDetailRows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.StoredViewModel
import store.StoredListStore

/**
 * The performer detail: the performer (localized), kept or not in [myPerformers], with the
 * schedule items they take part in as rows (each with its slot, stage and My Schedule state). It
 * emits again when the performer, their items, My Schedule or My Performers change. The My
 * Activities store is kept for the screens the detail links to.
 */
class PerformerDetailViewModel(
    private val performerRepository: PerformerRepository,
    @JvmField val requestApi: RequestApi,
    private val stringResolver: StringResolver,
    @JvmField val mySchedule: StoredListStore<Long>,
    @JvmField val myActivities: StoredListStore<Long>,
    @JvmField val myPerformers: StoredListStore<String>,
    collectionLookup: WidgetCollectionLookup,
    widgetFactory: WidgetFactory,
) : StoredViewModel<String>(collectionLookup, widgetFactory, myPerformers) {

    private fun localize(text: String): String = stringResolver.resolve(text) ?: text

    @Suppress("UNCHECKED_CAST")
    private fun performer(performerId: String): Flow<Performer> =
        (performerRepository.observePerformer(performerId) as Flow<Performer?>).filterNotNull()

    /** The performer's name, localized; null when there is no such performer. */
    suspend fun fetchName(performerId: String): String? =
        (performerRepository.observePerformer(performerId) as Flow<Performer?>).first()?.name?.let { localize(it) }

    /**
     * The detail of the performer opened from the screen [sourceId], shown on the screen
     * [screenTitle].
     */
    suspend fun getPerformer(screenTitle: String?, performerId: String?, isRefresh: Boolean): Flow<DetailItem<String>> =
        loadFavorites(screenTitle.orEmpty(), performerId.orEmpty(), null)

    /** The schedule items the performer takes part in, in time order. */
    @Suppress("UNCHECKED_CAST")
    private fun scheduleItems(performerId: String): Flow<List<TimedScheduleItem>> =
        (requestApi.forKey(performerId) as Flow<List<TimedScheduleItem>>).map { items ->
            items.sortedWith(TimedScheduleItemComparator<TimedScheduleItem>() as Comparator<TimedScheduleItem>)
        }

    fun loadFavorites(screenTitle: String, performerId: String, sourceId: String?): Flow<DetailItem<String>> =
        combine(performer(performerId), scheduleItems(performerId), mySchedule.items(), myPerformers.items()) { performer, timedItems, scheduleIds, _ ->
            DetailItem(
                id = performer.id,
                name = localize(performer.name),
                subtitle = performer.subtitle?.let { localize(it) },
                description = performer.description?.let { localize(it) },
                photos = performer.photos.toList(),
                detailRows = buildDetailRows(timedItems, screenTitle, scheduleIds),
                pageTag = "performer_${performer.id}_detail_primary",
            )
        }
}
