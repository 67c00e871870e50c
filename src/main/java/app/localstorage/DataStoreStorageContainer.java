/*
 * Gives the layout-data container its own type and adds no fields or behaviour of its own. Its one
 * constructor hands every argument, unchanged and in the same order, to StorageBundle, which does
 * all of the work.
 */
package app.localstorage;

import android.content.Context;

import app.content.coroutines.ContentCatalog;
import app.notification2.PushTokenStore;
import app.widgets2.LazyProvider;

import com.allevan.core.content.initialcontent.RunConfiguration;

import kotlinx.serialization.json.Json;

import nl.AppReviewSettings;

import storage.StorageBundle;

/**
 * The layout-data container: a {@link StorageBundle} over the layout-data DataStore.
 */
public final class DataStoreStorageContainer extends StorageBundle {

    public DataStoreStorageContainer(LocalStorageContainer storage, Context context, RunConfiguration.Content content,
            LazyProvider<ContentCatalog> contentCatalog, LazyProvider<PushTokenStore> pushTokenStore,
            AppReviewSettings appReviewSettings, Json json) {
        super(storage, context, content, contentCatalog, pushTokenStore, appReviewSettings, json);
    }
}
