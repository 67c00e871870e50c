package asyncflow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Joins kotlinx.coroutines.flow.FlowKt.flowOn.
public final class Await {
    private Await() {
    }

    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    /** flowOn, under the name the time slot repository uses. */
    public static <T> Flow<T> buildFlow(Flow<? extends T> flow, CoroutineContext context) {
        return flowOn(flow, context);
    }
}
