package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// Joins kotlinx.coroutines.flow combine(flow, flow2, transform): the latest values of both flows,
// transformed each time either emits.
@Suppress("UNCHECKED_CAST")
open class u0_2<R>(
    flow: Flow<*>,
    flow2: Flow<*>,
    transform: Function3<Any?, Any?, Continuation<R>, Any?>,
) : Flow<R> by combine(flow, flow2, transform as suspend (Any?, Any?) -> R)
