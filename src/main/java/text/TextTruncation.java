package text;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt.take (the count comes first).
 */
public final class TextTruncation {
    private TextTruncation() {
    }

    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }
}
