/*
 * Holds resumption state for ConcreteScheduleRemindersService.scheduleReminders. On resume it
 * records the result and sets the sign bit of resumeFlags. It then calls scheduleReminders again
 * with itself, passing 0 and null for the other arguments, so the work continues from the fields
 * stored here.
 */
package reminders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import androidx.work.OneTimeWorkRequest;

@DebugMetadata(c = "com.allevan.event.reminders.ConcreteScheduleRemindersService", f = "ConcreteScheduleRemindersService.kt", l = {109, 110}, m = "scheduleReminders")
public final class ScheduleRemindersContinuation extends ContinuationImpl {

    // Not set in this class, like scheduleRequest and savedIndex.
    public ConcreteScheduleRemindersService service;

    public OneTimeWorkRequest scheduleRequest;

    public int savedIndex;

    public Object result;

    public int resumeFlags;
    public final ConcreteScheduleRemindersService owner;

    public ScheduleRemindersContinuation(ConcreteScheduleRemindersService scheduleRemindersService, Continuation<? super ScheduleRemindersContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = scheduleRemindersService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return ConcreteScheduleRemindersService.scheduleReminders(this.owner, 0, null, this);
    }
}
