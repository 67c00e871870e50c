package text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt.split with the library's defaults (case-sensitive, no limit).
 */
public final class StringSplitting {
    private StringSplitting() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
