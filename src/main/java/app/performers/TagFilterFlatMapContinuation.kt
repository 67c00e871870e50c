/*
 * Turns filter states into performer lists by querying the repository with each state's tags,
 * restarting the query whenever a new state arrives.
 */
package app.performers

import com.allevan.event.performers.Performer
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class TagFilterFlatMapContinuation(
    private val viewModel: PerformersListViewModel
) {
    /**
     * A null state passes null tags; every list the repository flow yields goes to the collector.
     */
    suspend fun invoke(
        collector: FlowCollector<List<Performer>>,
        filterTags: FilteringPredicate.State?
    ) = collector.emitAll(
        viewModel.performerRepository.getPerformersForTags(filterTags?.tags())
    )

    /** The performers of the latest filter state; a new state drops the previous query. */
    fun performers(filters: Flow<FilteringPredicate.State?>): Flow<List<Performer>> =
        filters.transformLatest { invoke(this, it) }
}
