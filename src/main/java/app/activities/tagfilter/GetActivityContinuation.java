/*
 * Holds the state of a suspended getActivity call on ActivityDetailViewModel between suspension
 * and resumption, and re-enters that method when resumed.
 */
package app.activities.tagfilter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Continuation state of {@link ActivityDetailViewModel#getActivity}.
 */
@DebugMetadata(c = "com.allevan.event.activity.viewmodel.ActivityDetailViewModel", f = "ActivityDetailViewModel.kt", l = {33,
        34}, m = "getActivity")
public final class GetActivityContinuation extends ContinuationImpl {

    public GetActivityContinuation(ActivityDetailViewModel outer, Continuation<? super GetActivityContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    public long activityId;

    public MutableStateFlow state;

    public String title;

    public ActivityDetailViewModel viewModel;

    public boolean flag;

    public Object result;

    public int labelBits;

    public final ActivityDetailViewModel outer;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        // Whatever getActivity returns, whether a value or a suspension marker, is handed straight
        // back to the resuming caller.
        return this.outer.getActivity(null, 0L, false, this);
    }
}
