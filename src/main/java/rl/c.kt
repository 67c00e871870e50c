package rl

import evtelix.store.Effect
import kotlinx.coroutines.flow.Flow

/**
 * An [Effect] whose actions have a known type (the short name CancellableEffect uses): [b] is its
 * flow of actions.
 */
interface c<out Action> : Effect {
    fun b(): Flow<Action>

    override fun asFlow(): Flow<Any?> = b()
}
