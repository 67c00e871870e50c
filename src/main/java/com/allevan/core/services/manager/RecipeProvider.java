/*
 * Provider lambda that builds a new ServicesConfigurationRecipe each time it runs. It looks up the
 * ServicesConfigurationHolder from the resolver with the default Unit qualifier and no parameters,
 * then hands it to RecipeConstructor.
 */
package com.allevan.core.services.manager;

import injection.DiHelper;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RecipeProvider extends Lambda implements Function2 {
    public RecipeProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The caller's parameters are not passed on; the holder lookup uses an empty
        // ParametersHolder, and ServicesModule binds that holder as a singleton.
        return RecipeConstructor.INSTANCE.invoke(DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
