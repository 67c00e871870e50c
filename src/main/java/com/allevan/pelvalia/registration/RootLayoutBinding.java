/*
 * Resolves LocalStorage and RootLayoutManager from the component resolver and passes them to
 * RootLayoutStateFactory, so each invoke yields a new RootLayoutState. The module registers this
 * binding as a provider for the ThuziRegistrationManager type with the Unit qualifier.
 */
package com.allevan.pelvalia.registration;

import app.localstorage.LocalStorage;
import app.rootview.RootLayoutManager;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import manager.RootLayoutState;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RootLayoutBinding extends Lambda<RootLayoutState> implements Function2<ComponentResolver, ParametersHolder, RootLayoutState> {
    public RootLayoutBinding() {
        super(2);
        RootLayoutStateFactory rootLayoutStateFactory = RootLayoutStateFactory.INSTANCE;
    }

    @Override
    public final RootLayoutState invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Unit unit = Unit.INSTANCE;
        // Storage is resolved before the root layout manager, both under Unit with empty
        // parameters, matching the factory's argument order.
        return RootLayoutStateFactory.INSTANCE.invoke((LocalStorage) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (RootLayoutManager) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(RootLayoutManager.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
