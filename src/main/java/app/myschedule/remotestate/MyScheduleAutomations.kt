package app.myschedule.remotestate

import com.allevan.event.automation.Automation

/**
 * Automation run after an item was added to My Schedule (when the event configuration lists it).
 */
object MyScheduleAutomation {
    val key = Automation.Key("Event.Automation.MyScheduleItemAdded")
}

/**
 * Automation run after an item was removed from My Schedule.
 */
object MyScheduleRemovedAutomation {
    val key = Automation.Key("Event.Automation.MyScheduleItemRemoved")
}
