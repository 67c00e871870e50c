package am;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Joins kotlin.collections.ArraysKt.
 */
public final class n_2 {
    private n_2() {
    }

    public static <T> List<T> X0(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> Set<T> Y0(T[] array) {
        return ArraysKt.toSet(array);
    }
}
