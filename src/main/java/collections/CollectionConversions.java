/*
 * A single static forward to Kotlin's toSet for Java callers.
 */
package collections;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Joins kotlin.collections.CollectionsKt.toSet.
 */
public final class CollectionConversions {
    private CollectionConversions() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        // Duplicates collapse and first-seen order is kept: [b, a, b] gives {b, a}.
        return CollectionsKt.toSet(iterable);
    }
}
