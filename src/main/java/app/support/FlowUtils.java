/*
 * Gives Java code a plain static call for kotlinx.coroutines' MutableStateFlow factory, seeded
 * with the given initial value.
 */
package app.support;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Joins kotlinx.coroutines' MutableStateFlow factory.
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static <T> MutableStateFlow<T> mutableStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
