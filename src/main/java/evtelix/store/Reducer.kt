package evtelix.store

/**
 * Turns a state and an action into the next state and the effect to run.
 */
interface Reducer<State, Action> {
    fun reduce(reducerState: State, action: Action): ReducerResult<State>
}

/**
 * What a reducer returns: [first] is the new state, [second] the effect to run.
 */
interface ReducerResult<out State> {
    val first: State
    val second: Effect
}

/**
 * The usual [ReducerResult]: the next state with its effect (none by default).
 */
data class Next<out State>(
    override val first: State,
    override val second: Effect = Effect.None,
) : ReducerResult<State>
