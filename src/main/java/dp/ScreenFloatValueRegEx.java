package dp;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.ScreenFloatValueRegEx, which Java cannot name. value.matches(text) tells
 * whether the library's toDoubleOrNull accepts the text, which it decides with that regex.
 */
public final class ScreenFloatValueRegEx {
    public static final ScreenFloatValueRegEx value = new ScreenFloatValueRegEx();

    private ScreenFloatValueRegEx() {
    }

    public boolean matches(CharSequence text) {
        return StringsKt.toDoubleOrNull(text.toString()) != null;
    }
}
