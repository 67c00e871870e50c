package b6;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * R8-merged helpers from kotlin.collections and kotlin.comparisons: p is compareValues, Z listOf,
 * a0 listOf(vararg), b0 listOfNotNull, e adds an element when it is not null.
 */
public final class z_2 {
    private z_2() {
    }

    public static <T extends Comparable<?>> int p(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static <T> List<T> Z(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> a0(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> b0(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static <T> void e(Collection<T> collection, T element) {
        if (element != null) {
            collection.add(element);
        }
    }
}
