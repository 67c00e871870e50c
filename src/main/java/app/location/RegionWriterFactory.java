/*
 * Shared writer factory for the currentRegions delegate. Given a storage key and a container, it
 * rejects nulls and returns a RegionSaver bound to them.
 */
package app.location;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RegionWriterFactory extends Lambda implements Function2 {
    public static final RegionWriterFactory INSTANCE = new RegionWriterFactory();

    public RegionWriterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object localStorageKey, Object localStorageContainer) {
        LocalStorageKey key = (LocalStorageKey) localStorageKey;
        LocalStorageContainer container = (LocalStorageContainer) localStorageContainer;
        Intrinsics.checkNotNullParameter((Object) key, "key");
        Intrinsics.checkNotNullParameter((Object) container, "container");
        // Argument order flips here: this factory takes key then container, while the RegionSaver
        // constructor takes container then key.
        return new RegionSaver(container, key);
    }
}
