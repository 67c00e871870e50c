package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

// Joins kotlinx.coroutines.flow onEach: the flow that upstream.onEach(action) returns.
@Suppress("UNCHECKED_CAST")
class OnEachFlow<T>(
    action: Function2<T, Continuation<Unit>, Any?>,
    upstream: Flow<T>,
) : Flow<T> by upstream.onEach(action as suspend (T) -> Unit)
