/*
 * Resolves the four dependencies of ConcreteIxvaRix (local storage, content catalog, downloader
 * and Json) and passes them in that order to ConcreteIxvaRixFactory. The factory casts them and
 * builds a new instance on each invoke.
 */
package com.allevan.pelvalia.registration;

import app.content.coroutines.ContentCatalog;
import app.httpclient.Downloader;
import app.localstorage.LocalStorage;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Declared to return Object because the factory is an untyped Function4. The module registers the
 * result as IxvaRix, and CoordinatorBinding casts it back to that type.
 */
public final class IxvaRixBinding extends Lambda<Object> implements Function2<ComponentResolver, ParametersHolder, Object> {
    /**
     * Arity 2 counts invoke's resolver and parameters, not the four dependencies resolved inside
     * it.
     */
    public IxvaRixBinding() {
        super(2);
        ConcreteIxvaRixFactory concreteIxvaRixFactory = ConcreteIxvaRixFactory.INSTANCE;
    }

    @Override
    public final Object invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Unit unit = Unit.INSTANCE;
        // Argument order must match the factory's casts: storage, catalog, downloader, Json.
        // Swapping two lookups still compiles, because the factory takes Object, but it fails with
        // ClassCastException at resolution time. Lookups run left to right, so an earlier failure
        // stops the later ones.
        return ConcreteIxvaRixFactory.INSTANCE.invoke((LocalStorage) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (ContentCatalog) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(ContentCatalog.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (Downloader) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Downloader.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (Json) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
