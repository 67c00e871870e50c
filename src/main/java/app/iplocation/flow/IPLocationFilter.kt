/*
 * Wraps a Boolean flow so that each collection runs upstream through its own private collector,
 * which passes true values to the downstream collector and drops false ones, keeping no state
 * between values.
 */
package app.iplocation.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IPLocationFilter(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IPLocationFilterCollector(collector))
    }

    private class IPLocationFilterCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Boolean> {
        // Only true values are passed on.
        override suspend fun emit(value: Boolean) {
            value.takeIf { it }?.also { downstream.emit(value) }
        }
    }
}
