/*
 * Continuation holding the suspended state of ElvetixFragment.onCheckInFailure: a fragment, a
 * throwable, the label and the value it resumes with.
 */
package app.elvetix;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment", f = "ElvetixFragment.kt", l = {258}, m = "onCheckInFailure")
public final class CheckInFailureContinuation extends ContinuationImpl {
    public ElvetixFragment L$0;
    public Throwable L$1;
    public int label;
    /* synthetic */ public Object result;
    public final /* synthetic */ ElvetixFragment this$0;

    public CheckInFailureContinuation(ElvetixFragment elvetixFragment, Continuation<? super CheckInFailureContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = elvetixFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Sets the sign bit of label before re-entering onCheckInFailure with this object. The
        // throwable passed is null, so on this path the saved state lives in this object's fields.
        this.label |= Integer.MIN_VALUE;
        return ElvetixFragment.onCheckInFailure(this.this$0, (Throwable) null, this);
    }
}
