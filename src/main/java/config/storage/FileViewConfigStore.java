package config.storage;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import kotlin.Unit;

import app.content2.OverrideSource;

import rootview.RootViewConfigurationHolder;

/**
 * View configuration store that restores from the default override file of this source.
 */
public final class FileViewConfigStore extends BaseViewConfigStore implements OverrideSource {

    public final String directory;

    public final Context context;

    public FileViewConfigStore(Context context, RootViewConfigurationHolder rootViewConfigurationHolder) {
        super(rootViewConfigurationHolder);
        this.context = context;
        // Fixed at construction; getOverrideName always returns this value.
        directory = defaultOverrideName;
    }

    /**
     * The given file is not used; the default override file for the context is restored instead.
     */
    @Override
    public final Object restore(File file, Continuation<? super Unit> continuation) {
        Object result = super.restore(OverrideSource.CustomOverrides.getOverrideDir(this, context), continuation);
        // A suspended marker must pass through unchanged so the caller suspends; any completed
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String getOverrideName() {
        return directory;
    }
}
