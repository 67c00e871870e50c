package n0;

/**
 * Joins kotlin.jvm.internal.Intrinsics.stringPlus: the text of the first value followed by the
 * text of the second.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }

    public static String join(String first, Object second) {
        return concat(first, second);
    }
}
