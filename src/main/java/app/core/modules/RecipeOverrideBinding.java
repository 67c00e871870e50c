/*
 * Provider lambda for the ContextCoreRecipe binding qualified as "recipeOverride". Each call
 * resolves the Android Context and the unqualified CoreConfigurationHolder. It passes them,
 * Context first, to RecipeOverrideFactory, which builds a ContextCoreRecipe.
 */
package app.core.modules;

import android.content.Context;

import binding.ParametersHolder;

import core.recipe.CoreConfigurationHolder;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecipeOverrideBinding extends Lambda implements Function2 {
    public RecipeOverrideBinding() {
        super(2);
    }

        @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is looked up before the holder, so if the Context lookup throws, the holder is
        // never resolved. Both lookups use fresh empty ParametersHolder objects rather than the
        // one passed in.
        return RecipeOverrideFactory.INSTANCE.invoke(DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
    }
}
