/*
 * Merge step for stored location values. It ignores the resolver and the default and returns the
 * loaded value as is, so RegionLoader yields exactly what it decoded or its fallback default.
 */
package app.location;

import app.localstorage.LocalStorageResolver;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoreKeyFactory extends Lambda implements Function3 {
    public static final IgnoreKeyFactory INSTANCE = new IgnoreKeyFactory();

    public IgnoreKeyFactory() {
        super(3);
    }

    @Override
    public final Object invoke(Object localStorageResolver, Object defaultValue, Object value) {
        // Only the resolver is null-checked, after a cast to LocalStorageResolver; the default and
        // the value may be null.
        Intrinsics.checkNotNullParameter((Object) (LocalStorageResolver) localStorageResolver, "<anonymous parameter 0>");
        return value;
    }
}
