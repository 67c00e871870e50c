package app.support;

/**
 * Another name of app.support.Logger2, for callers that use its static helpers under it.
 */
public final class LogHelper extends app.support.Logger2 {
    private LogHelper() {
    }
}
