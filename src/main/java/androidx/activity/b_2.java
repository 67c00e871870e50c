package androidx.activity;

/**
 * R8's outlined data-class hash step for an int field: (hash + Integer.hashCode(value)) * multiplier.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
