/*
 * Content file storage that also serves as an OverrideSource. Its override name is the storageName
 * it gets from BaseFileStorage at construction. prepareFile ignores the file argument and instead
 * prepares the override directory for this source and its Context, delegating to the base
 * implementation as a suspending call.
 */
package content.storage;

import android.content.Context;

import app.content2.OverrideSource;

import content.repository.ContentRepository;

import kotlin.coroutines.Continuation;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ContentFileStorage extends BaseFileStorage implements OverrideSource {

    public final Context context;
    public final String path;

    public ContentFileStorage(Context context, ContentRepository repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.context = context;
        // storageName is read after the base constructor has run, so this copies the value set
        // there.
        this.path = storageName;
    }

    @Override
    public final Object prepareFile(File file, Continuation<? super kotlin.Unit> continuation) {
        // The directory is computed from this source and its Context, so the passed file has no
        // effect.
        final Object result = super.prepareFile(OverrideSource.CustomOverrides.getOverrideDir(this, this.context), continuation);
        // When the base call suspends, the marker is returned unchanged so the caller suspends
        // too; otherwise completion yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getOverrideName() {
        return this.path;
    }

}
