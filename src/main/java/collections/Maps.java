/*
 * A static forward to Kotlin's mapOf for Java callers.
 */
package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Joins kotlin.collections.MapsKt.mapOf.
 */
public final class Maps {
    private Maps() {
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        // Keys keep pair order; a repeated key takes its last pair's value.
        return MapsKt.mapOf(pairs);
    }
}
