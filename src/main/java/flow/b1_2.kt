package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Joins kotlinx.coroutines.flow SafeFlow: the flow that flow { block } builds.
@Suppress("UNCHECKED_CAST")
class b1_2<T>(
    block: Function2<FlowCollector<T>, Continuation<Unit>, Any?>,
) : Flow<T> by flow(block as suspend FlowCollector<T>.() -> Unit)
