/*
 * Turns failures in a processor's apply flow of Unit into a ContentManager error and rethrows it.
 * Its invoke takes (collector, throwable, continuation) as a kotlinx Flow.catch action does. It
 * builds a fresh copy holding the content and the caught error and runs invokeSuspend on it
 * directly, and that call always throws.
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
        c = "com.allevan.core.content.manager.ConcreteContentProcessor$apply$$inlined$mapErrorNotType$1",
        f = "ConcreteContentProcessor.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessorApplyErrorMapper extends SuspendLambda implements Function3<FlowCollector<? super Unit>, Throwable, Continuation<? super Unit>, Object> {

    public final Content content;
    // Set by invoke on its copy only; null on the instance made by the constructor.
    public Throwable error;

    public ProcessorApplyErrorMapper(final Content content, final Continuation continuation) {
        super(3, continuation);
        this.content = content;
    }

    @Override
    public Object invoke(final FlowCollector<? super Unit> collector, final Throwable error, final Continuation<? super Unit> continuation) {
        final ProcessorApplyErrorMapper mapErrorNotType = new ProcessorApplyErrorMapper(this.content, continuation);
        mapErrorNotType.error = error;
        return mapErrorNotType.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);

        // A ContentManager error goes through unchanged; any other is wrapped as
        // ApplyException(error, content), the same wrapper that ApplyErrorMapper uses.
        throw sneakyThrow((this.error instanceof ContentManager) ? this.error : new ContentManager.ApplyException(this.error, this.content));
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
