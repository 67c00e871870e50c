package l0;

/**
 * Joins Compose's Size as the Java painters hold it: a boxed packed value (a), Size.Unspecified (c)
 * and the width (c) and height (b) of a packed value.
 */
public final class f_2 {
    public static final long c = 0x7fc000007fc00000L;
    public static final int d = 0;
    public final long a;

    public f_2(long packed) {
        this.a = packed;
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float b(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
