package cm;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Joins kotlin's nullsLast(naturalOrder()) comparator: natural order, nulls after every value.
 */
public class c_2 implements Comparator {
    private static final Comparator NULLS_LAST = ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder());

    @Override
    public int compare(Object a, Object b) {
        return NULLS_LAST.compare(a, b);
    }
}
