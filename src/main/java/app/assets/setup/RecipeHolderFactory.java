/*
 * Callable reference to the RecipeHolder constructor that takes an AssetsManager and an
 * AssetsConfigurationHolder. RecipeProvider resolves both and passes them to the shared INSTANCE,
 * which casts them, rejects nulls and builds a new holder on each call.
 */
package app.assets.setup;

import app.assets.AssetsConfigurationHolder;
import app.assets.RecipeHolder;
import app.assets.download.AssetsManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeHolderFactory extends FunctionReferenceImpl implements Function2 {
    public static final RecipeHolderFactory INSTANCE = new RecipeHolderFactory();

    public RecipeHolderFactory() {
        // Arity 2 plus the constructor name and signature identify the target for Kotlin
        // reflection; invoke itself calls the constructor directly.
        super(2, RecipeHolder.class, "<init>", "<init>(Lcom/allevan/core/asset/manager/AssetsManager;Lcom/allevan/core/asset/recipe/AssetsConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object manager, Object configuration) {
        AssetsManager assetsManager = (AssetsManager) manager;
        AssetsConfigurationHolder assetsConfigurationHolder = (AssetsConfigurationHolder) configuration;
        // A null for either argument throws here, so no RecipeHolder is created.
        Intrinsics.checkNotNullParameter((Object) assetsManager, "p0");
        Intrinsics.checkNotNullParameter((Object) assetsConfigurationHolder, "p1");
        RecipeHolder recipeHolder = new RecipeHolder(assetsManager, assetsConfigurationHolder);
        return recipeHolder;
    }
}
