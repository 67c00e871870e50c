/*
 * Passes a prefix test straight to Kotlin's StringsKt.startsWith, with the caller choosing whether
 * case counts.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt.startsWith.
 */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
