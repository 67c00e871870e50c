/*
 * Turns failures in a processor's open flow of Unit into a ContentManager error and rethrows it.
 * invoke, shaped like a kotlinx Flow.catch action, makes a new instance, stores the caught error
 * on it and calls invokeSuspend at once, which always ends in a throw.
 */
package app.content.coroutines;

import app.support.AppUtils;

import com.allevan.core.content.manager.ContentManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

@DebugMetadata(
        c = "com.allevan.core.content.manager.ConcreteContentProcessor$open$$inlined$mapErrorNotType$1",
        f = "ConcreteContentProcessor.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessorOpenErrorMapper extends SuspendLambda implements Function3<FlowCollector<? super Unit>, Throwable, Continuation<? super Unit>, Object> {

    // The only state; no content is kept, so the wrapper cannot name which content failed.
    public Throwable error;

    public ProcessorOpenErrorMapper(final Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public Object invoke(final FlowCollector<? super Unit> collector, final Throwable error, final Continuation<? super Unit> continuation) {
        final ProcessorOpenErrorMapper mapErrorNotType = new ProcessorOpenErrorMapper(continuation);
        mapErrorNotType.error = error;
        return mapErrorNotType.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);

        // A non-ContentManager error becomes OpenException(error) with no content; a
        // ContentManager error is rethrown as it is.
        throw sneakyThrow((this.error instanceof ContentManager) ? this.error : new ContentManager.OpenException(this.error));
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
