package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

// Joins kotlinx.coroutines.flow filterNotNull, as q0_2 does: only the non-null values pass.
class FlowAdapter<T : Any>(upstream: Flow<T?>) : Flow<T> by upstream.filterNotNull()
