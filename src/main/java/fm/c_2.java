/*
 * Base continuation for a suspend function: when the function resumes, the library calls
 * invokeSuspend, which is final here and passes the result on to the subclass's k.
 */
package fm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Joins kotlin.coroutines.jvm.internal.ContinuationImpl: k is invokeSuspend.
 */
public abstract class c_2 extends ContinuationImpl {

    @SuppressWarnings("unchecked")
    public c_2(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    public abstract Object k(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }
}
