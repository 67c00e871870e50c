/*
 * Builds the value flow for a collector. If no data is loaded, it asks the actor to read, then
 * turns state changes into values through MappingCollector.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

internal class DataFlowSuspend<T>(private val store: SingleProcessDataStore<T>) {

    operator suspend fun invoke(collector: FlowCollector<T>) {
        val initial = store.state.value

        if (initial !is Data) {
            store.messageActor.offer(SingleProcessDataStore.Message.Read(initial))
        }

        // dropWhile stops skipping at the first state that is not identical to the initial one.
        store.state
            .dropWhile {
                // Skip the stale state the read was requested for.
                initial !is Data && initial !is FinalException && it === initial
            }.collect(MappingCollector(collector))
    }
}
