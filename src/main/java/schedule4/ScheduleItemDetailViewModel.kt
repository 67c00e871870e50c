/*
 * Builds a schedule item's detail-screen content. The item's record is combined with the stored id
 * set, given its time slot and optional stage, and turned into localized text plus detail rows. A
 * separate call reads one resolved default name.
 */
package schedule4

import app.di.diContainer as appScope
import app.support.getStringResolver
import app.support.localizedFull
import app.support.toStyledText
import app.widgets2.WidgetCollectionLookup
import app.widgets2.WidgetFactory
import data.flow.ItemFlowSource
import detail.DetailItem
import detailrows.buildDetailRows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import schedule.ScheduleDao
import stages.StageFlowSource
import storage.StoredViewModel
import store.StoredListStore

class ScheduleItemDetailViewModel(
    private val scheduleItemRepository: ScheduleDao,
    private val timeSlotRepository: ItemFlowSource,
    private val stageRepository: StageFlowSource,
    private val dispatcherProvider: StoredListStore<Long>,
    collectionLookup: WidgetCollectionLookup,
    widgetFactory: WidgetFactory
) : StoredViewModel<Long>(collectionLookup, widgetFactory, dispatcherProvider) {

    suspend fun getScheduleDetailItem(
        itemName: String,
        itemId: Long,
        isSelected: Boolean
    ): Flow<DetailItem<Long>> {

        // Null records are dropped, so nothing is emitted until the item exists. The combine waits
        // until both flows have emitted, then reruns this block with the latest pair whenever
        // either one emits.
        return scheduleItemRepository.observeByDay(itemId).filterNotNull().combine(dispatcherProvider.storedIds()) { scheduleItem, scheduleIds ->
            val timeSlot = timeSlotRepository.observe(scheduleItem.itemId).first()
            val stage = scheduleItem.stageId?.let { stageId ->
                stageRepository.observe(stageId).first()
            }

            val isScheduleItemFavorite = scheduleIds.contains(scheduleItem.itemId)

            val detailRows = buildDetailRows(
                scheduleItem,
                itemName,
                timeSlot,
                stage,
                isScheduleItemFavorite,
                isSelected
            )

            val stringResolver = getStringResolver(appScope())

            // The page tag embeds the item id, so item 42 yields scheduleItem_42_detail_primary.
            DetailItem(
                id = scheduleItem.itemId,
                name = stringResolver.localizedFull(scheduleItem.name),
                subtitle = scheduleItem.subtitle?.let { stringResolver.localizedFull(it) },
                description = scheduleItem.description?.let { toStyledText(stringResolver.localizedFull(it)) },
                photos = scheduleItem.photos.toList(),
                detailRows = listOf(detailRows),
                pageTag = "scheduleItem_${scheduleItem.itemId}_detail_primary"
            )
        }
    }

    suspend fun getScheduleItemDefaultName(
        itemId: Long
    ): String? {
        // If the first emitted record, or its name, is null, the result is null. Later emissions
        // are not awaited.
        return scheduleItemRepository.observeByDay(itemId).first()?.name?.let { getStringResolver(appScope()).resolve(it) }
    }
}
