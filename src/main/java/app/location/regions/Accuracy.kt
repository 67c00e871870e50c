package app.location.regions

/**
 * How precise the requested location updates are; mapped to a Play services priority.
 */
enum class Accuracy {
    COARSE,
    FINE,
    POWER_SAVING,
    PASSIVE,
}
