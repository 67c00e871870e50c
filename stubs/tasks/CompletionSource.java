package tasks;

/**
 * Stand-in for Play Core's task source (TaskCompletionSource), which no registry serves: the side
 * that completes its task.
 */
public class CompletionSource<T> {
    public final PendingTask<T> task = new PendingTask<>();

    public void setResult(T result) {
        task.complete(result, null);
    }
}
