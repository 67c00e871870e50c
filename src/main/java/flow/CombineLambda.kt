package flow

import kotlinx.coroutines.flow.FlowCollector

// Combine step for two flows: applies the transform to the latest pair of values and emits the result
internal class CombineLambda(
    private val transform: suspend (Any?, Any?) -> Any?,
) {
    /**
     * values must hold at least two entries; only indexes 0 and 1 are read, any others are
     * ignored.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val result = transform(values[0], values[1])
        collector.emit(result)
    }
}
