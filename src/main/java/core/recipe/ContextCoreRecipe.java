/*
 * A CoreRecipe that also acts as an OverrideSource. Its config is loaded from the override
 * directory derived from the stored Context, and the override is named after the recipe.
 */
package core.recipe;

import android.content.Context;

import kotlin.Unit;

import app.content2.OverrideSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

public final class ContextCoreRecipe extends CoreRecipe implements OverrideSource {

    public final Context context;
    public final String recipeName;

    public ContextCoreRecipe(Context context, CoreConfigurationHolder coreConfigurationHolder) {
        super(coreConfigurationHolder);
        this.context = context;
        // getName is final in CoreRecipe and the superclass constructor has already set name, so
        // recipeName is always "core" here.
        this.recipeName = getName();
    }

    @Override
    public final Object loadConfig(File $this$loadConfig, Continuation<? super Unit> p1) {
        // loads from the override file resolved for this context instead of the given one
        Object objLoadConfig = super.loadConfig(OverrideSource.CustomOverrides.getOverrideDir(this, this.context), p1);
        // Passes the suspension marker through unchanged so the coroutine can resume later; any
        // other result is replaced by Unit.
        return objLoadConfig == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadConfig : Unit.INSTANCE;
    }

    @Override
    public final String getOverrideName() {
        return this.recipeName;
    }
}
