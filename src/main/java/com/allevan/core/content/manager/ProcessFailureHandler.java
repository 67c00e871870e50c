/*
 * Each failure gets its own handler from K, which stores the thrown error on that instance and
 * runs k; k always ends by throwing, so K never returns normally. The output directory to remove
 * is found through the processor's outputDirectory, using the recipe keys the content currently
 * holds.
 */
package com.allevan.core.content.manager;

import com.allevan.core.content.recipe.ContentRecipeKey;

import java.util.Set;

import lm.q_2;

import app.support.AppUtils;
import kotlin.Unit;
import kotlin.io.FilesKt;

/**
 * Failure handler for the process flow. It pushes ProcessingFailed, passes the output directory
 * for the content's recipe keys to FilesKt.deleteRecursively, and then rethrows the original error.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.core.content.manager.ConcreteContentProcessor$process$3", f = "ConcreteContentProcessor.kt", l = {}, m = "invokeSuspend")
public final class ProcessFailureHandler extends fm.i_2 implements q_2<Object, Object, Object, Object> {
    public final ConcreteContentProcessor processor;
    public final Content content;
    // Set by K on the new instance before k runs; it stays null on the instance K is called on.
    public Throwable error;

    public ProcessFailureHandler(ConcreteContentProcessor concreteContentProcessor, Content content, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.processor = concreteContentProcessor;
        this.content = content;
    }

    @Override
    public final Object K(Object flowCollector, Object th, Object continuation) {
        ProcessFailureHandler handler = new ProcessFailureHandler(this.processor, this.content, (kotlin.coroutines.Continuation) continuation);
        handler.error = (Throwable) th;
        handler.k(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object k(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons aVar = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.unwrapFailure(obj);
            Throwable th = this.error;
            State.ProcessingFailed failed = new State.ProcessingFailed();
            Content content = this.content;
            // The failed state is pushed before cleanup begins, so it is recorded even if the
            // directory lookup or deletion goes wrong.
            content.pushState(failed);
            Set<ContentRecipeKey> keys = content.getRecipeKeys();
            // The boolean result of deleteRecursively is ignored, so the original error, not a
            // deletion problem, is what reaches the caller.
            FilesKt.deleteRecursively(this.processor.outputDirectory(content, keys));
            throw th;
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
