/*
 * Static Java entry points to two flow operators.
 */
package flowops;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Joins kotlinx.coroutines.flow.FlowKt: chain is flatMapConcat, mapLatest is mapLatest.
public final class Await {
    private Await() {
    }

    /**
     * chain collects each inner flow to completion before it takes the next upstream value, which
     * keeps emissions in order.
     */
    public static <T, R> Flow<R> chain(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Flow<? extends R>>, ?> transform) {
        return FlowKt.flatMapConcat(flow, transform);
    }

    /**
     * Each new upstream value cancels the transform still running for the previous value.
     */
    public static <T, R> Flow<R> mapLatest(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super R>, ?> transform) {
        return FlowKt.mapLatest(flow, transform);
    }
}
