package dp;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt__StringsJVMKt, which Java cannot name; hands on to
 * kotlin.text.StringsKt.
 */
public final class StringsKt__StringsJVMKt {
    private StringsKt__StringsJVMKt() {
    }

    public static String decodeToString(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
