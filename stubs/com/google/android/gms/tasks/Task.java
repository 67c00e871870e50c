// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks, not served): an operation's result.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Unlike Play services' Task, this stub has no success, failure or executor-less listener methods.
 */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation);
}
