package fanscananalytics

import analytics.event.EventName

/** Logged when a check-in was accepted by the check-in API. */
val EventName.Companion.elvetixCheckInSuccess: EventName get() = EventName("elvetix/checkin_success")

/** Logged when a check-in failed (it may be retried later). */
val EventName.Companion.elvetixCheckInFailure: EventName get() = EventName("elvetix/checkin_failure")
