package evtelix.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge

/**
 * Work a reducer asks the store to run after a state change. The actions its flow emits are sent
 * back to the store, one by one.
 */
interface Effect {
    fun asFlow(): Flow<Any?>

    /** Both effects, run side by side. */
    fun combine(other: Effect): Effect = when {
        other === None -> this
        this === None -> other
        else -> Combined(this, other)
    }

    /** No work. */
    object None : Effect {
        override fun asFlow(): Flow<Any?> = emptyFlow()
    }

    class Combined(private val first: Effect, private val second: Effect) : Effect {
        override fun asFlow(): Flow<Any?> = merge(first.asFlow(), second.asFlow())
    }
}
