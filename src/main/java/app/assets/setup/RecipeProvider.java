/*
 * Provider factory for the RecipeHolder binding under the "recipe" qualifier. Each call resolves
 * an AssetsManager and then an AssetsConfigurationHolder from the invoking resolver, both with the
 * Unit qualifier and an empty ParametersHolder. It passes them to RecipeHolderFactory, which
 * builds a new RecipeHolder.
 */
package app.assets.setup;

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

public final class RecipeProvider extends Lambda implements Function2 {
    public RecipeProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        ComponentResolver componentResolver = (ComponentResolver) scope;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        // The ParametersHolder handed in is only null-checked; the lookups below use fresh empty
        // ones.
        Intrinsics.checkNotNullParameter((Object) componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter((Object) parametersHolder, "it");
        RecipeHolderFactory recipeHolderFactory = RecipeHolderFactory.INSTANCE;
        int i = 0;
        Unit unit = Unit.INSTANCE;
        KClass managerClass = Reflection.getOrCreateKotlinClass(AssetsManager.class);
        Object[] noArgs = new Object[i];
        Object manager = DiHelper.unwrap(componentResolver.get(managerClass, unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length))));
        noArgs = new Object[i];
        // Manager comes first and configuration second. RecipeHolderFactory casts positionally, so
        // the order must match its constructor signature.
        return recipeHolderFactory.invoke(manager, DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(AssetsConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(noArgs, noArgs.length)))));
    }
}
