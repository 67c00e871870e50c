package store

import evtelix.store.Effect
import evtelix.store.Next
import evtelix.store.Reducer
import evtelix.store.ReducerResult

/**
 * Runs the reducers one after another on each action: each gets the state the previous one
 * returned, and their effects are combined.
 */
class CombinedReducer<State, Action>(
    private val reducers: List<Reducer<State, Action>>,
) : Reducer<State, Action> {
    override fun reduce(reducerState: State, action: Action): ReducerResult<State> {
        var state = reducerState
        var effect: Effect = Effect.None
        for (reducer in reducers) {
            val result = reducer.reduce(state, action)
            state = result.first
            effect = effect.combine(result.second)
        }
        return Next(state, effect)
    }
}
