package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

/**
 * The dispatchers a store works with: its state changes on [main], its effects run on [io].
 * [coroutineContext] is the store's own context (a supervisor job on [main]), so one failing
 * effect does not stop the others.
 */
class ScopeContext(
    @JvmField val io: CoroutineDispatcher,
    @JvmField val default: CoroutineDispatcher,
    @JvmField val main: CoroutineDispatcher,
) {
    @JvmField
    val coroutineContext: CoroutineContext = SupervisorJob() + main
}
