/*
 * Keeps the suspended state of ScheduleItemDetailFragment.createEventParams. Two LinkedHashMap
 * fields keep maps across a suspension. invokeSuspend records the resume value and sets the top
 * bit of resultState. It then calls createEventParams again with this object to continue.
 */
package app.scheduledetail;

import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.LinkedHashMap;

@DebugMetadata(c = "com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment", f = "ScheduleItemDetailFragment.kt", l = 82, m = "createEventParams")
public final class CreateEventParamsContinuation extends ContinuationImpl
{
	public LinkedHashMap eventParams;
	public LinkedHashMap eventParamsCopy;
	public Object result;
	public int resultState;
	public final ScheduleItemDetailFragment fragment;

	public CreateEventParamsContinuation(ScheduleItemDetailFragment fragment, Continuation<? super CreateEventParamsContinuation> continuation)
	{
		super((Continuation) continuation);
		this.fragment = fragment;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result = obj;
		// OR-ing in 1 << 31 sets the sign bit and keeps the low bits of resultState as they were.
		this.resultState |= 1 << 31;
		return ScheduleItemDetailFragment.createEventParams(this.fragment, this);
	}
}
