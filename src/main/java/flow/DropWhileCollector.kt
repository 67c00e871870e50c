package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Collector behind dropWhile(predicate): drops values while the predicate holds;
// once it fails the flag is set and every later value is forwarded without checking
internal class DropWhileCollector<T>(
    private val flag: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!flag.element) {
            if (predicate(value)) return
            // The flag is set once and never cleared, so with predicate it < 3, values 1, 5, 1
            // forward 5 and the last 1.
            flag.element = true
        }
        downstream.emit(value)
    }
}
