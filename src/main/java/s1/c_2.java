package s1;

import text.StringConcat;

/**
 * R8's outlined string concatenation of two parts (the same as text.StringConcat.concat).
 */
public final class c_2 {
    private c_2() {
    }

    public static String b(Object first, Object second) {
        return StringConcat.concat(first, second);
    }
}
