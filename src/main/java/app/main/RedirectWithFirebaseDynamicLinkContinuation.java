/*
 * Holds the suspended state of BaseMainActivity.resolveDynamicLink between resumes. invokeSuspend
 * stores the value it was resumed with and sets the top bit of resultState. It then calls
 * resolveDynamicLink again with this object, so that function gets its saved fields back.
 */
package app.main;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity", f = "KibaMainActivity.kt", l = 232, m = "redirectWithFirebaseDynamicLink")
public final class RedirectWithFirebaseDynamicLinkContinuation extends ContinuationImpl
{
	public int resultState;
	public BaseMainActivity activity;
	public Object dynamicLinkResult;
	public final BaseMainActivity outerActivity;

	public RedirectWithFirebaseDynamicLinkContinuation(BaseMainActivity baseMainActivity, Continuation<? super RedirectWithFirebaseDynamicLinkContinuation> continuation)
	{
		super((Continuation) continuation);
		this.outerActivity = baseMainActivity;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.dynamicLinkResult = obj;
		// 1 << 31 sets only the sign bit and leaves the lower bits of resultState unchanged.
		this.resultState |= 1 << 31;
		return BaseMainActivity.resolveDynamicLink(this.outerActivity, null, this);
	}
}
