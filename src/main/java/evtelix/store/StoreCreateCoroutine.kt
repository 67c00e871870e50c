/*
 * Runs the initial actions through the reducer and publishes the resulting state. It then launches
 * the combined effect so each action it emits reaches the listener. Errors go to the error
 * handler, and any error the handler does not handle is rethrown.
 */
package evtelix.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private suspend fun <State, Action> storeCreateCoroutine(
    initialActions: List<Action>,
    state: MutableStateFlow<State>,
    initialEffect: Effect,
    coroutineScope: CoroutineScope,
    errorHandler: ErrorHandler,
    reduce: Reducer<State, Action>,
    listener: (List<Action>) -> Unit,
) {
    var (currentState, effect) = state.value to initialEffect

    suspend fun process(action: Action) {
        try {
            reduce.reduce(reducerState = currentState, action = action).let {
                currentState = it.first
                effect = effect.combine(it.second)
            }
        } catch (error: Throwable) {
            // A handled error replaces the effect gathered so far with Effect.None, dropping
            // effects from earlier actions.
            effect = MutableStateFlowStore.catchErrorForState(errorHandler, error)
        }
    }

    initialActions.forEach { process(it) }
    // Written once after all initial actions, so intermediate states are never published.
    state.value = currentState

    // Process the accumulated effect
    try {
        effect.asFlow()
            .onEach { listener(listOf(it)) }
            .launchIn(coroutineScope)
    } catch (error: Throwable) {
        MutableStateFlowStore.catchErrorOrNull(errorHandler, error)
    }
}
