package evtelix.store

/**
 * Decides what happens to an error thrown by a reducer or an effect: true when it was handled
 * (the store goes on), false to let it be rethrown.
 */
fun interface ErrorHandler {
    fun handle(error: Throwable): Boolean
}
