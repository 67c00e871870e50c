package androidx.activity;

/**
 * R8's outlined data-class toString tail (the same as i_2.a) under the names its callers use.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        return i_2.a(builder, value, suffix);
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return i_2.a(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return i_2.a(builder, value, suffix);
    }
}
