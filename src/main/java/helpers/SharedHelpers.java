/*
 * Two static forwarders to FlowKt: flowOn runs the upstream of a flow in the given context, and
 * launchIn collects the flow in a new coroutine of the scope and returns its Job.
 */
package helpers;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Joins kotlinx.coroutines.flow.FlowKt: flowOn and launchIn.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    public static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }
}
