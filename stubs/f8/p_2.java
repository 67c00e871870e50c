package f8;

/**
 * Stand-in for the Crashlytics task that writes one log line: when run, the controller keeps it.
 * timestamp is the time given by the caller, message the line.
 */
public class p_2 implements Runnable {
    public final t_2 controller;
    public final long timestamp;
    public final String message;

    public p_2(t_2 controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.logs.add(this);
    }
}
