package text;

/**
 * R8's outlined string concatenation (the same as StringConcat.concat).
 */
public final class TextParts {
    private TextParts() {
    }

    public static String join(Object... parts) {
        return StringConcat.concat(parts);
    }
}
