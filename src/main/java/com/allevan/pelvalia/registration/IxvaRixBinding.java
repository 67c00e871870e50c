package com.allevan.pelvalia.registration;

import app.content.coroutines.ContentManager;
import app.httpclient.HTTPClient;
import app.localstorage.LocalStorage;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import lm.Function2;

import mm.Intrinsics;
import mm.Lambda;
import mm.Reflection;

import resolver.ComponentResolver;

import vp.Json;

import zl.Unit;

/**
 * Declared to return Object because the factory is an untyped Function4. The module registers the
 * result as IxvaRix, and CoordinatorBinding casts it back to that type.
 */
public final class IxvaRixBinding extends Lambda implements Function2<ComponentResolver, ParametersHolder, Object> {
    public IxvaRixBinding() {
        super(2);
        ConcreteIxvaRixFactory concreteIxvaRixFactory = ConcreteIxvaRixFactory.INSTANCE;
    }

    @Override
    public final Object invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.e(componentResolver, "$this$null");
        Intrinsics.e(parametersHolder, "it");
        Unit unit = Unit.INSTANCE;
        // Resolves storage, content manager, HTTP client and Json in the factory's argument order,
        // each with Unit and empty parameters. Swapping two lookups would make the factory's casts
        // throw.
        return ConcreteIxvaRixFactory.INSTANCE.invoke((LocalStorage) DiHelper.unwrap(componentResolver.get(Reflection.a(LocalStorage.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (ContentManager) DiHelper.unwrap(componentResolver.get(Reflection.a(ContentManager.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (HTTPClient) DiHelper.unwrap(componentResolver.get(Reflection.a(HTTPClient.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (Json) DiHelper.unwrap(componentResolver.get(Reflection.a(Json.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
