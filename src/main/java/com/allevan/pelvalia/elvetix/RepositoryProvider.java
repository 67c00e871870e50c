/*
 * Builds the singleton ElvetixDeferredCommand by resolving a Downloader, a LocalStorage and a
 * Logging, each untagged and with empty parameters. It passes them to RepositoryFactory, which
 * calls the constructor.
 */
package com.allevan.pelvalia.elvetix;

import injection.DiHelper;

import app.httpclient.Downloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstorage.LocalStorage;

import logging.Logging;

import binding.ParametersHolder;

import resolution.ComponentResolver;

/**
 * Supplies the singleton ElvetixDeferredCommand binding from the resolver it is given, not from
 * the app container.
 */
public final class RepositoryProvider extends Lambda implements Function2 {

    public RepositoryProvider() {
        // Arity 2 matches the resolver and parameters that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(final Object p, final Object q) {
        ComponentResolver bindSingleton = (ComponentResolver)p;
        ParametersHolder it = (ParametersHolder)q;
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments evaluate left to right, so the lookups run Downloader, LocalStorage, Logging,
        // the same order in which RepositoryFactory casts them; reordering here without changing
        // the factory fails with ClassCastException.
        return RepositoryFactory.INSTANCE.invoke(DiHelper.requireInstance(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Downloader.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), DiHelper.requireInstance(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), DiHelper.requireInstance(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Logging.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
    }

}
