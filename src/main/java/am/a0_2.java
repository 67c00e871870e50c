package am;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Joins kotlin.collections.EmptyMap; u is the library's own instance.
 */
public final class a0_2 {
    public static final Map u = MapsKt.emptyMap();

    private a0_2() {
    }
}
