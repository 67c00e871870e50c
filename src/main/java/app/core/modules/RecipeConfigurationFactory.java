/*
 * One-argument function reference that null-checks a CoreConfigurationHolder and constructs a
 * CoreRecipe from it. RecipeConfigurationBinding is its only caller here, and it reaches it
 * through the stateless INSTANCE.
 */
package app.core.modules;

import core.recipe.CoreConfigurationHolder;
import core.recipe.CoreRecipe;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeConfigurationFactory extends FunctionReferenceImpl implements Function1 {
    public static final RecipeConfigurationFactory INSTANCE = new RecipeConfigurationFactory();

    public RecipeConfigurationFactory() {
        super(1, CoreRecipe.class, "<init>", "<init>(Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
    }

        @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a holder fails this cast with ClassCastException, before the
        // null check runs.
        CoreConfigurationHolder coreConfigurationHolder = (CoreConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(coreConfigurationHolder, "p0");
        return new CoreRecipe(coreConfigurationHolder);
    }
}
