package support;

/**
 * Another name of app.support.Logger2, for callers that use its static helpers under it.
 */
public final class LoggerKt extends app.support.Logger2 {
    private LoggerKt() {
    }
}
