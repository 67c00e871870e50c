package strings;

import text.StringConcat;

/**
 * R8's outlined string concatenation (the same as text.StringConcat.concat).
 */
public final class StringJoin {
    private StringJoin() {
    }

    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }
}
