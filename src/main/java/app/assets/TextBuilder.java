/*
 * Joins a start string, the class's string form, a middle string and an end string into one
 * message; concat only delegates to build.
 */
package app.assets;

public final class TextBuilder {

    public static String build(String start, Class clazz, String middle, String end) {
        StringBuilder sb = new StringBuilder(start);
        sb.append(clazz);
        sb.append(middle);
        sb.append(end);
        return sb.toString();
    }

    public static String concat(String start, Class clazz, String middle, String end) {
        return build(start, clazz, middle, end);
    }
}
