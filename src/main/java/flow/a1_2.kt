package flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

// Joins kotlinx.coroutines.flow ReadonlyStateFlow (what asStateFlow() returns): a read-only view of
// the given state flow. The job is only kept, as the library keeps it.
class a1_2<T>(
    flow: StateFlow<T>,
    @JvmField val job: Job?,
) : StateFlow<T> by flow
