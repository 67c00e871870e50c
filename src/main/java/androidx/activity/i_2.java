package androidx.activity;

/**
 * R8's outlined data-class toString tail: appends the last value and the suffix, then builds the
 * string.
 */
public final class i_2 {
    private i_2() {
    }

    public static String a(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
