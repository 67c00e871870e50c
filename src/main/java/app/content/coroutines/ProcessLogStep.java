/*
 * Finishes a successful processing step: it clears the manager's content source, logs an info line
 * naming the content, and returns Unit. invoke goes through create, which builds a new instance
 * with the same manager and content, then runs invokeSuspend on it immediately.
 */
package app.content.coroutines;

import app.support.AppUtils;
import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.ConcreteContentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
        c = "com.allevan.core.content.manager.ConcreteContentManager$process$4",
        f = "ConcreteContentManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessLogStep extends SuspendLambda implements Function2<Content, Continuation<? super Unit>, Object> {

    public final ConcreteContentManager manager;
    public final Content content;

    public ProcessLogStep(final ConcreteContentManager manager, final Content content, final Continuation<? super ProcessLogStep> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.content = content;
    }

    @Override
    public Object invoke(final Content content, final Continuation<? super Unit> continuation) {
        return ((ProcessLogStep) (Object) this.create(content, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(final Object element, final Continuation<?> continuation) {
        // The element passed in is dropped; the log names the content captured at construction,
        // not the emitted one.
        return (Continuation<Unit>) (Continuation) new ProcessLogStep(this.manager, this.content, (Continuation<? super ProcessLogStep>) continuation);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);
        // Clearing comes before the log, so the source is already empty when the success message
        // is written.
        this.manager.contentSource.clear();

        Logger2.logInfo(AppUtils2.getApp().getLogger(), "Processed content: " + this.content, new Object[0]);
        return Unit.INSTANCE;
    }
}
