/*
 * Loads the links recipe from the app's override directory instead of the file it is given.
 * Decoding into the shared holder is inherited unchanged. The override name is the recipe name.
 */
package linksources;

import android.content.Context;

import app.content2.OverrideSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import links.LinksConfigurationHolder;

/**
 * The links recipe read from the app's own override folder (assets under the recipe name) instead
 * of the content's folder.
 */
public final class RecipeOverrideLinksSource extends RecipeLinksSource implements OverrideSource {
    public final Context context;

    public RecipeOverrideLinksSource(Context context, LinksConfigurationHolder configurationHolder) {
        super(configurationHolder);
        this.context = context;
    }

    @Override
    public final String getOverrideName() {
        return getRecipeName();
    }

    @Override
    public final Object loadConfig(File file, Continuation<? super Unit> continuation) {
        // The file argument is ignored; the directory comes from OverrideSource.CustomOverrides
        // for this source and context.
        Object result = super.loadConfig(OverrideSource.CustomOverrides.getOverrideDir(this, this.context), continuation);
        // A suspended call passes COROUTINE_SUSPENDED back to the coroutine machinery, and any
        // completed result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
