package store

import app.support.Logger2
import evtelix.store.Effect
import evtelix.store.ErrorHandler
import evtelix.store.storeErrorCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import scopes.ScopeContext

/**
 * A store's send: reduces each action into [state] and then runs the effect the reducers asked
 * for. The effects' work runs on the io dispatcher, and the actions they emit are sent back
 * through [sendRef] (which holds this function). A failing reducer or effect is logged and the
 * store goes on with the state it had.
 */
class SendFunction<State, Action>(
    private val scope: CoroutineScope,
    private val context: ScopeContext,
    private val state: MutableStateFlow<State>,
    logger: Logger2,
    private val reducer: CombinedReducer<State, Action>,
    private val sendRef: Ref.ObjectRef<Any?>,
) : (List<Action>) -> Unit {

    private val errorHandler = logger.asErrorHandler()

    override fun invoke(actions: List<Action>) {
        var effect: Effect = Effect.None
        synchronized(this) {
            var current = state.value
            for (action in actions) {
                try {
                    val result = reducer.reduce(current, action)
                    current = result.first
                    effect = effect.combine(result.second)
                } catch (error: Throwable) {
                    if (!errorHandler.handle(error)) throw error
                }
            }
            state.value = current
        }
        if (effect === Effect.None) return
        @Suppress("UNCHECKED_CAST")
        val send = sendRef.element as (List<Any?>) -> Unit
        effect.asFlow()
            .flowOn(context.io)
            .onEach { send(listOf(it)) }
            .catch { storeErrorCoroutine(errorHandler, it) }
            .launchIn(scope)
    }
}

/** The store's errors go to the log and count as handled. */
internal fun Logger2.asErrorHandler() = ErrorHandler { error ->
    log("Store error", error)
    true
}
