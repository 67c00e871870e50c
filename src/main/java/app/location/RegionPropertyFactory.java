package app.location;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;

public final class RegionPropertyFactory extends Lambda implements Function2 {
    public RegionPropertyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object localStorageKey, Object localStorageContainer) {
        LocalStorageKey key = (LocalStorageKey) localStorageKey;
        LocalStorageContainer container = (LocalStorageContainer) localStorageContainer;
        Intrinsics.checkNotNullParameter((Object) key, "key");
        Intrinsics.checkNotNullParameter((Object) container, "container");
        // IgnoreKeyFactory is the merge step. The empty set is the value returned when nothing is stored
        // or decoding yields null.
        return new RegionLoader(key, container, IgnoreKeyFactory.INSTANCE, EmptySet.INSTANCE);
    }
}
