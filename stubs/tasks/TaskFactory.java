package tasks;

/**
 * Stand-in for Play Core's Tasks helper, which no registry serves: forException gives a task that
 * has already failed with the exception.
 */
public class TaskFactory {
    public static <T> PendingTask<T> forException(Exception exception) {
        PendingTask<T> task = new PendingTask<>();
        task.complete(null, exception);
        return task;
    }
}
