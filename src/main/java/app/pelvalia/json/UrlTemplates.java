/*
 * Declares no members beyond an empty Companion singleton.
 */
package app.pelvalia.json;

public abstract class UrlTemplates {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
