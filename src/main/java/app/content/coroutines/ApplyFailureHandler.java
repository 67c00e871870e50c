/*
 * Handles a failed apply of one content. It logs the error with the content, drops the content
 * from the manager's repository, clears the manager's content source, and rethrows the same
 * throwable so the flow still fails. invoke copies the manager and content into a fresh instance,
 * stores the caught error there and runs invokeSuspend directly; nothing suspends.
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
        c = "com.allevan.core.content.manager.ConcreteContentManager$apply$5",
        f = "ConcreteContentManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ApplyFailureHandler extends SuspendLambda implements Function3<FlowCollector<? super Content>, Throwable, Continuation<? super Unit>, Object> {

    public final Content content;
    // Filled in by invoke on the fresh copy; the constructor leaves it null.
    public Throwable error;
    public final ConcreteContentManager manager;

    public ApplyFailureHandler(final ConcreteContentManager manager, final Content content, final Continuation continuation) {
        super(3, continuation);
        this.content = content;
        this.manager = manager;
    }

    @Override
    public Object invoke(final FlowCollector<? super Content> collector, final Throwable error, final Continuation<? super Unit> continuation) {
        final ApplyFailureHandler applyFailureHandler = new ApplyFailureHandler(this.manager, this.content, continuation);
        applyFailureHandler.error = error;
        return applyFailureHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);

        final Throwable error = this.error;
        Logger2.logError(AppUtils2.getApp().getLogger(), "Applying failed for content: " + this.content, error, new Object[0], 2);

        // Cleanup runs before the rethrow, so whoever catches the error sees the content already
        // removed and the source already cleared.
        this.manager.repository.removeContent(this.content);
        this.manager.contentSource.clear();
        // The caught throwable is rethrown as it is, not wrapped, so any wrapping is left to other
        // handlers.
        throw sneakyThrow(error);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
