package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Collector behind drop(count): skips the first `count` values, then forwards the rest downstream
internal class DropCollector<T>(
    private val counter: Ref.IntRef,
    private val count: Int,
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // With count 2, the first two values are skipped and later ones forwarded; a count of 0 or
        // below drops nothing.
        if (counter.element < count) {
            counter.element++
            // still within the dropped prefix: skip this element
        } else {
            downstream.emit(value)
        }
    }
}
