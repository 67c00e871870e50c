package text;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt.take and drop (the count comes first).
 */
public final class StringSlicing {
    private StringSlicing() {
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }
}
