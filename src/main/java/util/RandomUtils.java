package util;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Joins kotlin.collections.CollectionsKt.random(Collection): one element picked with Random.Default.
 */
public final class RandomUtils {
    private RandomUtils() {
    }

    public static <T> T pickRandom(Collection<? extends T> collection) {
        return CollectionsKt.random(collection, Random.Default);
    }
}
