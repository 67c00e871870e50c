package schedule4

/**
 * The date picker's mode, one button per day or per month: the schedule's [schedule.DateGrouping].
 */
typealias DisplayMode = schedule.DateGrouping
