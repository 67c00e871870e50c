package support;

/**
 * Another name of app.support.Logger2, for callers that use its static helpers under it.
 */
public final class Log extends app.support.Logger2 {
    private Log() {
    }
}
