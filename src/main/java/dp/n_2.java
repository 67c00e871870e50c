package dp;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt (the StringsJVM.kt part): L0 is isBlank, P0 is replace.
 */
public final class n_2 {
    private n_2() {
    }

    public static boolean L0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String P0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
