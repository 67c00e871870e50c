package f8;

/**
 * Stand-in for the Crashlytics task that records a non-fatal exception: when run, the controller
 * keeps it, with the time and the thread the caller gave.
 */
public class q_2 implements Runnable {
    public final t_2 controller;
    public final long timestamp;
    public final Throwable exception;
    public final Thread thread;

    public q_2(t_2 controller, long timestamp, Throwable exception, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.exceptions.add(this);
    }
}
