/*
 * Holds the suspended state of ActivityDetailFragment.createEventParams so the coroutine can
 * resume where it paused. The two maps keep that function's locals, label records which step it
 * reached, and result receives the value it resumes with.
 */
package activitydetail;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.activity.ui.activitydetail.ActivityDetailFragment", f = "ActivityDetailFragment.kt", l = {114}, m = "createEventParams")
public final class CreateEventParamsContinuation extends ContinuationImpl {
    public LinkedHashMap params;
    public LinkedHashMap paramsCopy;
    public final ActivityDetailFragment fragment;
    public int label;
    public Object result;

    public CreateEventParamsContinuation(ActivityDetailFragment fragment, Continuation<? super CreateEventParamsContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells createEventParams that this continuation is resuming, so it
        // reuses this object rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return ActivityDetailFragment.createEventParams(this.fragment, this);
    }
}
