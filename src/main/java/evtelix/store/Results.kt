package evtelix.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * Builders of reducer results: the state alone, or the state with actions to send next.
 */
object Results {
    @JvmStatic
    fun <State> of(state: State): Next<State> = Next(state)

    /** The actions are sent back to the store, in order, after the state is set. */
    @JvmStatic
    fun <State> withActions(state: State, actions: Array<out Any>): Next<State> =
        Next(state, ActionsEffect(actions.toList()))

    private class ActionsEffect(private val actions: List<Any>) : Effect {
        override fun asFlow(): Flow<Any?> = actions.asFlow()
    }
}

/** The name the analytics reducer uses for [Results]. */
object Transitions {
    @JvmStatic
    fun <State> of(state: State): Next<State> = Results.of(state)
}
