package schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How the schedule's date picker and list sections group the items: one entry per day or per
 * month.
 */
@Serializable
enum class DateGrouping {
    @SerialName("daily") DAILY,
    @SerialName("monthly") MONTHLY,
}
