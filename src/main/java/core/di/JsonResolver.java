package core.di;

import base.Unit;

import binding.ParametersHolder;

import functions.Function2;

import helpers.DiHelper;

import json.Json;

import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

import scope.ComponentResolver;

import translation.JsonService;

/**
 * Provider for the singleton TranslationRepository binding.
 */
public final class JsonResolver extends Lambda implements Function2<ComponentResolver, ParametersHolder, JsonService> {

    public JsonResolver() {
        super(2);
    }

    @Override
    public final JsonService invoke(ComponentResolver $this$null, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return (JsonService) JsonServiceFactory.INSTANCE.invoke((Json) DiHelper.unwrap(
            $this$null.resolve(Reflection.getOrCreateKotlinClass(Json.class),
                Unit.INSTANCE,
                new ParametersHolder(new Object[0]))));
    }
}
