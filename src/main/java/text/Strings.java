package text;

/**
 * R8's outlined string concatenation (the same as StringConcat.concat).
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }
}
