/*
 * Suspend lambda that shows ElvetixFragment's check-in loading indicator. invoke makes a fresh
 * copy through create, bound to the given continuation, and runs it at once. invokeSuspend never
 * suspends and finishes in one step.
 */
package app.elvetix;

import app.support.AppUtils;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$onCheckInStart$2", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class OnCheckInStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ ElvetixFragment this$0;

    public OnCheckInStartLambda(ElvetixFragment elvetixFragment, Continuation<? super OnCheckInStartLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = elvetixFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not kept; each call runs on a new instance, so this
        // object is not reused across runs.
        return ((OnCheckInStartLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnCheckInStartLambda(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes to AppUtils.unwrapFailure before the view is touched.
        AppUtils.unwrapFailure(obj);
        // 0 is View.VISIBLE; OnCheckInSuccessLambda sets the same indicator back to GONE.
        this.this$0.getBinding().checkInLayout.loadingIndicator.setVisibility(0);
        return Unit.INSTANCE;
    }
}
