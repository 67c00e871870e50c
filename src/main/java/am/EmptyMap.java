package am;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Joins kotlin.collections.EmptyMap, which Java cannot name; INSTANCE is the library's own
 * instance.
 */
public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
