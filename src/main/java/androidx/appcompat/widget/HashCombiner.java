package androidx.appcompat.widget;

/**
 * R8's outlined data-class hash step (the same as l_2.b): (hash + value.hashCode()) * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return l_2.b(value, hash, multiplier);
    }
}
