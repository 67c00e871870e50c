package com.allevan.core.content.manager;

import lm.q_2;

import app.support.AppUtils;

import zl.x_2;

/**
 * Failure handler for the open flow. It records OpeningFailed on the content and then rethrows the
 * original error, so downstream collectors still fail.
 */
@fm.e_2(c = "com.allevan.core.content.manager.ConcreteContentProcessor$open$3", f = "ConcreteContentProcessor.kt", l = {}, m = "invokeSuspend")
public final class OpenFailureHandler extends fm.i_2 implements q_2 {
    public Throwable error;
    public final Content content;

    public OpenFailureHandler(Content content, dm.d_2<? super OpenFailureHandler> continuation) {
        super(3, (dm.d_2) continuation);
        this.content = content;
    }

    @Override
    public final Object K(Object flowCollector, Object th, Object continuation) {
        // A fresh handler holds this error. k always throws, so K does not return normally.
        OpenFailureHandler handler = new OpenFailureHandler(this.content, (dm.d_2) continuation);
        handler.error = (Throwable) th;
        handler.k(x_2.a);
        throw null;
    }

    @Override
    public final Object k(Object obj) {
        try {
            em.a_2 aVar = em.a_2.COROUTINE_SUSPENDED;
            AppUtils.unwrapFailure(obj);
            Throwable th = this.error;
            // The state is pushed before rethrowing so the failure is visible on the content.
            this.content.pushState(new State.OpeningFailed(0));
            throw th;
        } catch (Throwable thrown) {
            // Lets checked throwables out unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
