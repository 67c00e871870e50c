/*
 * Creates a PerformerRepositoryImpl from the ResultProvider bound in the resolver and the
 * kotlinx.coroutines IO dispatcher. PerformersModule registers INSTANCE as the provider for
 * PerformerRepository with the Unit qualifier. Each unqualified repository lookup in this package
 * is therefore served by this factory.
 */
package com.allevan.event.performers;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.provider.ResultProvider;

import app.performers2.PerformerRepositoryImpl;

import resolution.ComponentResolver;
import kotlinx.coroutines.Dispatchers;

public final class PerformerRepositoryFactory extends Lambda implements Function2 {
    public static final PerformerRepositoryFactory INSTANCE = new PerformerRepositoryFactory();

    public PerformerRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver resolver = (ComponentResolver) o;
        ParametersHolder params = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "it");
        Object[] os = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass providerClass = Reflection.getOrCreateKotlinClass(ResultProvider.class);
        Object[] os1 = Arrays.copyOf(os, 0);
        // The ResultProvider is resolved with the Unit qualifier and an empty ParametersHolder;
        // the caller's params are only null-checked.
        ResultProvider resultProvider = (ResultProvider) DiHelper.requireValue(
                resolver.resolve(providerClass, unit, new ParametersHolder(os1)));
        // Dispatchers.IO is the coroutine pool meant for blocking I/O. The repository receives it
        // from here instead of choosing its own.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new PerformerRepositoryImpl(resultProvider, dispatcher);
    }
}
