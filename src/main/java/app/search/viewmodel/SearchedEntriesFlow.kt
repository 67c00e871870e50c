/*
 * Turns each query from queryFlow into a list of entry view data. A blank or whitespace-only query
 * yields every entry, sorted. Otherwise only entries with a match scoring at least 60 remain,
 * ordered with a tie-breaking comparator. Since queryFlow is a StateFlow, collection never
 * completes.
 */
package app.search.viewmodel

import com.allevan.lorroren.search.logic.SearchEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Flow for searched entries.
class SearchedEntriesFlow(
    private val queryFlow: MutableStateFlow<String>,
    private val viewModel: SearchViewModel
) : Flow<List<SearchEntry.ViewData>> {

    override suspend fun collect(collector: FlowCollector<List<SearchEntry.ViewData>>) {
        queryFlow.collect { query ->
            val trimmedQuery = query.trim()
            // Read again for each query, so the entries current at that moment are used.
            val scoredEntries = viewModel.searchEntries

            val result = if (trimmedQuery.isBlank()) {
                scoredEntries.map { it.viewData }
                    .sortedWith(SearchEntryViewDataComparator())
            } else {
                // For example, an entry whose matches score 40 and 75 keeps only the 75 candidate,
                // and an entry whose matches all score below 60 is dropped.
                scoredEntries.mapNotNull { searchEntry ->
                    val scorer = bq.e_2()
                    searchEntry.matches
                        .mapIndexedNotNull { index, match ->
                            // Only matches scoring at least 60 are kept
                            val score = scorer.c(trimmedQuery, match)
                            if (score >= 60) cq.a_2(match, score, index) else null
                        }
                        .sortedDescending()
                        .firstOrNull()
                        ?.let { Pair(it.v, searchEntry) }
                }.sortedWith(TieBreakingComparator(PairSecondComparator<Any>())).map { it.second.viewData }
            }
            collector.emit(result)
        }
    }
}
