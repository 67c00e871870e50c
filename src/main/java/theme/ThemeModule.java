/*
 * Dependency module that registers the theme bindings: a singleton-kind color override provider,
 * two provider-kind color recipes and a text style recipe. Both color recipe factories resolve the
 * override provider registered first under the Unit qualifier. resolve only null-checks its
 * argument and does nothing else.
 */
package theme;

import app.di.DependencyAssembly;

import app.colors.ColorOverrideProvider;

import app.lorroren.color.ColorsConfigRecipe;
import app.lorroren.color.ContextColorsConfigRecipe;
import app.theme.TextStyleRecipe;

import binding.BindingRegistrar;

import definition.BindingKind;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ThemeModule implements DependencyAssembly {

    @Override
    public final void resolve(final ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(final BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // Unit serves as the qualifier of the override provider, and RecipeFactory and
        // RecipeOverrideFactory use it for their lookups.
        final Unit instance = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(ColorOverrideProvider.class), BindingKind.SINGLETON, instance, ColorOverrideProviderFactory.INSTANCE);
        // The "recipe" qualifier is also used for TextStyleRecipe below, but the bound classes
        // differ.
        registrar.bind(Reflection.getOrCreateKotlinClass(ColorsConfigRecipe.class), BindingKind.PROVIDER, "recipe", RecipeFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ContextColorsConfigRecipe.class), BindingKind.PROVIDER, "recipeOverride", RecipeOverrideFactory.INSTANCE);
        // The text styles recipe of the content (lorroRen/textStyle).
        registrar.bind(Reflection.getOrCreateKotlinClass(TextStyleRecipe.class), BindingKind.PROVIDER, "recipe", (resolver, parameters) -> new TextStyleRecipe());
    }
}
