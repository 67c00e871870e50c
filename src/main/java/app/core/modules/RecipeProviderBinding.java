/*
 * Provider lambda behind CoreModule's ZoneIdProvider binding. Each call resolves the unqualified
 * CoreConfigurationHolder and passes it to RecipeProviderFactory, which returns a new
 * DefaultZoneIdProvider. The zone id provider and the recipes therefore draw on the same
 * configuration binding.
 */
package app.core.modules;

import binding.ParametersHolder;

import core.recipe.CoreConfigurationHolder;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecipeProviderBinding extends Lambda implements Function2 {
    public RecipeProviderBinding() {
        super(2);
    }

        @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Only one dependency is looked up; the parameters holder passed in is not forwarded.
        return RecipeProviderFactory.INSTANCE.invoke(DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
    }
}
