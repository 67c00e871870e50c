package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Joins kotlinx.coroutines.flow flowOf(value), as l_2 does.
class ConstantFlow<T>(value: T) : Flow<T> by flowOf(value)
