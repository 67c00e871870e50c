/*
 * Keeps stored JSON strings in an insertion-ordered map held in memory only, so nothing outlives
 * the instance.
 */
package app.localstorage;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class InMemoryStorage implements LocalStorageContainer {
    public final LinkedHashMap<LocalStorageKey, String> entries = new LinkedHashMap<>();

    @Override
    public final boolean contains(LocalStorageKey key) {
        // Presence is whatever read finds, so the key null check applies here too.
        return read(key) != null;
    }

    @Override
    public final String read(LocalStorageKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.entries.get(key);
    }

    @Override
    public final void write(LocalStorageKey key, String json) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(json, "json");
        // The JSON literal null deletes the entry, so a later read matches a never-written key.
        if (Intrinsics.areEqual(json, "null")) {
            this.entries.remove(key);
        } else {
            this.entries.put(key, json);
        }
    }
}
