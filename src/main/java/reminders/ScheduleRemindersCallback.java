package reminders;

/**
 * Reports how a reminder scheduling attempt ended; a failure carries an int code.
 */
public interface ScheduleRemindersCallback {
    void onFailure(int i);

    default void onSuccess() {
    }

    // Starts following the session, the reminder offset and the My Schedule ids.
    void collectScheduleReminders();
}
