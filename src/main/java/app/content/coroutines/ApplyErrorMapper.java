/*
 * Turns any failure raised while applying a content into a ContentManager error and rethrows it.
 * Its shape (collector, throwable, continuation) matches the action that kotlinx Flow.catch takes.
 * invoke makes a fresh copy holding the content and the caught error, then runs invokeSuspend on
 * that copy at once, and that call never returns normally.
 */
package app.content.coroutines;

import app.support.AppUtils;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.ContentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

@DebugMetadata(
        c = "com.allevan.core.content.manager.ConcreteContentManager$apply$$inlined$mapErrorNotType$1",
        f = "ConcreteContentManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ApplyErrorMapper extends SuspendLambda implements Function3<FlowCollector<? super Content>, Throwable, Continuation<? super Unit>, Object> {

    public final Content content;
    // Set only on the per-call copy made by invoke; the instance built by the constructor keeps
    // null here.
    public Throwable error;

    public ApplyErrorMapper(final Content content, final Continuation continuation) {
        super(3, continuation);
        this.content = content;
    }

    @Override
    public Object invoke(final FlowCollector<? super Content> collector, final Throwable error, final Continuation<? super Unit> continuation) {
        final ApplyErrorMapper mapErrorNotType = new ApplyErrorMapper(this.content, continuation);
        mapErrorNotType.error = error;
        return mapErrorNotType.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);

        // An error that is already a ContentManager passes through unchanged; anything else, say
        // an IOException, becomes ApplyException(IOException, content).
        throw sneakyThrow((this.error instanceof ContentManager) ? this.error : new ContentManager.ApplyException(this.error, this.content));
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
