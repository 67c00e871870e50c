package gl;

/**
 * Log level of app.support.Logger2, with its android.util.Log priority.
 */
public enum a_2 {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);

    public final int priority;

    a_2(int priority) {
        this.priority = priority;
    }
}
