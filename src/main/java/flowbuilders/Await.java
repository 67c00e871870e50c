/*
 * Gives Java one static entry to callbackFlow: the block runs in a producer scope for each
 * collector, and the values it sends there become the flow's emissions.
 */
package flowbuilders;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Joins kotlinx.coroutines.flow.FlowKt.callbackFlow.
 */
public final class Await {
    private Await() {
    }

    public static <T> Flow<T> callbackFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super kotlin.Unit>, ? extends Object> block) {
        return FlowKt.callbackFlow(block);
    }
}
