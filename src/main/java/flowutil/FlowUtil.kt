package flowutil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

// Joins kotlinx.coroutines.flow shareIn: one upstream collection in scope, started at once, that
// replays the latest value to each new collector.
fun <T> Flow<T>.cacheIn(scope: CoroutineScope): SharedFlow<T> = shareIn(scope, SharingStarted.Eagerly, 1)

// Joins kotlinx.coroutines.flow stateIn(scope, started, initialValue).
fun <T> Flow<T>.eagerStateIn(scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
    stateIn(scope, started, initialValue)

// Joins kotlinx.coroutines.flow combine(flows): the latest value of every flow, as a list.
inline fun <reified T> combineAll(flows: Iterable<Flow<T>>): Flow<List<T>> = combine(flows) { it.toList() }
