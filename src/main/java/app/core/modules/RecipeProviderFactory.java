/*
 * One-argument function reference that null-checks a CoreConfigurationHolder and returns a new
 * DefaultZoneIdProvider built on it. RecipeProviderBinding calls it through the shared INSTANCE,
 * and the result is what the ZoneIdProvider binding hands out.
 */
package app.core.modules;

import core.recipe.CoreConfigurationHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import timezone.DefaultZoneIdProvider;

public final class RecipeProviderFactory extends FunctionReferenceImpl implements Function1 {
    public static final RecipeProviderFactory INSTANCE = new RecipeProviderFactory();

    public RecipeProviderFactory() {
        super(1, DefaultZoneIdProvider.class, "<init>", "<init>(Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of the wrong type fails here with ClassCastException.
        CoreConfigurationHolder coreConfigurationHolder = (CoreConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(coreConfigurationHolder, "p0");
        return new DefaultZoneIdProvider(coreConfigurationHolder);
    }
}
