package hashcode;

/**
 * R8's outlined data-class hash step for a long (the same as j.g_2.a).
 */
public final class LongHashCombiner {
    private LongHashCombiner() {
    }

    public static int combine(long value, int hash, int multiplier) {
        return j.g_2.a(value, hash, multiplier);
    }
}
