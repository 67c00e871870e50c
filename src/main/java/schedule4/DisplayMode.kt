package schedule4

/**
 * The date picker's mode: one button per day, or one per month.
 */
enum class DisplayMode {
    DAILY,
    MONTHLY,
}
