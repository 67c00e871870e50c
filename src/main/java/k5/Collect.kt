package k5

import kotlinx.coroutines.flow.Flow

// Joins kotlinx.coroutines.flow collect(action): runs action for each value of the flow.
suspend fun <T> Flow<T>.y(action: suspend (T) -> Unit) {
    collect { action(it) }
}
