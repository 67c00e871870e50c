package text;

/**
 * R8's outlined string concatenation: the parts appended in order to one StringBuilder.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
