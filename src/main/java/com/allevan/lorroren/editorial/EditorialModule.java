/*
 * Registers the editorial page bindings: a singleton page repository, PROVIDER-kind Recipe and
 * ContentFileStorage bindings under the qualifiers "recipe" and "recipeOverride", and the
 * editorial page feature under its feature key. resolve does nothing, so all the work happens in
 * register.
 */
package com.allevan.lorroren.editorial;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import definition.BindingKind;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import repository.EditorialPageRepository;

import resolution.ComponentResolver;

import content.storage.ContentFileStorage;
import storage.Recipe;

public final class EditorialModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver resolver) {
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        LocalizationRepositoryProvider repositoryProvider = new LocalizationRepositoryProvider();
        Unit noKey = Unit.INSTANCE;
        // This is bound with Unit as the key, the same unqualified key by which the Recipe,
        // ContentFileStorage and feature providers resolve the repository.
        registrar.bind(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), BindingKind.SINGLETON, noKey,
                repositoryProvider);
        RecipeProvider recipeProvider = new RecipeProvider();
        KClass recipeClass = Reflection.getOrCreateKotlinClass(Recipe.class);
        BindingKind provider = BindingKind.PROVIDER;
        // These are qualified bindings, so a lookup must pass the same string key to reach them.
        registrar.bind(recipeClass, provider, "recipe", recipeProvider);
        RecipeOverrideProvider recipeOverrideProvider = new RecipeOverrideProvider();
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentFileStorage.class), provider, "recipeOverride",
                recipeOverrideProvider);
        FeatureKey featureKey = EditorialPageFeature.FEATURE_KEY;
        DiHelper.registerFeature(registrar, featureKey, new EditorialPageFeatureProvider());
    }
}
