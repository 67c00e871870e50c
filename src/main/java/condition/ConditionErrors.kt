package condition

/**
 * Failures of conditions whose parameters decode but cannot be checked. Each read gives a new
 * exception.
 */
object ConditionErrors {
    /** A time window given neither a "from" nor a "to" that could be read. */
    val UNBOUNDED_WINDOW: IllegalArgumentException
        get() = IllegalArgumentException("A time window needs at least one of from and to")
}
