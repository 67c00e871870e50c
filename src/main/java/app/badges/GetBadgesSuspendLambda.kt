/*
 * Builds a cold flow of badge lists: the loader's cached badges go out first, then the badges
 * fetched for badgeKey. Each list is followed by whatever the store's saveBadges flow emits. The
 * nested collectors relay those inner flows into the same outer collector, and the fetch collector
 * also hands fetched lists to the loader.
 */
package app.badges

import app.support.AppUtils2
import app.support.log
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class GetBadgesSuspendLambda(
    private val badgeKey: String,
    private val repository: ConcreteBadgeImageLoader
) {
    operator fun invoke(): Flow<List<Badge>> {
        return flow<List<Badge>> {
            // Read once, before either block, so the later failure check sees the same list that
            // decided whether anything was emitted from cache.
            val cachedBadges = repository.loader.badges
            runCatching {
                // Cached badges are only emitted and processed when there are any
                if (cachedBadges.isNotEmpty()) {
                    emit(cachedBadges)
                    repository.store.saveBadges(
                        cachedBadges,
                        false
                    ).collect(
                        BadgesForwardingCollector(
                            downstream = this
                        )
                    )
                }
            }.onFailure {
                // Cancellation is rethrown so runCatching cannot swallow it; any other failure
                // here is only logged, and the fresh fetch still runs.
                if (it is CancellationException) throw it
                AppUtils2.getApp().logger.error(
                    "Failed retrieving cached badges and downloading their images",
                    it
                )
            }
            runCatching {
                val loading = repository.store.fetchBadges(badgeKey)
                loading.collect(
                    BadgesSaveCollector(
                        owner = repository,
                        downstream = this
                    )
                )
            }.onFailure {
                if (it is CancellationException) throw it
                AppUtils2.getApp().logger.error(
                    "Failed retrieving new badges and downloading their images, may not throw",
                    it
                )
                // The fetch error reaches the collector only when the cache was empty; otherwise
                // cached badges already went out and the flow completes normally.
                if (cachedBadges.isEmpty()) {
                    throw it
                }
            }
        }
    }

    /**
     * Plain relay, used for both saveBadges flows so that their emissions join the outer flow.
     */
    class BadgesForwardingCollector(
        private val downstream: FlowCollector<List<Badge>>
    ) : FlowCollector<List<Badge>> {
        override suspend fun emit(value: List<Badge>) {
            downstream.emit(value)
        }
    }

    class BadgesSaveCollector(
        private val owner: ConcreteBadgeImageLoader,
        private val downstream: FlowCollector<List<Badge>>,
    ) : FlowCollector<List<Badge>> {
        override suspend fun emit(value: List<Badge>) {
            val newBadges = value
            // Fetched badges go to the loader before they go downstream; saveBadges is then
            // collected with true, where the cached path passes false.
            owner.loader.setBadges(newBadges)
            downstream.emit(value)
            owner.store.saveBadges(
                value,
                true
            ).collect(
                BadgesForwardingCollector(
                    downstream
                )
            )
        }
    }
}
