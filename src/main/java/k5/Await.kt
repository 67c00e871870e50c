package k5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Joins kotlinx.coroutines.flow collectLatest: a new value cancels the action still running for
// the previous one.
object Await {
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collectLatest(action)
    }
}
