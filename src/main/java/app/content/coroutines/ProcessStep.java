/*
 * Maps each emitted content to the Flow that opens it through the manager's repository. invoke
 * calls create, which makes a new instance holding the manager and the emitted content, and then
 * runs invokeSuspend on it at once. The resulting Flow is returned without being collected.
 */
package app.content.coroutines;

import app.support.AppUtils;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.ConcreteContentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
        c = "com.allevan.core.content.manager.ConcreteContentManager$process$2",
        f = "ConcreteContentManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessStep extends SuspendLambda implements Function2<Content, Continuation<? super Unit>, Object> {

    // Typed Object because create receives Object; invokeSuspend casts it back to Content, so
    // another type fails there with ClassCastException.
    public Object content;
    public final ConcreteContentManager manager;

    public ProcessStep(final ConcreteContentManager manager, final Continuation<? super ProcessStep> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public Object invoke(final Content content, final Continuation<? super Unit> continuation) {
        return ((ProcessStep) (Object) this.create(content, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(final Object content, final Continuation<?> continuation) {
        final ProcessStep processStep = new ProcessStep(this.manager, (Continuation<? super ProcessStep>) continuation);
        processStep.content = content;

        return (Continuation<Unit>) (Continuation) processStep;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);

        // Unlike ProcessLogStep, this uses the emitted content rather than one fixed at
        // construction.
        return this.manager.repository.openContent((Content) this.content);
    }
}
