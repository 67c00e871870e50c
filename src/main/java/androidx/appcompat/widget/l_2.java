package androidx.appcompat.widget;

/**
 * R8's outlined data-class hash step: (hash + value.hashCode()) * multiplier.
 */
public final class l_2 {
    private l_2() {
    }

    public static int b(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
