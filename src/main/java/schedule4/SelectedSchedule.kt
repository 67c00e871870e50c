package schedule4

/**
 * Which items the schedule shows: every item, or only those in My Schedule.
 */
@kotlinx.serialization.Serializable
enum class SelectedSchedule {
    FullSchedule,
    MySchedule,
}
