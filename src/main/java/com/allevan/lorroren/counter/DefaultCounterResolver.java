/*
 * Resolves a Counter from the injected resolver, qualified by its key and given the raw JSON
 * params as its single parameter. Failures are logged together with the exception and yield null.
 */
package com.allevan.lorroren.counter;

import binding.ParametersHolder;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import logging.Logger;

import resolution.ComponentResolver;

import zk.AppCoroutineScope;

import support.LogUtils;

public final class DefaultCounterResolver implements CounterResolver {
    public final ComponentResolver resolver;
    public final Logger logger;

    /**
     * The scope is stored as the ComponentResolver used for every lookup.
     */
    public DefaultCounterResolver(AppCoroutineScope resolver, Logger logger) {
        this.resolver = resolver;
        this.logger = logger;
    }

    @Override
    public final Counter<?> resolve(Counter.Key key, JsonElement params) {
        Counter counter;
        try {
            ComponentResolver resolver = this.resolver;
            // The JSON element is the only entry in the ParametersHolder, so the Counter binding
            // can read it as its one parameter.
            Object[] resolveParams = {params};
            counter = (Counter) DiHelper.requireValue(resolver.resolve(
                    Reflection.getOrCreateKotlinClass(Counter.class), key,
                    new ParametersHolder(Arrays.copyOf(resolveParams, 1))));
        } catch (Throwable e) {
            String message = "Couldn't resolve Counter " + key;
            Object[] args = new Object[0];
            LogUtils.warning(logger, message, e, args, 2);
            counter = null;
        }
        return counter;
    }
}
