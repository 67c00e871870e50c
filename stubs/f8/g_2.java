package f8;

/**
 * Stand-in for the Crashlytics wrapper that hands a q_2 task to the worker; running it runs that
 * task.
 */
public class g_2 implements Runnable {
    public final q_2 task;

    public g_2(q_2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
