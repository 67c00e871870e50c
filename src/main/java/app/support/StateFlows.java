/*
 * Gives Java callers a static way to create a kotlinx MutableStateFlow with a starting value.
 */
package app.support;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Joins kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow (newStateFlow).
 */
public final class StateFlows {
    private StateFlows() {
    }

    /**
     * The new flow starts out holding the given value, which may be null.
     */
    public static <T> MutableStateFlow<T> newStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
