package strings;

import text.StringConcat;

/**
 * R8's outlined string concatenation of three parts (the same as text.StringConcat.concat).
 */
public final class TripleConcat {
    private TripleConcat() {
    }

    public static String concat(Object first, Object second, Object third) {
        return StringConcat.concat(first, second, third);
    }
}
