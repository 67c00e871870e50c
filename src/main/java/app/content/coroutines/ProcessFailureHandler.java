/*
 * Handles a failed processing of one content. It clears the manager's content source, logs the
 * failure with the content, then rethrows the same throwable so the flow stays failed. Unlike
 * ApplyFailureHandler, it leaves the content in the repository. invoke copies the manager and
 * content into a new instance, stores the caught error on it and runs invokeSuspend immediately;
 * no suspension happens.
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
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

@DebugMetadata(
        c = "com.allevan.core.content.manager.ConcreteContentManager$process$5",
        f = "ConcreteContentManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessFailureHandler extends SuspendLambda implements Function3<FlowCollector<? super Content>, Throwable, Continuation<? super Unit>, Object> {

    public final ConcreteContentManager manager;
    public final Content content;
    // Assigned by invoke on the per-call copy; left null by the constructor.
    public Throwable error;

    public ProcessFailureHandler(final ConcreteContentManager manager, final Content content, final Continuation<? super ProcessFailureHandler> continuation) {
        super(3, (Continuation) continuation);
        this.manager = manager;
        this.content = content;
    }

    @Override
    public Object invoke(final FlowCollector<? super Content> collector, final Throwable throwable, final Continuation<? super Unit> continuation) {
        final ProcessFailureHandler processFailureHandler = new ProcessFailureHandler(this.manager, this.content, (Continuation) continuation);
        processFailureHandler.error = throwable;
        return processFailureHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);

        final Throwable error = this.error;
        // The source is cleared before logging, so if the logger throws, the source is already
        // cleared and that exception replaces the rethrow of this error.
        this.manager.contentSource.clear();
        Logger2.logFailure(AppUtils2.getApp().getLogger(), "Processing failed for content: " + this.content, error, new Object[0], 2);
        // Rethrown as caught, not wrapped, after the cleanup above.
        throw sneakyThrow(error);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
