package support;

import app.localization.StringResolver;

/**
 * Texts of the content that may be localization keys: a key the resolver knows gives its
 * translation, any other text is shown as it is.
 */
public final class Localization {
    private Localization() {
    }

    public static String localize(StringResolver resolver, String text) {
        return resolver.resolveOrKey(text);
    }

    /** As localize; null stays null. */
    public static String localizeOptional(StringResolver resolver, String text) {
        return text == null ? null : resolver.resolveOrKey(text);
    }
}
