package app.support;

import kotlin.comparisons.ComparisonsKt;

/**
 * Joins kotlin.comparisons.ComparisonsKt.compareValues.
 */
public final class z_2 {
    private z_2() {
    }

    public static <T extends Comparable<?>> int p(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
