package storage;

import android.content.Context;

import app.content.coroutines.ContentCatalog;
import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.notification2.PushTokenStore;
import app.widgets2.LazyProvider;

import com.allevan.core.content.initialcontent.RunConfiguration;

import kotlinx.serialization.json.Json;

import nl.AppReviewSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's LocalStorageContainer over a base container (encrypted preferences, or DataStore for
 * layout data). Reads and writes go to the base container; the other parts are kept for the bindings that built it (the bundled
 * content, the content catalog, the push token store, build settings and the storage Json).
 */
public class StorageBundle implements LocalStorageContainer {
    public final LocalStorageContainer storage;
    public final Context context;
    public final RunConfiguration.Content content;
    public final LazyProvider<ContentCatalog> contentCatalog;
    public final LazyProvider<PushTokenStore> pushTokenStore;
    public final AppReviewSettings appReviewSettings;
    public final Json json;

    public StorageBundle(LocalStorageContainer storage, Context context, RunConfiguration.Content content,
            LazyProvider<ContentCatalog> contentCatalog, LazyProvider<PushTokenStore> pushTokenStore,
            AppReviewSettings appReviewSettings, Json json) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(context, "context");
        this.storage = storage;
        this.context = context;
        this.content = content;
        this.contentCatalog = contentCatalog;
        this.pushTokenStore = pushTokenStore;
        this.appReviewSettings = appReviewSettings;
        this.json = json;
    }

    @Override
    public final boolean contains(LocalStorageKey key) {
        return this.storage.contains(key);
    }

    @Override
    public final String read(LocalStorageKey key) {
        return this.storage.read(key);
    }

    @Override
    public final void write(LocalStorageKey key, String json) {
        this.storage.write(key, json);
    }
}
