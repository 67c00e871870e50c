package f8;

/**
 * Stand-in for the Crashlytics core (CrashlyticsCore): d is the time it started, in milliseconds,
 * and g is the controller that keeps what is logged.
 */
public class x_2 {
    public final long d = System.currentTimeMillis();
    public final t_2 g = new t_2();
}
