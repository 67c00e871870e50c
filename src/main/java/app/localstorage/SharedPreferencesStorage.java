/*
 * Backs the container interface with Android SharedPreferences, using each key's value as the
 * preference name and storing JSON as strings.
 */
package app.localstorage;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesStorage implements LocalStorageContainer {
    public final SharedPreferences preferences;

    public SharedPreferencesStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final boolean contains(LocalStorageKey key) {
        // Asks SharedPreferences directly, so any preference under that name counts, even one that
        // is not a string.
        return this.preferences.contains(key.value);
    }

    @Override
    public final String read(LocalStorageKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.getString(key.value, null);
    }

    @Override
    public final void write(LocalStorageKey key, String json) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(json, "json");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        boolean isNull = Intrinsics.areEqual(json, "null");
        String keyValue = key.value;
        if (isNull) {
            editorEdit.remove(keyValue);
        } else {
            editorEdit.putString(keyValue, json);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the change.
        editorEdit.apply();
    }
}
