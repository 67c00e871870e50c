package app.activities.tagfilter

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Each filter state becomes one repository query. A null state is passed on as a null query
 * instead of being skipped.
 */
class ActivitiesByTagFlow(private val viewModel: ActivitiesListViewModel) {

    // Re-queries the repository whenever the selected filter changes, dropping the previous query
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getActivitiesForTags(
        filters: Flow<FilteringPredicate.FilteringPredicateState?>
    ) = filters.flatMapLatest { filter -> viewModel.activityRepository.findWhere(filter?.query()) }
}
