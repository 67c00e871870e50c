package am;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Joins kotlin.collections.SetsKt.
 */
public final class k0_2 {
    private k0_2() {
    }

    public static <T> Set<T> A0(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }

    public static <T> Set<T> B0(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }

    public static <T> Set<T> C0(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
