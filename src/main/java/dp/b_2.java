package dp;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Joins kotlin.text.Charsets; a is UTF_8.
 */
public final class b_2 {
    public static final Charset a = Charsets.UTF_8;

    private b_2() {
    }
}
