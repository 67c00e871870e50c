package recipes;

import android.content.Context;

import app.content2.OverrideSource;
import app.location.config.LocationConfigurationSerializer;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The location recipe read from the app's own assets: loading takes the override folder
 * (assets/core/location copied into the cache) instead of the content's folder.
 */
public final class RecipeOverrideProvider extends RecipeProvider implements OverrideSource {
    public final Context context;

    public RecipeOverrideProvider(Context context, LocationConfigurationSerializer configurationHolder) {
        super(configurationHolder);
        this.context = context;
    }

    @Override
    public final Object loadConfig(File file, Continuation<? super Unit> continuation) {
        Object result = super.loadConfig(OverrideSource.CustomOverrides.getOverrideDir(this, this.context), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String getOverrideName() {
        return getRecipeName();
    }
}
