package f8;

/**
 * Stand-in for the Crashlytics background worker: a(task) runs the task at once, one task at a
 * time, on the calling thread.
 */
public class f_2 {
    public synchronized void a(Runnable task) {
        task.run();
    }
}
