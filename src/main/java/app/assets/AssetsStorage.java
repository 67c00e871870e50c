/*
 * Serves as an override source for assets. When asked to process a file, it finds this source's
 * override directory from the context and loads assets from it through the shared
 * AssetsStorageBase loader. It reports itself under the base class's default name.
 */
package app.assets;

import android.content.Context;

import app.assets.download.AssetsManager;
import app.content2.OverrideSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AssetsStorage extends AssetsStorageBase implements OverrideSource {

    public final Context context;
    public final String name;

    public AssetsStorage(final Context context, final AssetsManager assetsManager,
                         final AssetsConfigurationHolder assetsConfigurationHolder) {
        super(assetsManager, assetsConfigurationHolder);
        this.context = context;
        this.name = defaultName;
    }

    @Override
    public final Object processFile(final File file, final Continuation<? super Unit> continuation) {
        // The directory is looked up again from the context on every call.
        File directory = OverrideSource.CustomOverrides.getOverrideDir(this, this.context);
        Object result = AssetsStorageBase.loadFile(this, directory, continuation);
        // A suspending call returns COROUTINE_SUSPENDED when it pauses, and that marker must pass
        // back unchanged so the coroutine can resume later; any other result means loading
        // finished, so it is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String getOverrideName() {
        return this.name;
    }
}
