package i2;

import java.util.regex.Pattern;

/**
 * Joins android.util.Patterns.WEB_URL: the pattern a web URL matches.
 */
public final class UrlPatterns {
    public static final Pattern PATTERN = android.util.Patterns.WEB_URL;

    private UrlPatterns() {
    }
}
