package kp

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

// Joins kotlinx.coroutines.flow flatMapLatest (ChannelFlowTransformLatest): the flow that
// upstream.flatMapLatest(transform) returns.
@Suppress("UNCHECKED_CAST")
class k_2<T, R>(
    upstream: Flow<T>,
    transform: Function2<T, Continuation<Flow<R>>, Any?>,
) : Flow<R> by upstream.flatMapLatest(transform as suspend (T) -> Flow<R>)
