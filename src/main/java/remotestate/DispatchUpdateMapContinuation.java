/*
 * Coroutine body that runs when sending a dispatch batch fails. It is called with a collector, a
 * cause and a continuation. Each call creates a fresh instance holding the error, and that
 * instance is run at once. The body moves the in-flight batch back into the dispatcher's queue,
 * persists both, logs the error and releases the dispatcher's mutex so another send can start.
 */
package remotestate;

import com.allevan.core.remotestate.ProjectRemoteStateDispatcher;
import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import support.Core;
import support.Log;
import support.Results;

@DebugMetadata(
    c = "com.allevan.core.remotestate.ProjectRemoteStateDispatcher$dispatchUpdateMap$2",
    f = "ProjectRemoteStateDispatcher.kt",
    l = {},
    m = "invokeSuspend")
public final class DispatchUpdateMapContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public Throwable error;
  public final ProjectRemoteStateDispatcher this$0;

  public DispatchUpdateMapContinuation(
      ProjectRemoteStateDispatcher projectRemoteStateDispatcher, Continuation<? super DispatchUpdateMapContinuation> continuation) {
    super(3, (Continuation) continuation);
    this.this$0 = projectRemoteStateDispatcher;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object continuation) {
    Throwable error = (Throwable) cause;
    Continuation completion = (Continuation) continuation;
    // A new instance per call keeps each failure's error separate.
    DispatchUpdateMapContinuation projectRemoteStateDispatcher$dispatchUpdateMap$2 = new DispatchUpdateMapContinuation(this$0, completion);
    projectRemoteStateDispatcher$dispatchUpdateMap$2.error = error;
    return projectRemoteStateDispatcher$dispatchUpdateMap$2.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // If the coroutine was resumed with a failure, it is rethrown here before any state changes.
    Results.throwOnFailure(result);
    Throwable error = this.error;
    ProjectRemoteStateDispatcher dispatcher = this.this$0;
    // Both queues are changed while holding the queue's monitor, so any code that locks the same
    // monitor never sees a half-moved batch.
    synchronized (dispatcher.queue) {
      // The batch could not be sent: move its entries back into the queue
      RemoteStateQueue batch = dispatcher.batch;
      // The new list holds the queue's entries first, then the batch's. For example, queue [c] and
      // batch [a, b] become [c, a, b].
      List<RemoteStateEntry> list = CollectionsKt.plus(dispatcher.queue, batch);
      // The queue is cleared only after its contents were copied into the new list, because that
      // list was built from the queue itself.
      dispatcher.queue.clear();
      dispatcher.queue.addAll(list);
      // Both queues are persisted so the restored entries survive a restart and the batch does not
      // reload them.
      dispatcher.queue.flushToProperty();
      dispatcher.batch.clear();
      dispatcher.batch.flushToProperty();
    }
    Log.error(
        Core.getApp().getLogger(),
        "The remote state couldn't be sent to the CMS",
        error,
        new Object[0],
        2);
    // The mutex is released last, after the queues are consistent and the error is logged.
    ProjectRemoteStateDispatcher.unlockIfLocked(this.this$0.mutex);
    return Unit.INSTANCE;
  }
}
