package store

import app.support.Logger2
import evtelix.store.storeErrorCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Handles an error thrown while a store starts: logged (and so handled), otherwise rethrown.
 * completion is the continuation slot of the suspend-lambda shape; it is not used.
 */
class StoreFailureBlock(
    private val logger: Logger2,
    private val error: Throwable,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storeErrorCoroutine(logger.asErrorHandler(), error)
    }
}
