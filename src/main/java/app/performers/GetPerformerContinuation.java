/*
 * Holds the suspended state of PerformerDetailViewModel.getPerformer across its single suspension
 * point: the fields keep its locals and label records where to resume. When the awaited work
 * completes, invokeSuspend stores the outcome and re-enters getPerformer with this same
 * continuation.
 */
package app.performers;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.performers.viewmodel.PerformerDetailViewModel", f = "PerformerDetailViewModel.kt", l = {39}, m = "getPerformer")
public final class GetPerformerContinuation extends ContinuationImpl {
    public Object result;
    public String performerId;
    public Flow source;
    public final PerformerDetailViewModel outer;
    public PerformerDetailViewModel viewModel;
    public boolean isRefresh;
    public int label;

    public GetPerformerContinuation(PerformerDetailViewModel viewModel, Continuation<? super GetPerformerContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit of label is the flag Kotlin suspend functions check to tell a
        // resumption from a fresh call, so getPerformer reuses this object instead of wrapping a
        // new one.
        label |= Integer.MIN_VALUE;
        return outer.getPerformer(null, null, false, this);
    }
}
