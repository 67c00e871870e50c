/*
 * The same Kotlin size helper as CollectionSizes, under a second class name.
 */
package collections;

import kotlin.collections.CollectionsKt;

/**
 * Joins kotlin.collections.CollectionsKt.collectionSizeOrDefault.
 */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        // Only a Collection reports its size; for other iterables the caller's defaultSize stands
        // in.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
