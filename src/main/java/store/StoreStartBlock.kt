package store

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Sends one of a store's initial actions through the store's send function (held by [sendRef]).
 * completion is the continuation slot of the suspend-lambda shape its callers build it with; it
 * is not used.
 */
class StoreStartBlock(
    private val sendRef: Ref.ObjectRef<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(action: Any?) {
        @Suppress("UNCHECKED_CAST")
        (sendRef.element as (List<Any?>) -> Unit).invoke(listOf(action))
    }
}
