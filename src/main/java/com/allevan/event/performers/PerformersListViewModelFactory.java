/*
 * Builds the MyPerformersStore that PerformersModule binds as the StoredListStore qualified
 * "MyPerformers". It resolves a RemoteStateSink and the PerformerRepository right away.
 * LocalStorageResolver is not resolved here; it is handed over as a LazyProvider built from its
 * class, the resolver and the Unit qualifier.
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

import myperformers.MyPerformersStore;

import remotestate.RemoteStateSink;

import app.performers2.PerformerRepository;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import app.localstorage.LocalStorageResolver;

public final class PerformersListViewModelFactory extends Lambda implements Function2 {
    /**
     * PerformersModule registers this shared instance for the "MyPerformers" store, so the list
     * and detail view model factories both reach this code through that binding.
     */
    public static final PerformersListViewModelFactory INSTANCE = new PerformersListViewModelFactory();

    public PerformersListViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver resolver = (ComponentResolver) o;
        ParametersHolder params = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "it");
        Object storeCompanion = MyPerformersStore.Companion;
        Object[] os = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass sinkClass = Reflection.getOrCreateKotlinClass(RemoteStateSink.class);
        Object[] os1 = Arrays.copyOf(os, 0);
        RemoteStateSink remoteSink = (RemoteStateSink) DiHelper.requireValue(
                resolver.resolve(sinkClass, unit, new ParametersHolder(os1)));
        Object providerCompanion = LazyProvider.Companion;
        KClass storageClass = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
        // The LazyProvider keeps the resolver itself, so the local storage lookup is left to the
        // provider instead of happening in this factory.
        LazyProvider<LocalStorageResolver> localResolver = new LazyProvider<>(storageClass, resolver, unit);
        Object[] os2 = new Object[0];
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(PerformerRepository.class);
        Object[] os3 = Arrays.copyOf(os2, 0);
        PerformerRepository repository = (PerformerRepository) DiHelper.requireValue(
                resolver.resolve(repositoryClass, unit, new ParametersHolder(os3)));
        return new MyPerformersStore(remoteSink, localResolver, repository);
    }
}
