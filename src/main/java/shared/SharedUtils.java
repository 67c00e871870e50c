package shared;

import injection.DiHelper;

/**
 * Another name of injection.DiHelper, for the members callers use under it.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static Object unwrap(Object result) {
        return DiHelper.unwrap(result);
    }

    public static boolean isDarkMode() {
        return DiHelper.isDarkMode();
    }
}
