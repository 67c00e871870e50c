/*
 * The continuation frame for the suspending PerformerDetailFragment.createEventParams. On resume
 * it stores the delivered result, marks the label, and calls createEventParams again with itself,
 * so that method can continue from its saved state.
 */
package app.performer.detail;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.LinkedHashMap;

@DebugMetadata(c = "com.allevan.event.performers.ui.performerdetail.PerformerDetailFragment", f = "PerformerDetailFragment.kt", l = {119}, m = "createEventParams")
public final class CreateEventParamsContinuation extends ContinuationImpl {
    // The label carries the resume point, and its sign bit flags re-entry.
    public int label;
    public LinkedHashMap eventParams;
    public LinkedHashMap resultParams;
    public Object result;
    public final PerformerDetailFragment owner;

    public CreateEventParamsContinuation(PerformerDetailFragment performerDetailFragment,
                                         Continuation<? super CreateEventParamsContinuation>
                                                 completion) {
        super((Continuation) completion);
        this.owner = performerDetailFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells createEventParams that this frame is being resumed rather
        // than passed in by a new caller.
        this.label |= Integer.MIN_VALUE;
        return PerformerDetailFragment.createEventParams(this.owner, this);
    }
}
