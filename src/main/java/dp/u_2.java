package dp;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Joins kotlin.text.StringsKt (the _Strings.kt part): B1 is toList.
 */
public final class u_2 {
    private u_2() {
    }

    public static List<Character> B1(CharSequence text) {
        return StringsKt.toList(text);
    }
}
