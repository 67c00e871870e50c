package evtelix.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * An effect that runs one suspending block and sends the action it returns (none when null).
 */
class SuspendEffect<Action>(private val block: suspend () -> Action?) : rl.c<Action> {
    override fun b(): Flow<Action> = flow {
        block()?.let { emit(it) }
    }
}
