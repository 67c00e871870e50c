/*
 * Provides a JsonTranslationLoader by resolving Json and TranslationRepository from the container
 * and passing them to JsonTranslationFactory. CoreModule registers it under the "recipe"
 * qualifier, whereas the dependencies themselves are looked up with the Unit qualifier.
 */
package core.di;

import kotlin.Unit;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import localization.JsonTranslationLoader;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import translation.TranslationRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class JsonRepositoryResolver extends Lambda<JsonTranslationLoader> implements Function2<ComponentResolver, ParametersHolder, JsonTranslationLoader> {

    public JsonRepositoryResolver() {
        super(2);
    }

    @Override
    public final JsonTranslationLoader invoke(ComponentResolver $this$null, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Json is resolved before TranslationRepository, matching the factory's parameter order.
        // The caller's parameter holder is checked for null but not used.
        return (JsonTranslationLoader) JsonTranslationFactory.INSTANCE.invoke(
            (Json) DiHelper.unwrap(
                $this$null.resolve(Reflection.getOrCreateKotlinClass(Json.class),
                    Unit.INSTANCE,
                    new ParametersHolder(new Object[0]))),
            (TranslationRepository) DiHelper.unwrap(
                $this$null.resolve(Reflection.getOrCreateKotlinClass(TranslationRepository.class),
                    Unit.INSTANCE,
                    new ParametersHolder(new Object[0]))));
    }
}
