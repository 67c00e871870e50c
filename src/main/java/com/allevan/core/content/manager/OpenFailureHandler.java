/*
 * Failure step for opening a content: it takes the error delivered by the flow, marks the content
 * OpeningFailed and throws the same error on. K builds a separate handler per failure, stores the
 * error there and runs k on it.
 */
package com.allevan.core.content.manager;

import lm.q_2;

import app.support.AppUtils;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.core.content.manager.ConcreteContentProcessor$open$3", f = "ConcreteContentProcessor.kt", l = {}, m = "invokeSuspend")
public final class OpenFailureHandler extends fm.i_2 implements q_2<Object, Object, Object, Object> {
    public Throwable error;
    public final Content content;

    public OpenFailureHandler(Content content, kotlin.coroutines.Continuation<? super OpenFailureHandler> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.content = content;
    }

    @Override
    public final Object K(Object flowCollector, Object th, Object continuation) {
        OpenFailureHandler handler = new OpenFailureHandler(this.content, (kotlin.coroutines.Continuation) continuation);
        handler.error = (Throwable) th;
        handler.k(Unit.INSTANCE);
        // k always ends by throwing, so control never gets past the call above.
        throw null;
    }

    @Override
    public final Object k(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons aVar = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.unwrapFailure(obj);
            Throwable th = this.error;
            // Pushing before the rethrow lets the failure show in the content's state while the
            // exception still reaches the caller.
            this.content.pushState(new State.OpeningFailed());
            throw th;
        } catch (Throwable thrown) {
            // Re-raises whatever was caught, keeping its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
