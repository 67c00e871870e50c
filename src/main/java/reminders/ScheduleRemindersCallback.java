package reminders;

/**
 * Reports how a reminder scheduling attempt ended; a failure carries an int code.
 */
public interface ScheduleRemindersCallback {
    void onFailure(int i);

    void onSuccess();
}
