package evtelix.store

import kotlinx.coroutines.flow.Flow

/**
 * A `Store` that exposes a flow of states and forwards dispatched actions to a listener.
 *
 * @param state The flow of states exposed by this store.
 * @param listener Receives every non-empty list of dispatched actions.
 */
public class MutableStateFlowStore<State : Any, Action : Any>(
    @JvmField val state: Flow<State>,
    val listener: (List<Action>) -> Unit,
) : Store<State, Action> {
    override fun send(action: Action) {
        dispatchAll(listOf(action))
    }

    fun dispatchAll(actions: List<Action>) {
        // Empty lists never reach the listener.
        if (actions.isEmpty()) return

        listener(actions)
    }

    override fun getState(): Flow<State> = state

    companion object {
        /**
         * These three helpers share one rule: rethrow the original error unless errorHandler
         * handles it. They differ only in what they return.
         */
        suspend fun catchErrorOrNull(errorHandler: ErrorHandler, error: Throwable): Unit? {
            if (!errorHandler.handle(error)) throw error
            return null
        }

        suspend fun catchErrorForState(errorHandler: ErrorHandler, error: Throwable): Effect {
            if (!errorHandler.handle(error)) throw error
            return Effect.None
        }

        suspend fun catchErrorForUnit(errorHandler: ErrorHandler, error: Throwable) {
            if (!errorHandler.handle(error)) throw error
        }
    }
}
