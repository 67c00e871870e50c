package we

import java.time.format.DateTimeFormatter

/**
 * The date format of the event database's time slots: ISO-8601 with an offset, and optionally a
 * zone id, e.g. 2024-05-24T18:00:00-07:00[America/Los_Angeles].
 */
object DateFormatting {
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
}
