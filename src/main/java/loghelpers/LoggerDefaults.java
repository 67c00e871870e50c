package loghelpers;

/**
 * Another name of app.support.Logger2 for callers of its static helpers; logMessage writes at
 * info level, like its info(logger, message, throwable, args, mask).
 */
public final class LoggerDefaults extends app.support.Logger2 {
    private LoggerDefaults() {
    }

    public static void logMessage(gl.b_2 logger, String message, Throwable throwable, Object[] args, int mask) {
        info(logger, message, throwable, args, mask);
    }
}
