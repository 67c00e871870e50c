package com.allevan.ticketing.providers.calrerel;

import injection.DiHelper;
import app.localstorage.LocalStorage;
import binding.ParametersHolder;
import app.calrerel.CalrerelMemberRepository;
import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds CalrerelProvider from the member repository and LocalStorage, both resolved on each call.
 */
public final class CalrerelProviderFactory extends Lambda<CalrerelProvider> implements Function2<ComponentResolver, ParametersHolder, CalrerelProvider> {
    public static final CalrerelProviderFactory INSTANCE = new CalrerelProviderFactory();

    public CalrerelProviderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final CalrerelProvider invoke(ComponentResolver bindProvider, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        CalrerelProvider.Companion companion = CalrerelProvider.Companion;
        // Looked up with Unit.INSTANCE, the key CalrerelModule binds the repository under.
        // Resolution failures propagate out of invoke, since nothing here catches them.
        Object obj = DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        return new CalrerelProvider((CalrerelMemberRepository) obj, (LocalStorage) DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
