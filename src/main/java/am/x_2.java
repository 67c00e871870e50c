package am;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Joins kotlin.collections.CollectionsKt (the _Collections.kt part). Where R8 put the other
 * argument first (d1), the receiver is handed on first.
 */
public final class x_2 {
    private x_2() {
    }

    public static <T> Sequence<T> I0(Iterable<? extends T> iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static <T> List<T> K0(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static <T> List<T> L0(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static <T> T Q0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T S0(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T T0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString; mask bits 1, 2, 4 and 32 leave separator, prefix, postfix and transform at their defaults. */
    public static <T> String W0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static <T> T Z0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> List<T> a1(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.minus(iterable, element);
    }

    /** receiver + elements. */
    public static <T> List<T> d1(Iterable<? extends T> elements, Collection<? extends T> receiver) {
        return CollectionsKt.plus(receiver, elements);
    }

    public static <T> List<T> e1(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }

    public static <T> T h1(Iterable<? extends T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    public static <T extends Comparable<? super T>> List<T> j1(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static <T> List<T> k1(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toMutableList of a collection, which is an ArrayList. */
    public static <T> ArrayList<T> o1(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    public static <T> Set<T> q1(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static <T> Set<T> r1(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
