// Stand-in for Play services Tasks' task implementation (com.google.android.gms.tasks.zzw, tasks.TaskImpl
// in the inlined location code): completes once, then runs its listeners on their executors.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A canceled task throws IllegalStateException here, while Play services throws
            // CancellationException.
            if (canceled) {
                throw new IllegalStateException("Task is already canceled.");
            }
            if (exception != null) {
                // The failure is wrapped in a plain RuntimeException, where Play services throws
                // RuntimeExecutionException.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        Runnable run = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (lock) {
            if (!complete) {
                pending.add(run);
                return this;
            }
        }
        run.run();
        return this;
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        addOnCompleteListener(executor, task -> {
            if (task.isCanceled()) {
                next.trySetCanceled();
                return;
            }
            try {
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public void setResult(TResult value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult value) {
        return complete(value, null, false);
    }

    /**
     * A null exception is accepted here, unlike Play services, which rejects null.
     */
    public void setException(Exception e) {
        if (!complete(null, e, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetCanceled() {
        return complete(null, null, true);
    }

    private boolean complete(TResult value, Exception e, boolean cancel) {
        ArrayList<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable run : toRun) {
            run.run();
        }
        return true;
    }
}
