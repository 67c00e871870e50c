/*
 * Open step for one content: reads config.json from the content's working directory, decodes it
 * with a Json instance taken from the service locator, and pushes an Opened state holding the keys
 * of enabled recipes. Configured recipes come first, followed by one default Recipe per entry in
 * RecipeRegistry.recipes; only entries with enabled set contribute keys, and repeated keys
 * collapse in the final set. The File handed to L is ignored, since i builds the new instance from
 * the stored processor and content only.
 */
package com.allevan.core.content.manager;

import injection.DiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import lm.p_2;

import app.support.AppUtils;
import support.ServiceLocator;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.core.content.manager.ConcreteContentProcessor$open$2", f = "ConcreteContentProcessor.kt", l = {}, m = "invokeSuspend")
public final class OpenContentAction extends fm.i_2 implements p_2<Object, Object, Object> {
    public final ConcreteContentProcessor processor;
    public final Content content;

    public OpenContentAction(ConcreteContentProcessor concreteContentProcessor, Content content, kotlin.coroutines.Continuation<? super OpenContentAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.processor = concreteContentProcessor;
        this.content = content;
    }

    @Override
    public final Object L(Object obj, Object obj2) {
        // i makes a fresh instance bound to the same processor and content, and k runs on that
        // copy.
        return ((OpenContentAction) (Object) i((File) obj, (kotlin.coroutines.Continuation) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new OpenContentAction(this.processor, this.content, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons aVar = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        ContentConfiguration.Companion companion = ContentConfiguration.Companion;
        File directory = ConcreteContentProcessor.getWorkingDirectory(this.processor, this.content);
        File configFile = new File(directory, "config.json");
        dl.c_2 scope = ServiceLocator.getScope();
        Object[] parameters = new Object[0];
        kotlin.Unit qualifier = Unit.INSTANCE;
        // The Json instance is resolved by class, with Unit as qualifier and an empty parameter
        // array.
        kotlin.reflect.KClass jsonClass = Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class);
        Object[] parametersCopy = Arrays.copyOf(parameters, 0);
        // A missing file or a decoding error propagates out of k before any state is pushed,
        // leaving the content's state untouched here.
        Collection<ContentConfiguration.Recipe> configured = (Collection) ((kotlinx.serialization.json.Json) DiHelper.resolve(scope.c(jsonClass, qualifier, new bl.a_2(parametersCopy))))
                .decodeFromString(companion.serializer(), DiHelper.readText(configFile)).recipes;
        ArrayList registered = RecipeRegistry.recipes;
        ArrayList defaults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(registered, 10));
        Iterator iterator = registered.iterator();
        // One default entry is added per registered recipe; the registry elements are only
        // counted, never read.
        while (iterator.hasNext()) {
            iterator.next();
            defaults.add(new ContentConfiguration.Recipe());
        }
        // plus keeps configured entries ahead of the defaults, e.g. two configured and three
        // registered give five entries to filter.
        Iterable iterable = CollectionsKt.plus(configured, defaults);
        ArrayList enabled = new ArrayList<>();
        for (Object element : iterable) {
            // Whether the default entries contribute keys depends on the enabled value their
            // constructor leaves.
            if (((ContentConfiguration.Recipe) element).enabled) {
                enabled.add(element);
            }
        }
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(enabled, 10));
        for (ContentConfiguration.Recipe recipe : (ArrayList<ContentConfiguration.Recipe>) enabled) {
            keys.add(recipe.key);
        }
        // toSet drops repeated keys, so two enabled recipes with the same key yield one entry.
        Set set = CollectionsKt.toSet(keys);
        // Reached only after the file has been read and decoded successfully.
        this.content.pushState(new State.Opened(set));
        return Unit.INSTANCE;
    }
}
