package am;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Joins kotlin.collections.CollectionsKt (the Iterables.kt part).
 */
public final class r_2 {
    private r_2() {
    }

    public static <T> int z0(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> A0(Iterable<? extends Iterable<? extends T>> iterable) {
        return CollectionsKt.flatten(iterable);
    }
}
