/*
 * Provider factory for the RecipeOverrideHolder binding, which is registered under the
 * "recipeOverride" qualifier. Each call resolves a Context, an AssetsManager and an
 * AssetsConfigurationHolder from the resolver it runs in, each with the Unit qualifier and no
 * parameters. It hands them in that order to ContextRecipeFactory, which builds the holder.
 */
package app.assets.setup;

import android.content.Context;

import app.assets.AssetsConfigurationHolder;
import app.assets.download.AssetsManager;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import injection.DiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Arrays;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecipeOverrideProvider extends Lambda implements Function2 {
    public RecipeOverrideProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        ComponentResolver componentResolver = (ComponentResolver) scope;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        // Only null-checks the resolver and parameters; the incoming ParametersHolder is not
        // forwarded to the lookups below.
        Intrinsics.checkNotNullParameter((Object) componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter((Object) parametersHolder, "it");
        ContextRecipeFactory contextRecipeFactory = ContextRecipeFactory.INSTANCE;
        int i = 0;
        Unit unit = Unit.INSTANCE;
        KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
        Object[] noArgs = new Object[i];
        Object context = DiHelper.unwrap(componentResolver.get(contextClass, unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        // AssetsManager is resolved through its own binding, which AssetsModule backs with
        // ProviderFactory.
        Object manager = DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(AssetsManager.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        // Arguments go positionally as context, manager, configuration. ContextRecipeFactory casts
        // each to that type, so swapping them fails with ClassCastException.
        return contextRecipeFactory.invoke(context, manager, DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(AssetsConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length)))));
    }
}
