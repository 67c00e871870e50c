package jp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

// Joins kotlinx.coroutines.flow filterNotNull: the flow that upstream.filterNotNull() returns.
class q0_2<T : Any>(upstream: Flow<T?>) : Flow<T> by upstream.filterNotNull()
