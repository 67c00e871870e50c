/*
 * Lets Java call Kotlin's compareValues, which orders null before any non-null value.
 */
package support;

// Joins kotlin.comparisons.ComparisonsKt: compareValues.
public final class Comparisons {
    private Comparisons() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
