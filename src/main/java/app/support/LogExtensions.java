package app.support;

/**
 * Another name of Logger2 for callers of its static helpers; info(logger, message, args) is its
 * logInfo.
 */
public final class LogExtensions extends Logger2 {
    private LogExtensions() {
    }

    public static void info(gl.b_2 logger, String message, Object[] args) {
        logInfo(logger, message, args);
    }
}
