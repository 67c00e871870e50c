/*
 * Loads the maps recipe from a context-specific override directory and ignores the file the caller
 * passes in. It also reports the recipe's name as its override name, so override lookup and recipe
 * naming share one key.
 */
package app.maps;

import android.content.Context;

import app.content2.OverrideSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class ContextMapsRecipe extends MapsRecipe implements OverrideSource {
    public final Context context;
    public final String keyName;

    public ContextMapsRecipe(final Context context, final MapsRepository repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repository, "mapsRepository");
        this.context = context;
        // Runs after the MapsRecipe constructor has set recipeName, so keyName ends up as "maps".
        keyName = getName();
    }

    @Override
    public Object loadFromFile(final File file, final Continuation<? super Unit> continuation) {
        // Loads from the override file resolved for this context instead of the given file
        final Object loadFromFile = super.loadFromFile(OverrideSource.CustomOverrides.getOverrideDir(this, this.context), continuation);
        // A suspension marker from the parent load is returned as is, so the caller can resume
        // later. Any other result becomes Unit.
        return (loadFromFile == CoroutineSingletons.COROUTINE_SUSPENDED) ? loadFromFile : Unit.INSTANCE;
    }

    @Override
    public String getOverrideName() {
        return keyName;
    }
}
