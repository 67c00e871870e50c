package dp;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt (the Strings.kt part): t1 is substringAfterLast, w1 is trim.
 */
public final class s_2 {
    private s_2() {
    }

    /** With no delimiter the whole string is returned, the library's default. */
    public static String t1(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static CharSequence w1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
