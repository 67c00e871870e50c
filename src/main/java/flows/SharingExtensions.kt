package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

// Joins kotlinx.coroutines.flow shareIn: one upstream collection in scope, started at once, that
// replays the latest value to each new collector.
fun <T> Flow<T>.await(scope: CoroutineScope): SharedFlow<T> = shareIn(scope, SharingStarted.Eagerly, 1)
