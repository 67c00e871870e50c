package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

// Joins kotlinx.coroutines.flow catch: the flow that upstream.catch(action) returns.
@Suppress("UNCHECKED_CAST")
class r_2<T>(
    upstream: Flow<T>,
    action: Function3<FlowCollector<T>, Throwable, Continuation<Unit>, Any?>,
) : Flow<T> by upstream.catch(action as suspend FlowCollector<T>.(Throwable) -> Unit)
