/*
 * Runs as a per-call step: L asks i for a fresh instance bound to the same processor, content and
 * recipe set, then runs k on it, ignoring the Content it is given. Both directories are computed
 * through ConcreteContentProcessor, with the output directory chosen by the recipe keys of the
 * set.
 */
package com.allevan.core.content.manager;

import java.io.File;
import java.util.Collection;
import java.util.Set;

import lm.p_2;

import app.content2.ContentRecipe;

import app.support.AppUtils;
import kotlin.Unit;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

/**
 * Finishes processing for one recipe set. It copies config.json into the output directory, marks
 * the content Processed, then hands the working directory to FilesKt.deleteRecursively.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.core.content.manager.ConcreteContentProcessor$process$1", f = "ConcreteContentProcessor.kt", l = {}, m = "invokeSuspend")
public final class ProcessContentAction extends fm.i_2 implements p_2<Object, Object, Object> {
    public final ConcreteContentProcessor processor;
    public final Content content;
    // The recipes for this run; their keys choose the output directory and are recorded in the
    // Processed state.
    public final Set<ContentRecipe> recipes;

    public ProcessContentAction(ConcreteContentProcessor concreteContentProcessor, Content content, Set<? extends ContentRecipe> set, kotlin.coroutines.Continuation<? super ProcessContentAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.processor = concreteContentProcessor;
        this.content = content;
        this.recipes = (Set<ContentRecipe>) set;
    }

    @Override
    public final Object L(Object obj, Object obj2) {
        return ((ProcessContentAction) (Object) i((Content) obj, (kotlin.coroutines.Continuation) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ProcessContentAction(this.processor, this.content, this.recipes, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons aVar = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        ConcreteContentProcessor concreteContentProcessor = this.processor;
        Content content = this.content;
        // Must be read before the working directory is deleted at the end of k.
        File workingDirectory = ConcreteContentProcessor.getWorkingDirectory(concreteContentProcessor, content);
        File configFile = new File(workingDirectory, "config.json");
        Collection<ContentRecipe> collection = this.recipes;
        File outputDirectory = ConcreteContentProcessor.getOutputDirectory(concreteContentProcessor, content, AppUtils.toKeySet(collection));
        // Overwrite is true, so an existing config.json in the output directory is replaced; a
        // missing source makes copyTo throw before any state is pushed.
        FilesKt.copyTo(configFile, new File(outputDirectory, "config.json"), true, ConstantsKt.DEFAULT_BUFFER_SIZE);
        // The key set is computed again from the same collection, so it matches the one used to
        // pick the output directory.
        content.pushState(new State.Processed(AppUtils.toKeySet(collection)));
        // The working directory is looked up again and deleted last; the boolean result of
        // deleteRecursively is ignored, so a partial delete does not fail the step.
        FilesKt.deleteRecursively(ConcreteContentProcessor.getWorkingDirectory(concreteContentProcessor, content));
        return Unit.INSTANCE;
    }
}
