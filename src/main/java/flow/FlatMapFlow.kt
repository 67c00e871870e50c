package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Map step of flatMapMerge: turns each upstream value into a flow and emits that flow
internal class FlatMapFlow<T, R>(
    private val transform: suspend (T) -> Flow<R>,
    private val source: Flow<T>,
) : Flow<Flow<R>> {
    override suspend fun collect(collector: FlowCollector<Flow<R>>) {
        // Each inner flow is emitted uncollected, and running it is up to the downstream
        // collector.
        source.collect(FlatMapCollector(collector, transform))
    }
}
