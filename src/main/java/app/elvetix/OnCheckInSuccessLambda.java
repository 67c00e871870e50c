/*
 * Suspend lambda run on a successful check-in. It expands the bottom sheet, logs a screen view for
 * the success state, and hides the loading indicator that OnCheckInStartLambda showed. Like the
 * other lambdas in this package, invoke builds a fresh instance through create and runs
 * invokeSuspend once without suspending.
 */
package app.elvetix;

import android.widget.LinearLayout;

import app.support.AppUtils;
import app.support.AppUtils2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allevan.pelvalia.elvetix.ElvetixLayoutData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.di2.ScreenInfo;

import mirazo.ScreenViewTracker;

import n0.StringUtils;

import kotlin.Unit;
import kotlin.collections.MapsKt;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$onCheckInSuccess$2", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class OnCheckInSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ ElvetixFragment this$0;

    public OnCheckInSuccessLambda(ElvetixFragment elvetixFragment, Continuation<? super OnCheckInSuccessLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = elvetixFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnCheckInSuccessLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnCheckInSuccessLambda(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);

        BottomSheetBehavior<LinearLayout> bottomSheetBehavior = this.this$0.bottomSheetBehavior;
        // The behavior field may be unset; then the sheet is left as it is, and the logging and
        // indicator steps still run.
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
        }

        // Reports to the global app the layout data's analytics screen name with " Success"
        // appended, a fixed event name and no extra parameters. getLayoutData must return an
        // ElvetixLayoutData, or the cast throws before the indicator is hidden.
        AppUtils.logMetrics(AppUtils2.getApp(),
                new ScreenViewTracker(new ScreenInfo(StringUtils.concat(((ElvetixLayoutData) this.this$0.getLayoutData()).analytics.screenName, " Success"), "pelvalia_fan_scan_checkin"),
                        MapsKt.emptyMap()));

        // 8 is View.GONE, undoing the VISIBLE set when check-in started.
        this.this$0.getBinding().checkInLayout.loadingIndicator.setVisibility(8);
        return Unit.INSTANCE;
    }
}
