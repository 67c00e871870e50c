package am;

import kotlin.collections.CollectionsKt;

/**
 * Joins kotlin.collections.CollectionsKt__IterablesKt, which Java cannot name; hands on to
 * kotlin.collections.CollectionsKt.
 */
public final class CollectionsKt__IterablesKt {
    private CollectionsKt__IterablesKt() {
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
