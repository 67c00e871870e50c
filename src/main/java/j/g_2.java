package j;

/**
 * R8's outlined data-class hash step for a long: (hash + Long.hashCode(value)) * multiplier.
 */
public final class g_2 {
    private g_2() {
    }

    public static int a(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
