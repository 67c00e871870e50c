package app.performers

import api.RequestApi
import app.localization.StringResolver
import app.performers2.PerformerRepository
import app.widgets2.WidgetCollectionLookup
import app.widgets2.WidgetFactory
import com.allevan.event.performers.Performer
import detail.DetailItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import storage.StoredViewModel
import store.StoredListStore

/**
 * The performer detail: the performer (localized), kept or not in [myPerformers]. It emits again
 * when the performer or My Performers change. The My Schedule and My Activities stores are kept
 * for the screens the detail links to.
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

    fun loadFavorites(screenTitle: String, performerId: String, sourceId: String?): Flow<DetailItem<String>> =
        combine(performer(performerId), myPerformers.items()) { performer, _ ->
            DetailItem(
                id = performer.id,
                name = localize(performer.name),
                subtitle = performer.subtitle?.let { localize(it) },
                description = performer.description?.let { localize(it) },
                photos = performer.photos.toList(),
                pageTag = "performer_${performer.id}_detail_primary",
            )
        }
}
