/*
 * Typed static entry points to four Kotlin list functions, each a direct call with no state of its
 * own.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Joins kotlin.collections.CollectionsKt. toMutableList and zip give ArrayLists, as the library
 * builds them.
 */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        // Null for an empty list, and also when the first element itself is null.
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        // Builds a new sorted list and leaves the input as it was; equal elements keep their input
        // order.
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        // A new list, so later changes to it do not touch collection.
        return (ArrayList<T>) kotlin.collections.CollectionsKt.toMutableList(collection);
    }

    public static <T, R> ArrayList<Pair<T, R>> zip(Iterable<? extends T> iterable, Iterable<? extends R> other) {
        // As long as the shorter input: three elements against two give two pairs.
        return (ArrayList) kotlin.collections.CollectionsKt.zip(iterable, other);
    }
}
