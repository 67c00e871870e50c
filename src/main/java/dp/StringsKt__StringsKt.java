/*
 * Static Java entry points that pass each call straight to kotlin.text.StringsKt, so Java code can
 * use these Kotlin string helpers without naming the library's facade class.
 */
package dp;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt__StringsKt, which Java cannot name; hands on to
 * kotlin.text.StringsKt. The char tests are case-sensitive, the library's default.
 */
public final class StringsKt__StringsKt {
    private StringsKt__StringsKt() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(CharSequence text, char c) {
        return StringsKt.startsWith(text, c, false);
    }

    public static boolean endsWith(CharSequence text, char c) {
        return StringsKt.endsWith(text, c, false);
    }

    /**
     * The last index is length minus one, so empty text gives -1.
     */
    public static int getLastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /**
     * The range is end-exclusive, so replacing 1 to 3 in "abcd" with "X" gives "aXd".
     */
    public static CharSequence replaceRange(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }
}
