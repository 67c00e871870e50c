/*
 * Another static forward to Kotlin's collection size helper.
 */
package collections;

import kotlin.collections.CollectionsKt;

/**
 * Joins kotlin.collections.CollectionsKt (the Iterables.kt part).
 */
public final class IterablesKt {
    private IterablesKt() {
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        // Gives the true size only for a Collection; any other Iterable yields defaultSize
        // unchanged.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
