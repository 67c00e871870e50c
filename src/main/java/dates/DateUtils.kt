package dates

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

/**
 * Day and month arithmetic and the localized formats of the schedule's dates.
 */
object DateUtils {
    /** Midnight of the date's day, in its zone; null stays null. */
    @JvmStatic
    fun startOfDay(date: ZonedDateTime?): ZonedDateTime? = date?.truncatedTo(ChronoUnit.DAYS)

    /** Midnight of the first day of the date's month, in its zone. */
    @JvmStatic
    fun startOfMonth(date: ZonedDateTime): ZonedDateTime = date.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1)

    /** Whether both fall on the same calendar day, seen in the first date's zone. */
    @JvmStatic
    fun isSameDay(first: ZonedDateTime, second: ZonedDateTime): Boolean =
        first.toLocalDate() == second.withZoneSameInstant(first.zone).toLocalDate()

    /**
     * The date in the default locale's format, in [zoneId]: with only [dateStyle] the date, with
     * only [timeStyle] the time, with both the date and time.
     */
    @JvmStatic
    fun format(date: ZonedDateTime, dateStyle: FormatStyle?, timeStyle: FormatStyle?, zoneId: ZoneId): String {
        val formatter = when {
            dateStyle != null && timeStyle != null -> DateTimeFormatter.ofLocalizedDateTime(dateStyle, timeStyle)
            dateStyle != null -> DateTimeFormatter.ofLocalizedDate(dateStyle)
            timeStyle != null -> DateTimeFormatter.ofLocalizedTime(timeStyle)
            else -> DateTimeFormatter.ISO_OFFSET_DATE_TIME
        }
        return date.withZoneSameInstant(zoneId).format(formatter)
    }

    /**
     * Reads a date-time text in [formatter]'s format (ISO-8601 with an offset when null); a
     * missing or malformed text gives null (app.support.DateTimeParser).
     */
    @JvmStatic
    fun parseZonedDateTime(text: String?, formatter: DateTimeFormatter?): ZonedDateTime? =
        app.support.DateTimeParser.parse(text, formatter ?: DateTimeFormatter.ISO_ZONED_DATE_TIME)
}
