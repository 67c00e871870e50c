package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Joins kotlinx.coroutines.flow flowOf(value): emits the whole list once.
class ListFlow<T>(value: T) : Flow<T> by flowOf(value)
