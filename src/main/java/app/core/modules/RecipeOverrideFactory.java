/*
 * Two-argument function reference that constructs a ContextCoreRecipe from a Context and a
 * CoreConfigurationHolder, in that order. RecipeOverrideBinding supplies the resolved values, and
 * this shared INSTANCE keeps no state between calls.
 */
package app.core.modules;

import android.content.Context;

import core.recipe.ContextCoreRecipe;
import core.recipe.CoreConfigurationHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function2 {
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

    public RecipeOverrideFactory() {
        super(2, ContextCoreRecipe.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
    }

        @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        CoreConfigurationHolder coreConfigurationHolder = (CoreConfigurationHolder) obj2;
        // Each argument is checked before construction, so a null from the container throws
        // NullPointerException here naming p0 or p1.
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(coreConfigurationHolder, "p1");
        return new ContextCoreRecipe(context, coreConfigurationHolder);
    }
}
