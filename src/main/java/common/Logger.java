package common;

/**
 * Another name of app.support.Logger2, for callers that use its static helpers under it.
 */
public final class Logger extends app.support.Logger2 {
    private Logger() {
    }
}
