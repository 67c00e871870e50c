package am;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Joins kotlin.collections.CollectionsKt (the MutableCollections.kt part). E0 takes the elements
 * first and the collection they are added to second.
 */
public final class t_2 {
    private t_2() {
    }

    public static <T> boolean E0(Iterable<? extends T> elements, Collection<? super T> collection) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static <T> boolean G0(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
