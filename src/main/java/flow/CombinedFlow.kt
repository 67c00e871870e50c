package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

// Joins kotlinx.coroutines.flow combine(flow, flow2, transform), as u0_2 does.
class CombinedFlow<R>(
    flow: Flow<*>,
    flow2: Flow<*>,
    transform: Function3<Any?, Any?, Continuation<R>, Any?>,
) : u0_2<R>(flow, flow2, transform)
