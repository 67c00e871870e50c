/*
 * Discards each filtering predicate state and emits Unit in its place, giving one change signal
 * per upstream value.
 */
package schedule4

import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFlow(private val upstream: Flow<FilteringPredicate.State>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect { collector.emit(Unit) }
    }
}
