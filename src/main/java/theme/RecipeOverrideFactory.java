/*
 * Binding factory that builds a ContextColorsConfigRecipe from an Android Context and the color
 * override provider. The Context comes from the application-level resolver returned by
 * AppUtils2.getApp(), while the provider comes from the resolver the factory is invoked on. Both
 * lookups use the Unit qualifier with empty parameters, and both results are unwrapped through
 * DiHelper. ThemeModule registers this factory as a provider under the "recipeOverride" qualifier.
 */
package theme;

import android.content.Context;

import app.colors.ColorOverrideProvider;

import app.lorroren.color.ContextColorsConfigRecipe;

import app.support.AppUtils2;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecipeOverrideFactory extends Lambda implements Function2 {

    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

    public RecipeOverrideFactory() {
        super(2);
    }

    @Override
    public final Object invoke(final Object $this$bindRecipeOverride, final Object it) {
        Intrinsics.checkNotNullParameter((ComponentResolver)$this$bindRecipeOverride, "$this$bindRecipeOverride");
        Intrinsics.checkNotNullParameter((ParametersHolder)it, "it");
        // The Context is looked up on the application resolver, not on the receiving one, so these
        // two lookups may go to different resolvers.
        final ComponentResolver app = AppUtils2.getApp();
        final Unit instance = Unit.INSTANCE;
        final Context unwrap = (Context)DiHelper.unwrap(app.resolve(Reflection.getOrCreateKotlinClass(Context.class), instance, new ParametersHolder(new Object[0])));
        return new ContextColorsConfigRecipe(unwrap, (ColorOverrideProvider)DiHelper.unwrap(((ComponentResolver)$this$bindRecipeOverride).resolve(Reflection.getOrCreateKotlinClass(ColorOverrideProvider.class), instance, new ParametersHolder(new Object[0]))));
    }
}
