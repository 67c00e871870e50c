/*
 * A single static forward to Kotlin's collection size helper.
 */
package collections;

import kotlin.collections.CollectionsKt;

/**
 * Joins kotlin.collections.CollectionsKt.collectionSizeOrDefault.
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        // A Collection gives its own size; any other Iterable gives defaultSize, so a plain
        // Iterable with default 10 gives 10.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
