package conditions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Negates every value of the operand's flow. */
class NotFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(!it) }
    }
}
