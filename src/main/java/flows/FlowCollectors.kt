package flows

import kotlinx.coroutines.flow.Flow

// Joins kotlinx.coroutines.flow collect(action): runs action for each value of the flow.
object FlowCollectors {
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }
}
