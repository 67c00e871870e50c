/*
 * Failure step for applying a content: it receives the error from the flow, marks the content
 * ApplyingFailed and throws that same error again so it keeps propagating. K creates a fresh
 * handler for each failure, so the error field belongs to that one instance.
 */
package com.allevan.core.content.manager;

import lm.q_2;

import app.support.AppUtils;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.core.content.manager.ConcreteContentProcessor$apply$2", f = "ConcreteContentProcessor.kt", l = {}, m = "invokeSuspend")
public final class ApplyFailureHandler extends fm.i_2 implements q_2<Object, Object, Object, Object> {
    public Throwable error;
    public final Content content;

    public ApplyFailureHandler(Content content, kotlin.coroutines.Continuation<? super ApplyFailureHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.content = content;
    }

    @Override
    public final Object K(Object flowCollector, Object th, Object continuation) {
        ApplyFailureHandler handler = new ApplyFailureHandler(this.content, (kotlin.coroutines.Continuation) continuation);
        handler.error = (Throwable) th;
        // k ends by throwing in every case, so the next line is never reached.
        handler.k(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object k(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons aVar = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.unwrapFailure(obj);
            Throwable th = this.error;
            // The state is pushed before the rethrow so observers of the content see the failure
            // even though the caller only gets the exception.
            this.content.pushState(new State.ApplyingFailed());
            throw th;
        } catch (Throwable thrown) {
            // Re-raises the caught throwable unchanged, without wrapping it in another type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
