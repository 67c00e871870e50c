package com.allevan.event.timeSlot

import app.support.DateTimeParser
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serializers.ZonedDateTimeSerializer
import we.DateFormatting.formatter

@Serializable
data class TimeSlot(
    val id: Long,
    val scheduleItemId: Long,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @JvmField val dayOfEvent: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @JvmField val startDate: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    @JvmField val endDate: ZonedDateTime? = null,
) : Comparable<TimeSlot> {
    // The names the schedule code reads for startDate and endDate.
    @kotlinx.serialization.Transient @JvmField val startTime: ZonedDateTime? = startDate
    @kotlinx.serialization.Transient @JvmField val endTime: ZonedDateTime? = endDate
    @kotlinx.serialization.Transient @JvmField val start: ZonedDateTime? = startDate

    /** The day the slot starts on (its day of event when it has no start), at midnight. */
    @kotlinx.serialization.Transient @JvmField
    val startDay: ZonedDateTime = (startDate ?: dayOfEvent).truncatedTo(java.time.temporal.ChronoUnit.DAYS)

    /**
     * Text form of the dates, read with the shared formatter. A malformed dayOfEvent makes
     * ZonedDateTime.parse throw, so no slot is built.
     */
    constructor(
        id: Long,
        scheduleItemId: Long,
        dayOfEvent: String,
        startDate: String?,
        endDate: String?,
    ) : this(
        id = id,
        scheduleItemId = scheduleItemId,
        dayOfEvent = ZonedDateTime.parse(dayOfEvent, formatter),
        startDate = DateTimeParser.parse(startDate, formatter),
        endDate = DateTimeParser.parse(endDate, formatter),
    )

    // On the same day, a missing date on this slot sorts it first; a missing date on the other slot sorts this one after it; both missing count as equal.
    override fun compareTo(other: TimeSlot): Int {
        // Day of event decides the order. Start and end dates only break ties within one day.
        val compareToDayOfEvent = dayOfEvent.compareTo(other.dayOfEvent)

        if (compareToDayOfEvent != 0) return compareToDayOfEvent

        val startDateCurrentAsNonNull = startDate ?: return if (other.startDate == null) 0 else -1
        val startDateOtherAsNonNull = other.startDate ?: return 1

        val compareToStartDate = startDateCurrentAsNonNull.compareTo(startDateOtherAsNonNull)
        if (compareToStartDate != 0) return compareToStartDate

        val endDateCurrentAsNonNull = endDate ?: return if (other.endDate == null) 0 else -1
        val endDateOtherAsNonNull = other.endDate ?: return 1

        // With the same day and start, the earlier end sorts first, e.g. a slot ending 21:00
        // before one ending 22:00.
        return endDateCurrentAsNonNull.compareTo(endDateOtherAsNonNull)
    }
}
