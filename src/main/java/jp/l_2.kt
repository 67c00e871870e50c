package jp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Joins kotlinx.coroutines.flow flowOf(value): a flow that emits the one value.
class l_2<T>(value: T) : Flow<T> by flowOf(value)
