/*
 * Base for suspend lambdas: invokeSuspend and create are final and forward to k and i, so a
 * subclass writes its body in k and may override i to build a fresh instance for a new call; by
 * default i uses SuspendLambda's create.
 */
package fm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Joins kotlin.coroutines.jvm.internal.SuspendLambda: k is invokeSuspend, i is create.
 */
public abstract class i_2 extends SuspendLambda {

    @SuppressWarnings("unchecked")
    public i_2(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public abstract Object k(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }

    public Continuation<?> i(Object value, Continuation<?> completion) {
        return super.create(value, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) i(value, completion);
    }
}
