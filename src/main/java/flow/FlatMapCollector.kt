/*
 * FlatMapFlow wraps its downstream collector in this, so each source value arrives here.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits transform(value) downstream for each received value
internal class FlatMapCollector<T, R>(
    private val downstream: FlowCollector<Flow<R>>,
    private val transform: suspend (T) -> Flow<R>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The inner flow is emitted uncollected.
        downstream.emit(transform(value))
    }
}
