package collections;

/**
 * R8's outlined data-class hash step: (hash + value.hashCode()) * multiplier.
 */
public final class ListHashCombiner {
    private ListHashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
