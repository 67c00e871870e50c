/*
 * A single static forward to Kotlin's in-place removeAll.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Joins kotlin.collections.CollectionsKt (the MutableCollections.kt part).
 */
public final class MutableCollectionsKt {
    private MutableCollectionsKt() {
    }

    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate) {
        // Removes matches from list itself, so list must be mutable; returns true when at least
        // one element went.
        return CollectionsKt.removeAll(list, predicate);
    }
}
