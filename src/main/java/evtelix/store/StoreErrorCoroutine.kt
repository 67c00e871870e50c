/*
 * Passes an error to the handler, rethrowing it if unhandled.
 */
package evtelix.store

internal suspend fun storeErrorCoroutine(
    errorHandler: ErrorHandler,
    e: Throwable,
) {
    MutableStateFlowStore.catchErrorForUnit(errorHandler, e)
}
