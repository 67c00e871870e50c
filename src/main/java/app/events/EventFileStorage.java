/*
 * Event storage that acts as an override source. It resolves its override directory once, at
 * construction, and hands that directory to the EventStorageBase handlers whenever it is asked to
 * process one file or a pair of files. It reports itself under the default name.
 */
package app.events;

import android.content.Context;

import app.content2.OverrideSource;
import app.garrifen.EventDataProcessor;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class EventFileStorage extends EventStorageBase implements OverrideSource {

    public final File file;
    public final String name;

    public EventFileStorage(final Context context, final EventDataProcessor eventDataProcessor,
                            final EventConfigurationHolder eventConfigurationHolder) {
        super(eventDataProcessor, eventConfigurationHolder);
        // These checks run after the base constructor because Java requires the super call to come
        // first.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventDataProcessor, "eventDataProcessor");
        Intrinsics.checkNotNullParameter(eventConfigurationHolder, "eventConfigurationHolder");
        // The directory is fixed here, and the context is not kept afterwards.
        this.file = OverrideSource.CustomOverrides.getOverrideDir(this, context);
        this.name = defaultName;
    }

    @Override
    public final Object processFile(File file, Continuation<? super Unit> completion) {
        Object result = EventStorageBase.handleFile(this, this.file, completion);
        // The suspension marker is returned untouched so the caller's coroutine can resume; a
        // finished result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object processFiles(File file, File eventFile,
                                     Continuation<? super Unit> completion) {
        // The stored override directory goes into both directory positions.
        Object result = EventStorageBase.handleFiles(this, this.file, this.file, completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String getOverrideName() {
        return this.name;
    }
}
