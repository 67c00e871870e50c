package text;

/**
 * R8's outlined string concatenation of two parts (the same as StringConcat.concat).
 */
public final class PairConcat {
    private PairConcat() {
    }

    public static String concat(Object first, Object second) {
        return StringConcat.concat(first, second);
    }
}
