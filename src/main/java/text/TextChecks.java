/*
 * Answers whether a character sequence is blank by handing it to Kotlin's StringsKt.isBlank.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt.isBlank.
 */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
