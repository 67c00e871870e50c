/*
 * Its single static method forwards to FlowKt.launchIn, which collects the flow in a new coroutine
 * of the scope and returns that Job.
 */
package flows;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Joins kotlinx.coroutines.flow.FlowKt.launchIn.
public final class FlowSupport {
    private FlowSupport() {
    }

    public static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }
}
