/*
 * Binding factory that builds a kotlinx.serialization Json instance; AppModule registers it as the
 * SINGLETON for Json.
 */
package app.di;

import app.pelvalia.json.JsonOptions;
import app.pelvalia.json.UrlTemplates;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonKt;

import resolution.ComponentResolver;

import binding.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RepositorySingletonBinding extends Lambda implements Function2 {
    public static final RepositorySingletonBinding INSTANCE = new RepositorySingletonBinding();

    public RepositorySingletonBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        UrlTemplates.Companion.getClass();
        // Starts from Json.Default's settings and applies JsonOptions.Default as the builder
        // action, so changes to the serializer's options belong in JsonOptions.Default.
        return JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonOptions.Default);
    }
}
