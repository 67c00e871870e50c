package dp;

/**
 * Joins kotlin.text.StringsKt; endsWith is case-sensitive, the library's default.
 */
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean endsWith(String text, String suffix) {
        return kotlin.text.StringsKt.endsWith(text, suffix, false);
    }
}
