package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's Task (com.google.android.play.core.tasks.Task), which no registry
 * serves: the outcome, a result or an exception, of work that has finished or will finish. Each
 * listener is told once, on the main thread, after the task completes.
 */
public class PendingTask<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void addListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        tell(listener);
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void complete(T result, Exception exception) {
        List<OnCompleteListener<T>> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> listener : waiting) {
            tell(listener);
        }
    }

    private void tell(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
