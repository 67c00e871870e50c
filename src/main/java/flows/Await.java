/*
 * Hands a flow and its suspend transform, cast to raw types to fit the constructor, to a new k_2;
 * the class cannot be instantiated from outside.
 */
package flows;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import kp.k_2;

// Joins kotlinx.coroutines.flow.FlowKt.flatMapLatest.
public final class Await {
    private Await() {
    }

    public static <T, R> k_2<T, R> flatMapLatest(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Flow<? extends R>>, ?> transform) {
        return new k_2<>((Flow) flow, (Function2) transform);
    }
}
