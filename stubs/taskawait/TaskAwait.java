// Stand-in for kotlinx-coroutines-play-services' Task.asDeferred (inlined as taskawait.TaskAwait):
// a Deferred completed with the task's result, failure or cancellation.
package taskawait;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public final class TaskAwait {
    private TaskAwait() {
    }

    public static <T> Deferred<T> asDeferred(Task<T> task) {
        CompletableDeferred<T> deferred = CompletableDeferredKt.CompletableDeferred(null);
        task.addOnCompleteListener(Runnable::run, done -> {
            Exception e = done.getException();
            if (e != null) {
                deferred.completeExceptionally(e);
            } else if (done.isCanceled()) {
                deferred.cancel(new CancellationException("Task " + done + " was cancelled normally."));
            } else {
                deferred.complete(done.getResult());
            }
        });
        return deferred;
    }
}
