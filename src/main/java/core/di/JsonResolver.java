/*
 * Resolves the shared Json instance and builds a JsonService from it via JsonServiceFactory.
 * CoreModule uses this lambda for the singleton TranslationRepository binding.
 */
package core.di;

import kotlin.Unit;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import translation.JsonService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class JsonResolver extends Lambda<JsonService> implements Function2<ComponentResolver, ParametersHolder, JsonService> {

    public JsonResolver() {
        super(2);
    }

    @Override
    public final JsonService invoke(ComponentResolver $this$null, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Json is requested with the Unit qualifier and an empty parameter list; the it argument
        // plays no part in the result.
        return (JsonService) JsonServiceFactory.INSTANCE.invoke((Json) DiHelper.unwrap(
            $this$null.resolve(Reflection.getOrCreateKotlinClass(Json.class),
                Unit.INSTANCE,
                new ParametersHolder(new Object[0]))));
    }
}
