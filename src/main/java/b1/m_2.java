package b1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Joins kotlinx.coroutines.flow.MutableSharedFlow(replay = 1, onBufferOverflow = DROP_OLDEST)
 * (the call, outlined with its constant arguments): a new shared flow that keeps its latest value
 * for new collectors and never fails an emit.
 */
public final class m_2 {
    public static MutableSharedFlow f() {
        return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    }
}
