/*
 * Binding factory that builds a ColorsConfigRecipe. It resolves the ColorOverrideProvider from the
 * same resolver it is invoked on, with the Unit qualifier and empty parameters, and unwraps the
 * result through DiHelper. ThemeModule registers it as a provider under the "recipe" qualifier, so
 * the override provider binding must be resolvable when the factory runs.
 */
package theme;

import app.colors.ColorOverrideProvider;

import app.lorroren.color.ColorsConfigRecipe;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecipeFactory extends Lambda implements Function2 {

    public static final RecipeFactory INSTANCE = new RecipeFactory();

    public RecipeFactory() {
        super(2);
    }

    @Override
    public final Object invoke(final Object $this$bindRecipe, final Object it) {
        Intrinsics.checkNotNullParameter((ComponentResolver)$this$bindRecipe, "$this$bindRecipe");
        Intrinsics.checkNotNullParameter((ParametersHolder)it, "it");
        // Unit is the qualifier that ThemeModule uses for the ColorOverrideProvider binding, so
        // this lookup matches that registration.
        final Unit instance = Unit.INSTANCE;
        return new ColorsConfigRecipe((ColorOverrideProvider)DiHelper.unwrap(((ComponentResolver)$this$bindRecipe).resolve(Reflection.getOrCreateKotlinClass(ColorOverrideProvider.class), instance, new ParametersHolder(new Object[0]))));
    }
}
