package evtelix.store

import kotlinx.coroutines.flow.Flow

/**
 * A state holder driven by actions: [getState] is the flow of states, [send] hands an action to
 * the store's reducer. dispatch is the name the screens' Java handlers use for send.
 */
interface Store<State : Any, Action : Any> {
    fun send(action: Action)

    fun getState(): Flow<State>

    fun dispatch(action: Action) = send(action)
}
