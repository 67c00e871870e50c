package app.support

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Reads an optional date-time text. A missing, blank or malformed text yields null, so callers
 * treat it as "no bound". The default format is ISO-8601 with an offset and an optional zone id,
 * e.g. "2024-06-01T18:00:00+02:00" or "2024-06-01T16:00:00Z".
 */
object DateTimeParser {
    @JvmStatic
    @JvmOverloads
    fun parse(text: String?, formatter: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME): ZonedDateTime? {
        if (text.isNullOrBlank()) return null
        return try {
            ZonedDateTime.parse(text.trim(), formatter)
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
