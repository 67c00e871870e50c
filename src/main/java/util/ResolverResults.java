package util;

import injection.DiHelper;

/**
 * Another name of injection.DiHelper, for the members callers use under it.
 */
public final class ResolverResults {
    private ResolverResults() {
    }

    public static Object unwrap(Object result) {
        return DiHelper.unwrap(result);
    }
}
