/*
 * Comparator that hands every comparison to one shared Kotlin natural-order instance, held once
 * for all a_2 objects.
 */
package cm;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Joins kotlin.comparisons.NaturalOrderComparator (ComparisonsKt.naturalOrder()).
 */
public final class a_2 implements Comparator {
    private static final Comparator NATURAL = ComparisonsKt.naturalOrder();

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be Comparable to each other, or compareTo fails.
        return NATURAL.compare(a, b);
    }
}
