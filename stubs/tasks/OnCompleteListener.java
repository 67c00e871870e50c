package tasks;

/**
 * Stand-in for Play Core's task listener (com.google.android.play.core.tasks.OnCompleteListener),
 * which no registry serves: told once, on the main thread, when a PendingTask completes.
 */
public interface OnCompleteListener<T> {
    void onComplete(PendingTask<T> task);
}
