// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services Tasks, not served).
package com.google.android.gms.tasks;

import tasks.TaskImpl;

/**
 * Unlike Play services' class, this stub has no trySetException and no CancellationToken
 * constructor.
 */
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }
}
