/*
 * Bridges the resolver-based binding to CalrerelMemberSessionFactory. invoke resolves the member
 * repository, then LocalStorage, and hands both to the shared factory, which builds the
 * CalrerelLoginViewModel. CalrerelModule wraps a new binder in CalrerelViewModelFactory, which
 * calls it on every view-model request.
 */
package com.allevan.ticketing.providers.calrerel;

import injection.DiHelper;
import app.localstorage.LocalStorage;
import app.calrerel.login.CalrerelLoginViewModel;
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
 * Adapts the resolver-based factory shape to CalrerelMemberSessionFactory, which takes already
 * resolved arguments.
 */
public final class CalrerelMemberSessionBinder extends Lambda<CalrerelLoginViewModel> implements Function2<ComponentResolver, ParametersHolder, CalrerelLoginViewModel> {
    public CalrerelMemberSessionBinder() {
        super(2);
        CalrerelMemberSessionFactory calrerelMemberSessionFactory = CalrerelMemberSessionFactory.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final CalrerelLoginViewModel invoke(ComponentResolver provideViaRoot, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(provideViaRoot, "$this$null");
        // The ParametersHolder is only null-checked and is not forwarded.
        Intrinsics.checkNotNullParameter(it, "it");
        CalrerelMemberSessionFactory calrerelMemberSessionFactory = CalrerelMemberSessionFactory.INSTANCE;
        // The repository is requested under Unit.INSTANCE, the same key under which CalrerelModule
        // binds CalrerelDataSourceFactory.
        Object obj = DiHelper.inject(provideViaRoot.get(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        // Java evaluates arguments left to right, so LocalStorage is resolved only after the
        // repository lookup has returned.
        return calrerelMemberSessionFactory.invoke((CalrerelMemberRepository) obj, (LocalStorage) DiHelper.inject(provideViaRoot.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
