/*
 * Callable reference to the three-argument RecipeOverrideHolder constructor. invoke casts its
 * arguments to Context, AssetsManager and AssetsConfigurationHolder, rejects nulls and returns a
 * new holder. RecipeOverrideProvider resolves those three values and calls the shared INSTANCE.
 */
package app.assets.setup;

import android.content.Context;

import app.assets.AssetsConfigurationHolder;
import app.assets.RecipeOverrideHolder;
import app.assets.download.AssetsManager;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContextRecipeFactory extends FunctionReferenceImpl implements Function3 {
    public static final ContextRecipeFactory INSTANCE = new ContextRecipeFactory();

    public ContextRecipeFactory() {
        // Arity 3 and the constructor name and signature describe the target for Kotlin
        // reflection; invoke does not read them.
        super(3, RecipeOverrideHolder.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/asset/manager/AssetsManager;Lcom/allevan/core/asset/recipe/AssetsConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object contextArg, Object manager, Object configuration) {
        Context context = (Context) contextArg;
        AssetsManager assetsManager = (AssetsManager) manager;
        AssetsConfigurationHolder assetsConfigurationHolder = (AssetsConfigurationHolder) configuration;
        // A value of the wrong type fails at the casts above with ClassCastException; a null fails
        // here, before the constructor runs.
        Intrinsics.checkNotNullParameter((Object) context, "p0");
        Intrinsics.checkNotNullParameter((Object) assetsManager, "p1");
        Intrinsics.checkNotNullParameter((Object) assetsConfigurationHolder, "p2");
        return new RecipeOverrideHolder(context, assetsManager, assetsConfigurationHolder);
    }
}
