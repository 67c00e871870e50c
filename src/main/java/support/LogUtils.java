package support;

/**
 * Another name of app.support.Logger2, for callers that use its static helpers under it.
 */
public final class LogUtils extends app.support.Logger2 {
    private LogUtils() {
    }

    public static void warning(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        logWarning(logger, message, throwable, args, mask);
    }
}
