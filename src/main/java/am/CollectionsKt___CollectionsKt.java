package am;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Joins kotlin.collections.CollectionsKt___CollectionsKt, which Java cannot name; hands on to
 * kotlin.collections.CollectionsKt.
 */
public final class CollectionsKt___CollectionsKt {
    private CollectionsKt___CollectionsKt() {
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
