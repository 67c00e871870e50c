/*
 * Maps a set of items to the Flow that applies the manager's recipes to one fixed content. invoke
 * goes through create, which makes a new instance carrying the manager, the content and that set,
 * then runs invokeSuspend on it right away. The result is the Flow returned by
 * repository.applyRecipes, handed back without being collected here.
 */
package app.content.coroutines;

import app.support.AppUtils;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.ConcreteContentManager;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
        c = "com.allevan.core.content.manager.ConcreteContentManager$apply$2",
        f = "ConcreteContentManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ApplyWork extends SuspendLambda implements Function2<Set<?>, Continuation<? super Unit>, Object> {

    // Typed Object because create receives Object; invokeSuspend casts it to a raw Set, so a
    // non-Set argument fails there with ClassCastException.
    public Object items;
    public final ConcreteContentManager manager;
    public final Content content;

    public ApplyWork(final ConcreteContentManager manager, final Content content, final Continuation<? super ApplyWork> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.content = content;
    }

    @Override
    public Object invoke(final Set<?> items, final Continuation<? super Unit> continuation) {
        return ((ApplyWork) (Object) this.create(items, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(final Object items, final Continuation<?> continuation) {
        final ApplyWork applyWork = new ApplyWork(this.manager, this.content, (Continuation<? super ApplyWork>) continuation);
        applyWork.items = items;

        return (Continuation<Unit>) (Continuation) applyWork;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);
        final ContentProcessor repository = this.manager.repository;
        final Content content = this.content;
        final Set set = (Set) this.items;
        // The items set is passed as the keys to include for this content.
        return repository.applyRecipes(content, set);
    }
}
