/*
 * Suspend lambda that sets ElvetixFragment's continue-scan button to a visibility chosen at
 * construction, such as 8 (View.GONE) from ElvetixInputHandler. invoke clones it through create
 * and runs it at once; it never suspends.
 */
package app.elvetix;

import app.support.AppUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$setContinueScanButtonVisibility$1", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class SetContinueScanButtonVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ ElvetixFragment this$0;
    // An android.view.View visibility constant passed straight to setVisibility: 0 shows the
    // button, 4 hides it but keeps its space, and 8 removes it from layout.
    public final /* synthetic */ int visibility;

    public SetContinueScanButtonVisibilityLambda(ElvetixFragment elvetixFragment, int i, Continuation<? super SetContinueScanButtonVisibilityLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = elvetixFragment;
        this.visibility = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetContinueScanButtonVisibilityLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries visibility over, so every run applies the value given to the instance
        // that was launched.
        return (Continuation<Unit>) (Continuation) new SetContinueScanButtonVisibilityLambda(this.this$0, this.visibility, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes to AppUtils.unwrapFailure before the button changes.
        AppUtils.unwrapFailure(obj);
        this.this$0.getBinding().continueScanButton.setVisibility(this.visibility);
        return Unit.INSTANCE;
    }
}
