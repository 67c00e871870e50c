package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Joins kotlin.coroutines.jvm.internal.SuspendLambda under the name its callers use.
 */
public abstract class ContinuationBase extends SuspendLambda {

    @SuppressWarnings("unchecked")
    public ContinuationBase(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }
}
