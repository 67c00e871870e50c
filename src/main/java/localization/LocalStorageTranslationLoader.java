/*
 * Loads translations from local storage and offers them as an override source. The JSON parser and
 * translation repository go to the base loader. The override name is the storage name read from
 * the base class when the object is built. Every file load is sent to this context's override
 * directory instead of the file passed in.
 */
package localization;

import android.content.Context;

import app.content2.OverrideSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.serialization.json.Json;

import translations.LocalStorageTranslationRepository;

public final class LocalStorageTranslationLoader extends BaseLocalStorageLoader implements OverrideSource {
    public final Context context;
    public final String storageDirectory;

    public LocalStorageTranslationLoader(Context context, Json jsonParser,
            LocalStorageTranslationRepository localStorageTranslationRepository) {
        super(jsonParser, localStorageTranslationRepository);
        this.context = context;
        storageDirectory = storageName;
    }

    @Override
    public final Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        // Always loads from the override file of this context, not from the given one
        Object result = super.loadFromFile(OverrideSource.CustomOverrides.getOverrideDir(this, context), continuation);
        // A suspended base load returns the coroutine marker so the caller resumes later. A
        // finished load reports Unit, whatever the base returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getOverrideName() {
        return storageDirectory;
    }
}
