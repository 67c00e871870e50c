/*
 * Runs when a dispatch update succeeds. The emitted value is ignored. It empties the in-flight
 * batch, persists the empty batch, releases the dispatcher's mutex and logs the project tag. It
 * mirrors the failure path in DispatchUpdateMapContinuation, which returns the batch to the queue
 * instead.
 */
package remotestate;

import com.allevan.core.remotestate.ProjectRemoteStateDispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import support.Core;
import support.Log;

public final class UpdateSuccessCollector<T> implements FlowCollector {
    public final ProjectRemoteStateDispatcher dispatcher;

    public UpdateSuccessCollector(ProjectRemoteStateDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ProjectRemoteStateDispatcher dispatcher = this.dispatcher;
        // Clear batch.
        dispatcher.batch.clear();
        // Persisting the empty batch keeps sent entries from being reloaded and sent again after a
        // restart.
        dispatcher.batch.flushToProperty();

        // The mutex is released only after the batch is cleared, so the next send starts with an
        // empty batch.
        ProjectRemoteStateDispatcher.unlockIfLocked(dispatcher.mutex);

        Log.info(
            Core.getApp().getLogger(),
            "Successfully updated user state for project " + dispatcher.projectTag,
            null,
            new Object[0],
            6);
        return Unit.INSTANCE;
    }
}
