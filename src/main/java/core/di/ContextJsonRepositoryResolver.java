/*
 * Builds a LocalStorageTranslationLoader for the DI container. When invoked with a
 * ComponentResolver, it resolves a Context, a Json and a TranslationRepository and hands them, in
 * that order, to ContextJsonTranslationFactory. CoreModule registers it as a provider under the
 * qualifier "recipeOverride".
 */
package core.di;

import android.content.Context;

import kotlin.Unit;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import localization.LocalStorageTranslationLoader;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import translation.TranslationRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ContextJsonRepositoryResolver extends Lambda<LocalStorageTranslationLoader> implements Function2<ComponentResolver, ParametersHolder, LocalStorageTranslationLoader> {

    public ContextJsonRepositoryResolver() {
        // Arity 2 matches the (resolver, parameters) shape of Function2.
        super(2);
    }

    @Override
    public final LocalStorageTranslationLoader invoke(ComponentResolver $this$null, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each dependency is looked up with the default Unit qualifier and an empty parameter
        // list. The caller's parameters in it are null-checked but never passed on. Arguments
        // resolve left to right, so Context is resolved before Json, and Json before
        // TranslationRepository.
        return (LocalStorageTranslationLoader) ContextJsonTranslationFactory.INSTANCE.invoke(
            (Context) DiHelper.unwrap(
                $this$null.resolve(Reflection.getOrCreateKotlinClass(Context.class),
                    Unit.INSTANCE,
                    new ParametersHolder(new Object[0]))),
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
