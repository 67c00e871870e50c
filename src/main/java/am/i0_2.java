package am;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Joins kotlin.collections.MapsKt. K (mutableMapOf) and Q (toMutableMap) give LinkedHashMaps.
 */
public final class i0_2 {
    private i0_2() {
    }

    public static <K, V> Map<K, V> J(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> LinkedHashMap<K, V> K(Pair<? extends K, ? extends V>... pairs) {
        return (LinkedHashMap<K, V>) MapsKt.mutableMapOf(pairs);
    }

    public static <K, V> Map<K, V> N(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }

    public static <K, V> LinkedHashMap<K, V> Q(Map<? extends K, ? extends V> map) {
        return (LinkedHashMap<K, V>) MapsKt.toMutableMap(map);
    }
}
