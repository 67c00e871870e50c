package enablement

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether queued work may run now.
 */
fun interface EnabledStateSource {
    fun enabledState(): Flow<Boolean>
}
